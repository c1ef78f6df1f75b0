package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves images a page offers (WebActivity's JS bridge) to the app's pictures folder.
 */
public class ImageFileUtils {

    /**
     * The url's last path segment, or a name made from the time when it has none.
     */
    public static String getFileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name != null) {
            name = new File(name).getName();
        }
        return TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)
                ? System.currentTimeMillis() + ".png" : name;
    }

    /**
     * Writes the bitmap as PNG and tells the media scanner about the file; returns it, or null on
     * failure.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.e("ImageFileUtils", "image not saved: " + e);
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
