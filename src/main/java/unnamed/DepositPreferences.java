package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public class DepositPreferences {
    private static final String PREFS_NAME = "deposit_sp";

    public static void putDepositFlag(Context context, String key, boolean value) {
        Objects.requireNonNull(context);
        // Mode 0 is MODE_PRIVATE. The single "time" key is rewritten on every call, so it records
        // the latest write for any flag key.
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFS_NAME, 0).edit();
        edit.putBoolean(key, value);
        edit.putLong("time", System.currentTimeMillis());
        edit.apply();
    }
}
