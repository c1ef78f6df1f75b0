/*
 * Repeating timer that runs a task on a Looper's thread, driven by Handler messages. Message 1
 * runs the task and posts itself again after the interval. Message 2 marks the timer stopped and
 * clears every pending message. start waits one interval before the first run, startImmediately
 * runs at once, and both do nothing while already running. release stops the loop and nulls the
 * handler, so calling start, startImmediately, stop or release after it throws
 * NullPointerException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class LifecycleTimer implements RefreshTimer {
    public Handler handler;
    /**
     * Written by the public methods and by handleMessage on the Looper thread; volatile makes each
     * write visible across threads.
     */
    public volatile boolean isRunning;
    /**
     * Delay before the first run in start; the same value is the handler's repeat interval.
     */
    public int time;

    public static class TimerHandler extends Handler {
        public int interval;
        /**
         * Held weakly so queued messages do not keep the timer alive; once it is collected,
         * handleMessage ignores every message.
         */
        public WeakReference<LifecycleTimer> slTimerWeakReference;
        public Runnable task;

        public TimerHandler(Looper looper, LifecycleTimer lifecycleTimer, Runnable runnable, int i) {
            super(looper);
            this.slTimerWeakReference = new WeakReference<>(lifecycleTimer);
            this.task = runnable;
            this.interval = i;
        }

        /**
         * Uses Handler's no-argument constructor, which binds to the calling thread's Looper.
         */
        public TimerHandler(LifecycleTimer lifecycleTimer, Runnable runnable, int i) {
            this.slTimerWeakReference = new WeakReference<>(lifecycleTimer);
            this.task = runnable;
            this.interval = i;
        }

        public final void runTask() {
            Runnable runnable = this.task;
            if (runnable != null) {
                runnable.run();
            }
        }

        @Override
        public void handleMessage(Message message) {
            if (this.slTimerWeakReference.get() != null) {
                LifecycleTimer lifecycleTimer = (LifecycleTimer) this.slTimerWeakReference.get();
                int i = message.what;
                if (i == 1) {
                    LifecycleTimer.setRunning(lifecycleTimer, true);
                    runTask();
                    // Rescheduling after the task finishes measures the period from the end of
                    // each run, e.g. a 15000 ms interval and a 2 s task give runs 17 s apart.
                    sendEmptyMessageDelayed(1, (long) this.interval);
                } else if (i == 2) {
                    LifecycleTimer.setRunning(lifecycleTimer, false);
                    removeMessages(1);
                    // Passing null removes every message and posted Runnable, including any
                    // message 1 queued meanwhile.
                    removeCallbacksAndMessages(null);
                }
            }
        }
    }

    /**
     * Static setter used by the handler; returns the value it stored.
     */
    public static boolean setRunning(LifecycleTimer lifecycleTimer, boolean z) {
        lifecycleTimer.isRunning = z;
        return z;
    }

    @Override
    public void start() {
        nl0Log("start()");
        if (!this.isRunning) {
            this.isRunning = true;
            // Drops a stop message still queued from an earlier stop, which would otherwise clear
            // the loop this call starts.
            this.handler.removeMessages(2);
            this.handler.sendEmptyMessageDelayed(1, (long) this.time);
        }
    }

    @Override
    public void startImmediately() {
        nl0Log("startImmediately()");
        if (!this.isRunning) {
            this.isRunning = true;
            this.handler.removeMessages(2);
            this.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void stop() {
        nl0Log("stop()");
        if (this.isRunning) {
            this.isRunning = false;
            this.handler.removeMessages(1);
            this.handler.removeCallbacksAndMessages(null);
            // Queued runs are already cleared here; message 2 makes the Looper thread mark the
            // timer stopped and clear its queue again.
            this.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void release() {
        nl0Log("release()");
        this.isRunning = false;
        this.handler.removeMessages(1);
        this.handler.removeCallbacksAndMessages(null);
        // Sent before the field is nulled; the queued message still reaches the handler because
        // the message itself refers to it.
        this.handler.sendEmptyMessage(2);
        this.handler = null;
    }

    private static void nl0Log(String message) {
        Logger.debug("LifecycleTimer", message);
    }

    public LifecycleTimer(Runnable runnable) {
        this(Looper.getMainLooper(), runnable);
    }

    public LifecycleTimer(Runnable runnable, int i) {
        this(Looper.getMainLooper(), runnable, i);
    }

    public LifecycleTimer(Looper looper, Runnable runnable) {
        // Default interval is 15000 ms.
        this(looper, runnable, 15000);
    }

    public LifecycleTimer(Looper looper, Runnable runnable, int i) {
        // Fails fast on a null Looper before the handler is built.
        Objects.requireNonNull(looper);
        this.handler = new TimerHandler(looper, this, runnable, i);
        this.time = i;
    }
}
