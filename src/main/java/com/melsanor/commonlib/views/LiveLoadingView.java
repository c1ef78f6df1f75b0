/*
 * A translucent loading overlay that shows the current network throughput and warns once when the
 * connection looks slow. It registers with the TrafficMonitor singleton on construction and
 * unregisters on detach. Making it visible starts the monitor and the frame animation, and hiding
 * it stops both. Each positive onBytes reading updates the speed label. While readings stay under
 * 30 KB/s, a single 5-second timer is armed, and its task posts a toast to the main thread if the
 * network is still slow.
 */
package com.melsanor.commonlib.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.commonlib.R;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.Logger;
import unnamed.TrafficMonitor;

public class LiveLoadingView extends ConstraintLayout implements TrafficMonitor.TrafficListener {

    public ImageView loadingImage;

    public TextView speedText;

    /**
     * 是否是慢网络
     */
    public boolean slowNetwork = false;

    /**
     * Non-null means a slow-network check is already scheduled. Setting it to null does not cancel
     * that task; the task rechecks slowNetwork when it fires.
     */
    public Timer timer;

    /**
     * toast是否已经显示了
     */
    public boolean toastShown = false;

    public LiveLoadingView(Context context) {
        this(context, null);
    }

    public LiveLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_live_loading, this);
        loadingImage = findViewById(R.id.live_loading_image);
        speedText = findViewById(R.id.live_loading_speed);

        setBackgroundColor(Color.parseColor("#66000000"));

        // One listener is added per constructed view, and it is removed only in
        // onDetachedFromWindow.
        TrafficMonitor.getInstance().addListener(this);
    }

    /**
     * Divides by 1024 at each step: 500 gives "500b/s" and 20480 gives "20kb/s". Integer division
     * truncates, so 2047 gives "1kb/s".
     */
    public final String formatBytes(long bytes) {

        String result;

        if (bytes < 1024) {
            result = bytes + "b/s";
        } else {
            long kb = bytes / 1024;
            if (kb < 1024) {
                result = kb + "kb/s";
            } else {
                // The float quotient is rounded half-up to two decimals and printed as a float, so
                // 1572864 bytes gives "1.5m/s".
                BigDecimal bigDecimal = new BigDecimal(bytes / 1024.0f / 1024.0f);
                result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "m/s";
            }
        }
        return result;
    }

    @Override
    public void onBytes(long bytes) {
        // Zero or negative readings leave the label and the slow-network state unchanged.
        if (bytes > 0) {
            // The threshold is 30 * 1024 = 30720 bytes per second.
            if (bytes < 30 * 1024) {
                slowNetwork = true;
                // Only one timer is armed per slow spell; further slow readings while it is
                // pending add nothing.
                if (timer == null) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // toastShown is never reset in this class, so the toast appears at
                            // most once per view.
                            if (slowNetwork && !toastShown) {
                                toastShown = true;
                                // The task runs on the Timer's own thread, so the toast is
                                // handed to the main thread and the task returns.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getContext(), "当前网速不佳，切换4G/Wi-Fi试试～", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }, 5000);
                }
            } else {
                // A fast reading clears the flag, so a task that fires later shows nothing. The
                // next slow reading then arms a new timer.
                slowNetwork = false;
                timer = null;
            }

            String formatBytes = formatBytes(bytes);
            Logger.debug("LiveLoadingFragment", "formatBytes: " + formatBytes);
            speedText.setText(formatBytes);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TrafficMonitor.getInstance().removeListener(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // start() and stop() act on the shared singleton, not only on this view.
            TrafficMonitor.getInstance().start();
            if (loadingImage != null) {
                ((AnimationDrawable) loadingImage.getBackground()).start();
            }
        } else {
            TrafficMonitor.getInstance().stop();
            if (loadingImage != null) {
                ((AnimationDrawable) loadingImage.getBackground()).stop();
            }
        }
    }
}
