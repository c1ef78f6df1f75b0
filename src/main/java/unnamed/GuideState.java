package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsanor.commonlib.base.BaseApplication;

/**
 * What the live room has shown the user once: its guide page, and the "more" menu (whose red dot
 * goes away once it was opened).
 */
public class GuideState {
    private static final String GUIDE_SHOWN = "guide_shown";
    private static final String MORE_CLICKED = "more_clicked";

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("live_guide", Context.MODE_PRIVATE);
    }

    public static boolean isGuideShown() {
        return prefs().getBoolean(GUIDE_SHOWN, false);
    }

    public static void setGuideShown(boolean shown) {
        prefs().edit().putBoolean(GUIDE_SHOWN, shown).apply();
    }

    public static boolean isMoreClicked() {
        return prefs().getBoolean(MORE_CLICKED, false);
    }

    public static void setMoreClicked(boolean clicked) {
        prefs().edit().putBoolean(MORE_CLICKED, clicked).apply();
    }
}
