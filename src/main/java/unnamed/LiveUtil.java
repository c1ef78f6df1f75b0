package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Prepares a screen that shows a live: the screen stays on while it is shown.
 */
public class LiveUtil {

    public static void init(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
