package unnamed;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * A scratch folder for the document reader (created when missing).
     */
    public static String getTempPath(Context context) {
        File dir = new File(context.getCacheDir(), "tbs_reader_temp");
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * "pdf" for "a/b.pdf"; "" when the name has no extension.
     */
    public static String getFileExtension(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }
}
