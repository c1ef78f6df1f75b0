package unnamed;

import android.content.Context;

/**
 * Keeps the OAID the MSA SDK reported, for OaidHelper.getOaid.
 */
public class OaidReporter {

    public static void report(Context context, String oaid) {
        context.getSharedPreferences(OaidHelper.PREFS, Context.MODE_PRIVATE).edit().putString(OaidHelper.KEY, oaid).apply();
    }
}
