package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Single instance, created lazily on first request.
 */
public class AssetLoader {
    public Context context;
    public static AssetLoader instance;

    public static AssetLoader getInstance() {
        if (instance == null) {
            instance = new AssetLoader();
        }
        return instance;
    }

    /**
     * Returns null when no context has been set or opening fails. The caller owns the returned
     * stream.
     */
    public InputStream openAssetStream() {
        Context context = this.context;
        if (context != null) {
            try {
                return context.getAssets().open(AssetConstants.ASSET_FILE_NAME);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
