// Stand-in for BlurKit (io.alterac.blurkit) in this app's build, not the real library: init and
// getInstance as the library has them; blur leaves the bitmap as it is (no RenderScript here).
package io.alterac.blurkit;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurKit {

    private static BlurKit instance;

    public static void init(Context context) {
        if (instance == null) {
            instance = new BlurKit();
        }
    }

    public static BlurKit getInstance() {
        if (instance == null) {
            throw new RuntimeException("BlurKit not initialized!");
        }
        return instance;
    }

    public Bitmap blur(Bitmap src, int radius) {
        return src;
    }
}
