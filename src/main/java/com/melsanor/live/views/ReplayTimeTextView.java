/*
 * Shows replay progress as "current / total". setDuration picks the hour or minute formatter from
 * the total length and caches the total's text. setCurrent then formats each position with that
 * formatter and the cached text. Until setDuration or setTimeFormatter is called, setCurrent
 * changes nothing.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ReplayTimeTextView extends AppCompatTextView {

    public interface TimeFormatter {

        String format(int current, String duration);
    }

    public String durationText;

    public static TimeFormatter hourFormatter = new TimeFormatter() {
        @Override
        public String format(int current, String duration) {
            // Milliseconds are truncated to whole seconds; for example, 3723500 becomes 3723 s,
            // which gives 01:02:03.
            current = current / 1000;
            int hour = current / (60 * 60);
            int minute = current - hour * (60 * 60);
            minute = minute / 60;
            int second = current % 60;
            return String.format("%02d:%02d:%02d / %s", hour, minute, second, duration);
        }
    };

    public static TimeFormatter minuteFormatter = new TimeFormatter() {
        @Override
        public String format(int current, String duration) {
            // Minutes are not capped at 59: 3723000 ms gives 62:03.
            current = current / 1000;
            int minute = current / 60;
            int second = current % 60;
            return String.format("%02d:%02d / %s", minute, second, duration);
        }
    };

    public TimeFormatter formatter;

    public ReplayTimeTextView(Context context) {
        this(context, null);
    }

    public ReplayTimeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplayTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrent(int current) {
        if (formatter != null) {
            String text = formatter.format(current, durationText);
            setText(text);
        }
    }

    public void setDuration(int duration) {
        // A negative duration is ignored and keeps the previous formatter and text.
        if (duration < 0) {
            return;
        }
        // Exactly one hour (3600000 ms) still uses the minute formatter; only longer totals show
        // hours.
        if (duration > 60 * 60 * 1000) {
            formatter = hourFormatter;
        } else {
            formatter = minuteFormatter;
        }

        durationText = formatDuration(duration);
    }

    public final String formatDuration(long duration) {//duration 毫秒，转为时分秒
        // Zero or a negative value gives an empty total text.
        if (duration <= 0){
            return "";
        }
        int val = (int) (duration / 1000);
        int h = val / 3600;
        int m = (val - (h * 3600)) / 60;
        int s = val - (h * 3600) - (m * 60);
        StringBuilder sb = new StringBuilder();
        // Hours appear only when non-zero and are padded to two digits below 10; for example,
        // 3723000 gives 01:02:03 and 125000 gives 02:05.
        if (h > 0 && h < 10) {
            sb.append(0);
            sb.append(h);
            sb.append(":");
        } else if (h >= 10) {
            sb.append(h);
            sb.append(":");
        }
        if (m < 10) {
            sb.append(0);
            sb.append(m);
        } else {
            sb.append(m);
        }
        sb.append(":");
        if (s < 10) {
            sb.append(0);
            sb.append(s);
        } else {
            sb.append(s);
        }
        return sb.toString();
    }

    public void setTimeFormatter(TimeFormatter formatter) {
        this.formatter = formatter;
    }

}
