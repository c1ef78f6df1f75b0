package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class ActivityHelper {

    /**
     * Screens open in portrait unless they change it themselves.
     */
    public static void init(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
