package unnamed;

import android.content.Context;

import com.melsanor.commonlib.base.BaseApplication;

/**
 * Whether the fake live page has been opened before on this device.
 */
public class FirstTimeFlag {
    private static final String PREFS = "fake_live";
    private static final String OPENED = "opened";

    public static boolean get() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(OPENED, false);
    }

    public static void set(boolean opened) {
        BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(OPENED, opened).apply();
    }
}
