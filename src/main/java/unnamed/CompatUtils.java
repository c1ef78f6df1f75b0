/*
 * Answers availability and Bundle queries for a CompatTarget; as written, isAvailable returns
 * false and buildBundle returns null for every target.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;

public final class CompatUtils {
    @SuppressLint({"NewApi"})
    public static boolean isAvailable(CompatTarget target) {
        return false;
    }

    @SuppressLint({"NewApi"})
    public static Bundle buildBundle(CompatTarget target) {
        return null;
    }
}
