package unnamed;

import android.graphics.Bitmap;

/**
 * One banner page: its picture URL and, once loaded, the picture.
 */
public class BannerItem {

    private final String url;
    private Bitmap bitmap;

    public BannerItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
