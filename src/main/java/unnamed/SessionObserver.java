/*
 * Keeps one process-wide list of listeners guarded by this object's lock; register skips
 * duplicates, and notifySessionExpired may be called from any thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered (started) screens, on the main thread, that the server reported the
 * session as expired.
 */
public class SessionObserver {

    private static final SessionObserver INSTANCE = new SessionObserver();
    private final List<SessionListener> listeners = new ArrayList<>();

    public static SessionObserver getInstance() {
        return INSTANCE;
    }

    public synchronized void register(SessionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(SessionListener listener) {
        listeners.remove(listener);
    }

    public void notifySessionExpired() {
        // Delivery runs on the main thread; copying the list under the lock lets a listener
        // unregister itself inside onSessionExpired without disturbing the loop.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<SessionListener> current;
            synchronized (this) {
                current = new ArrayList<>(listeners);
            }
            for (SessionListener listener : current) {
                listener.onSessionExpired();
            }
        });
    }
}
