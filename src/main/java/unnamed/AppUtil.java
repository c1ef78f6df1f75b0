package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    /**
     * The app's version name from its package info, or "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
