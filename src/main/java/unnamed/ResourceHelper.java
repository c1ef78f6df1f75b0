/*
 * Resolves a string resource through the application instance, needing no activity.
 */
package unnamed;

import com.melsanor.commonlib.base.BaseApplication;

public class ResourceHelper {

    public static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }
}
