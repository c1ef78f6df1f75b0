package unnamed;

import android.content.Context;

/**
 * The live room's settings kept on the device: whether the room keeps playing in the background.
 */
public class LiveConfigStore {
    private static final String PREFS = "live_config";
    private static final String IN_BACKGROUND = "in_background";

    public static boolean isInBackground(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(IN_BACKGROUND, false);
    }

    public static void setInBackground(Context context, boolean inBackground) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(IN_BACKGROUND, inBackground).apply();
    }
}
