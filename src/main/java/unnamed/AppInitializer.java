package unnamed;

import android.content.Context;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * App-wide set-up that may run more than once (the application and the home screen both call it).
 */
public class AppInitializer {

    private static boolean initialized;

    /**
     * Errors that reach no subscriber (e.g. a request failing after its screen closed) are logged
     * instead of crashing the app.
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        RxJavaPlugins.setErrorHandler(e -> Logger.error("AppInitializer", "undelivered: " + e));
    }
}
