package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells its listener when the network has stayed slow for 5 seconds: start() begins the count
 * (a running count goes on), stop() drops it.
 */
public class SlowNetworkTimer {

    public interface OnTimeCompleteListener {
        void onComplete();
    }

    private static final long SLOW_MILLIS = 5000;
    private static SlowNetworkTimer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeCompleteListener listener;
    private boolean running;
    private final Runnable complete = () -> {
        running = false;
        if (listener != null) {
            listener.onComplete();
        }
    };

    public static SlowNetworkTimer getInstance() {
        if (instance == null) {
            instance = new SlowNetworkTimer();
        }
        return instance;
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(complete, SLOW_MILLIS);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(complete);
    }
}
