/*
 * Shows a remaining time as two-digit hour, minute and second text fields inflated from a layout.
 * setCountDownDuration cancels any running countdown and starts a CountDownTextUpdater that ticks
 * once per second. Each tick formats the remaining milliseconds with formatTime and writes the
 * three fields, and when the countdown finishes all three are set to 00.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsanor.live.R;

import java.lang.ref.WeakReference;

public class ActivityCountDownView extends FrameLayout {

    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;

    private CountDownTextUpdater countDownUpdater;

    public ActivityCountDownView(Context context) {
        this(context, null);
    }

    public ActivityCountDownView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public ActivityCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_activity_count_down, this);

        hourView = findViewById(R.id.count_down_hour);
        minuteView = findViewById(R.id.count_down_minute);
        secondView = findViewById(R.id.count_down_second);
    }

    /**
     * A zero or negative duration only cancels the current countdown; the fields keep whatever
     * text they last showed.
     */
    public void setCountDownDuration(int totalSecond) {
        if (countDownUpdater != null) {
            countDownUpdater.cancel();
            countDownUpdater = null;
        }
        if (totalSecond > 0) {
            // Multiplying by 1000L makes the product a long, so large second counts do not
            // overflow int before reaching the timer.
            CountDownTextUpdater updater = new CountDownTextUpdater(this, totalSecond * 1000L, 1000);
            countDownUpdater = updater;
            updater.start();
        }
    }

    public static class CountDownTextUpdater extends CountDownTimer {

        /**
         * The weak reference keeps the timer from holding the view alive; once the view is
         * collected, ticks and finish do nothing.
         */
        public WeakReference<ActivityCountDownView> viewRef;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDownTextUpdater(ActivityCountDownView countDownView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            viewRef = new WeakReference<>(countDownView);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ActivityCountDownView countDownView = viewRef.get();
            if (countDownView != null) {
                String[] tickTimeSegment = formatTime(millisUntilFinished);
                countDownView.hourView.setText(tickTimeSegment[0]);
                countDownView.minuteView.setText(tickTimeSegment[1]);
                countDownView.secondView.setText(tickTimeSegment[2]);
            }
        }

        @Override
        public void onFinish() {
            // Every field is set to 00 explicitly, since the last tick can report a value above
            // zero.
            ActivityCountDownView countDownView = viewRef.get();
            if (countDownView != null) {
                countDownView.hourView.setText("00");
                countDownView.minuteView.setText("00");
                countDownView.secondView.setText("00");
            }
        }

        /**
         * 将毫秒数拆分为两位的时、分、秒
         */
        public final String[] formatTime(long time) {
            String[] tickTimeSegment = {"00", "00", "00"};
            // A negative time returns all three fields as 00.
            if (time >= 0) {

                // Integer division truncates, so 59,999 ms shows as 00:00:59, not 00:01:00.
                int seconds = (int) (time / 1000);

                // Example: 3,725,000 ms gives 3,725 s, hour 1, minute (3725 - 3600) / 60 = 2 and
                // second 5, formatted as 01, 02, 05.
                int hour = seconds / 3600;
                int minute = (seconds - hour * 3600) / 60;
                int second = (seconds - hour * 3600 - minute * 60);

                // Padding adds a zero only below ten, so hours of 100 or more give three digits.
                tickTimeSegment[0] = hour < 10 ? "0" + hour : String.valueOf(hour);
                tickTimeSegment[1] = minute < 10 ? "0" + minute : String.valueOf(minute);
                tickTimeSegment[2] = second < 10 ? "0" + second : String.valueOf(second);
            }
            return tickTimeSegment;
        }
    }

}
