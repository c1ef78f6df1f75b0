package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task every few seconds on the main thread from start() until stop().
 */
public class AutoPlayHelper implements Runnable {

    private static final long INTERVAL_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;

    public AutoPlayHelper(Runnable task) {
        this.task = task;
    }

    public void start() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, INTERVAL_MS);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        task.run();
        handler.postDelayed(this, INTERVAL_MS);
    }
}
