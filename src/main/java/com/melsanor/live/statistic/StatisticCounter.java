/*
 * Counts watch time on a dedicated handler thread. After startCount, a self-rescheduling message
 * ticks once a second, and every fifth tick passes the whole seconds accumulated to the
 * OnStatisticAction callback. The tick count and the time reset only when the callback returns
 * true or when no callback is set. uploadImmediately forces a report outside that schedule, and
 * release stops the thread.
 */
package com.melsanor.live.statistic;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class StatisticCounter {

    private final String THREAD_STATISTIC = "thread-statistic";
    private HandlerThread mHandlerThread;
    private CounterHandler mCounterHandler;
    private LiveTimeWatcher mLiveTimeWatcher;
    /**
     * Volatile because it is written by the caller's thread and read on the handler thread.
     */
    private volatile boolean mIsCounting;

    // 每秒钟进行一次计时
    private static final int COUNT_INTERVAL = 1 * 1000;
    // 每5次(5s)进行一次统计
    private static final int COUNT_FOR_STATISTIC = 5;
    private OnStatisticAction mOnStatisticAction;
    private static final int MSG_COUNT = 1;
    private static final int MSG_UPLOAD = 2;

    public StatisticCounter() {
        mHandlerThread = new HandlerThread(THREAD_STATISTIC);
        mHandlerThread.start();
        mCounterHandler = new CounterHandler(mHandlerThread.getLooper());
        mLiveTimeWatcher = new LiveTimeWatcher();
    }

    /**
     * Quitting the looper drops any messages still queued. After this, start, stop, speed and
     * upload calls find null fields and do nothing.
     */
    public void release() {
        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
        }

        mCounterHandler = null;
        mLiveTimeWatcher = null;
    }

    public void setOnStatisticAction(OnStatisticAction onStatisticAction) {
        mOnStatisticAction = onStatisticAction;
    }

    public void setSpeed(float speed) {
        if (mLiveTimeWatcher != null) {
            mLiveTimeWatcher.setSpeed(speed);
        }
    }

    public void startCount() {
        // The guard keeps a second start from queuing a parallel tick chain, which would count
        // twice per second.
        if (!mIsCounting) {
            mIsCounting = true;
            if (mCounterHandler != null) {
                mCounterHandler.sendEmptyMessageDelayed(MSG_COUNT, COUNT_INTERVAL);
            }
        }
    }

    /**
     * 停止计时
     */
    public void stopCount() {
        if (mIsCounting) {
            mIsCounting = false;
            if (mCounterHandler != null) {
                mCounterHandler.removeMessages(MSG_COUNT);
                // Only the tick chain is cleared, so an upload requested just before stopping
                // still runs.
            }
        }
    }

    /**
     * 立即上传统计
     */
    public void uploadImmediately() {
        if (mCounterHandler != null) {
            mCounterHandler.sendEmptyMessage(MSG_UPLOAD);
        }
    }

    public interface OnStatisticAction {
        boolean onStatistic(Handler handler ,int totalWatchTime);
    }

    public class CounterHandler extends Handler {
        /**
         * Ticks since the last accepted report; only the handler thread touches it.
         */
        private int count = 0;

        public CounterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // One read of the field, so release() on another thread cannot null it between a check
            // and its use.
            LiveTimeWatcher watcher = mLiveTimeWatcher;
            switch (msg.what) {
                case MSG_COUNT:
                    if (mIsCounting && watcher != null) {
                        count++;
                        watcher.increase();
                        // If the callback returns false, nothing resets and the report is retried
                        // at the next multiple of five. At speed 1.0, a refusal at tick 5 means
                        // tick 10 reports 10 seconds.
                        if (count % COUNT_FOR_STATISTIC == 0) { //统计时间段不能小于5s;
                            if (mOnStatisticAction != null) {
                                //执行成功才清空计时
                                if (mOnStatisticAction.onStatistic(this, watcher.getDuration())) {
                                    count = 0;
                                    watcher.reset();
                                }
                            } else {
                                count = 0;
                                watcher.reset();
                            }
                        }
                        // Each tick schedules the next one, and the chain ends when mIsCounting is
                        // false at handling time.
                        sendEmptyMessageDelayed(MSG_COUNT, COUNT_INTERVAL);
                    }
                    break;

                case MSG_UPLOAD:
                    // Runs regardless of mIsCounting, so a report can be forced while counting is
                    // paused.
                    if (watcher != null && mOnStatisticAction != null && mOnStatisticAction.onStatistic(this, watcher.getDuration())) {
                        count = 0;
                        watcher.reset();
                    }
                    break;
            }
        }
    }

}
