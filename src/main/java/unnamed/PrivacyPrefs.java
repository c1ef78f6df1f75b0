/*
 * Stores privacy acceptance as the boolean "accept" in the "privacy" preferences; it reads false
 * until it is set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public class PrivacyPrefs {

    public static Boolean isPrivacyAccepted(Context context) {
        SharedPreferences sharedPreferences = Objects.requireNonNull(context)
                .getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // The boxed return is never null here, because the default is false.
        return sharedPreferences.getBoolean("accept", false);
    }

    public static void setPrivacyAccepted(Context context, boolean accept) {
        Objects.requireNonNull(context)
                .getSharedPreferences("privacy", Context.MODE_PRIVATE)
                .edit().putBoolean("accept", accept).apply();
    }

}
