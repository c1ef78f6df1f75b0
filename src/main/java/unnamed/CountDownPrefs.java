/*
 * Keeps a 30-minute countdown in the "count_down_sp" preferences and starts a new window whenever
 * the stored end time has passed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public class CountDownPrefs {

    public static int remainingSeconds(Context context) {
        SharedPreferences sharedPreferences = Objects.requireNonNull(context)
                .getSharedPreferences("count_down_sp", Context.MODE_PRIVATE);

        long now = System.currentTimeMillis();
        long endTime = sharedPreferences.getLong("time", 0);
        int remainingTime;
        // A missing end time reads as 0, so the first call and every call after expiry store now
        // plus 30 minutes and return the full 1800 seconds.
        if (endTime <= now) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("time", computeExpiry(now));
            editor.apply();
            remainingTime = 1800;
        } else {
            // Integer division truncates, so 90,500 ms remaining gives 90.
            remainingTime = (int) ((endTime - now) / 1000);
        }
        return remainingTime;
    }

    public static long computeExpiry(long now) {
        // 30 * 60 * 1000 = 1,800,000 ms, which fits in an int before it is widened to long.
        return now + 30 * 60 * 1000;
    }

}
