/*
 * Converts dp and sp sizes to whole pixels for the current display and reads the screen width.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Density helpers: dp and sp to pixels, and the screen width.
 */
public class DimenUtil {

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5, which becomes 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int sp(Context context, float sp) {
        // The sp scale includes the user's font-size setting, unlike dp.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    public static int screenWidth(Context context) {
        // Width in pixels for the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return screenWidth(context);
    }
}
