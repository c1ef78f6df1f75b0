package unnamed;

import android.content.Context;

/**
 * The device's OAID as the MSA SDK last reported it (kept by OaidReporter); "" while none came.
 */
public class OaidHelper {

    static final String PREFS = "oaid";
    static final String KEY = "oaid";

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getOaid() {
        return appContext == null ? "" : appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }
}
