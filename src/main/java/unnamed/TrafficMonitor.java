/*
 * Polls this app's received bytes once a second on the main thread while running and passes each
 * one-second delta to the listeners. A delta under 30 KiB starts SlowNetworkTimer, and a larger
 * one stops it. The timer's completion is forwarded to completeListener. start and stop both reset
 * the byte baseline, so the first poll after start reports 0, which starts the timer.
 */
package unnamed;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * 流量检测工具
 */

public class TrafficMonitor {
    /**
     * Created on first use; addListener skips duplicates.
     */
    public List<TrafficListener> listeners;
    public boolean bRunning;

    public TrafficMonitor(){
        // completeListener is read when the timer completes, so it may be set after construction.
        SlowNetworkTimer.getInstance().setOnTimeCompleteListener(new SlowNetworkTimer.OnTimeCompleteListener() {
            @Override
            public void onComplete() {
                if(completeListener != null){
                    completeListener.onComplete();
                }
            }
        });
    }

    public static TrafficMonitor instance;

    public static TrafficMonitor getInstance(){
        if(instance == null){
            instance = new TrafficMonitor();
        }
        return instance;
    }

    /**
     * Posting to the main looper means polling and every listener callback run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            /* 定时器 */
            long bytes = readTrafficBytes();
            // The threshold is 30 * 1024 = 30720 bytes per poll; for example, 10000 bytes starts
            // the timer and 50000 stops it.
            if(bytes < 30 * 1024){
                SlowNetworkTimer.getInstance().start();
            }else{
                SlowNetworkTimer.getInstance().stop();
            }
            notifyListeners(bytes);
            // The poll reschedules itself only while running, and stop also removes any pending
            // post.
            if(bRunning) {
                handler.postDelayed(pollTask,1000);
            }
        }
    };

    public long mPrevRxBytes;
    public int mUid;

    public long readTrafficBytes() {
        // A uid of 0 is treated as not yet read, so the process uid is fetched on the first poll.
        if (mUid == 0) {
            mUid = Process.myUid();
        }
        long currentRxBytes = TrafficStats.getUidRxBytes(mUid);
        Logger.d("=test=","mPrevRxBytes=" + mPrevRxBytes + " ,currentRxBytes=" + currentRxBytes);
        // A zero baseline marks the first sample, which only records the counter. For example, a
        // baseline of 100000 followed by a reading of 140960 returns 40960.
        if(mPrevRxBytes == 0){
            mPrevRxBytes = currentRxBytes;
            return 0;
        }
        long bytes = currentRxBytes - mPrevRxBytes;
        Logger.d("=test=","bytes=" + bytes);
        mPrevRxBytes = currentRxBytes;
        return bytes;
    }

    public final void notifyListeners(long bytes){
        if(CollectionUtils.isNotEmpty(listeners)){
            for(TrafficListener listener:listeners){
                listener.onBytes(bytes);
            }
        }
    }

    public void addListener(TrafficListener listener){
        if(listeners == null){
            listeners = new ArrayList<>();
        }
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public void start(){
        if(!bRunning) {
            bRunning = true;
            // Clearing the baseline makes the first poll report 0 instead of the bytes received
            // while monitoring was stopped.
            mPrevRxBytes = 0;
            handler.post(pollTask);
        }
    }

    public void stop(){
        if(bRunning) {
            bRunning = false;
            mPrevRxBytes = 0;
            // The slow-network timer is stopped too, so it cannot complete after monitoring has
            // ended.
            SlowNetworkTimer.getInstance().stop();
            handler.removeCallbacks(pollTask);
        }
    }

    /**
     * Removing a listener that was never added changes nothing.
     */
    public void removeListener(TrafficListener listener){
        if(listeners == null){
            listeners = new ArrayList<>();
        }
        if(listeners.contains(listener)){
            listeners.remove(listener);
        }
    }

    public SlowNetworkTimer.OnTimeCompleteListener completeListener;

    public void setTimeCompleteListener(SlowNetworkTimer.OnTimeCompleteListener listener){
        completeListener = listener;
    }



    public interface TrafficListener{
        void onBytes(long bytes);
    }
}
