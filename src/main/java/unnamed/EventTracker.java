/*
 * Runs an action only when the key's stored day differs from today, and records today in private
 * preferences before running it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * Runs an event's action at most once a day per key.
 */
public class EventTracker {

    public static void trackDaily(Context context, String key, Function0<Void> action) {
        SharedPreferences prefs = context.getSharedPreferences("event_tracker", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // A key never stored reads null, so its first call runs; because the day is saved before
        // invoking, an action that throws is not retried today.
        if (!today.equals(prefs.getString(key, null))) {
            prefs.edit().putString(key, today).apply();
            action.invoke();
        }
    }
}
