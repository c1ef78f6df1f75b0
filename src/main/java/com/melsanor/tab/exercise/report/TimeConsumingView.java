/*
 * Shows a total elapsed time as a large orange figure inside a box with a background, with a
 * smaller grey caption under it. The constructor builds both text views in code and links them
 * through the fixed id 100. After that, setConsumingTime is the entry point: it turns a count of
 * seconds into a padded hours-minutes-seconds string with formatTime, then sizes the unit
 * characters separately before writing the result to timeView.
 */
package com.melsanor.tab.exercise.report;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.melsanor.practice.R;

import unnamed.DimenUtil;

public class TimeConsumingView extends ConstraintLayout {
    /**
     * Public so callers can reach the value text directly, but setConsumingTime overwrites
     * whatever they set.
     */
    public TextView timeView;

    public TimeConsumingView(Context context) {
        this(context, null);
    }

    public TimeConsumingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeConsumingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.time_consuming_bg);

        final TextView valueView = new TextView(context);
        // This id must match descParams.topToBottom below, or the caption loses its vertical
        // anchor.
        valueView.setId(100);
        valueView.setTextColor(Color.parseColor("#F39700"));
        valueView.setTextSize(18.0F);
        Constraints.LayoutParams valueParams = new Constraints.LayoutParams(Constraints.LayoutParams.WRAP_CONTENT, Constraints.LayoutParams.WRAP_CONTENT);

        valueParams.topToTop = Constraints.LayoutParams.PARENT_ID;
        valueParams.bottomToBottom = Constraints.LayoutParams.PARENT_ID;
        valueParams.leftToLeft = Constraints.LayoutParams.PARENT_ID;
        valueParams.rightToRight = Constraints.LayoutParams.PARENT_ID;
        // Constrained to all four parent edges the view would sit in the centre; the bottom margin
        // pushes it upward to leave room for the caption.
        valueParams.bottomMargin = DimenUtil.dpToPx(context, 20);
        addView(valueView, valueParams);
        timeView = valueView;

        final TextView descView = new TextView(context);
        descView.setTextColor(Color.parseColor("#999999"));
        descView.setTextSize(13.0F);
        descView.setText("总用时");
        Constraints.LayoutParams descParams = new Constraints.LayoutParams(Constraints.LayoutParams.WRAP_CONTENT, Constraints.LayoutParams.WRAP_CONTENT);
        // placed below the value view (id 100)
        descParams.topToBottom = 100;
        descParams.leftToLeft = Constraints.LayoutParams.PARENT_ID;
        descParams.rightToRight = Constraints.LayoutParams.PARENT_ID;
        descParams.topMargin = DimenUtil.dpToPx(context, 8);
        addView(descView, descParams);
    }

    /**
     * The long is narrowed to int before formatting. indexOf finds each unit character, and one
     * search per unit is enough because formatTime emits each unit at most once. A missing unit
     * (no hours, or the empty string for zero seconds) returns -1 and skips its span. The matched
     * single characters get an absolute size from DimenUtil.sp(getContext(), 12), while the digits
     * keep the view's size of 18.
     */
    public void setConsumingTime(long consumingTimeInSeconds) {
        final String timeInSeconds = formatTime((int) consumingTimeInSeconds);

        final SpannableString timeSpannable = new SpannableString(timeInSeconds);

        int startIndex = timeInSeconds.indexOf("时");
        if (startIndex != -1) {
            final AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DimenUtil.sp(getContext(), 12));
            timeSpannable.setSpan(sizeSpan, startIndex, startIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        startIndex = timeInSeconds.indexOf("分");
        if (startIndex != -1) {
            final AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DimenUtil.sp(getContext(), 12));
            timeSpannable.setSpan(sizeSpan, startIndex, startIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        startIndex = timeInSeconds.indexOf("秒");
        if (startIndex != -1) {
            final AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DimenUtil.sp(getContext(), 12));
            timeSpannable.setSpan(sizeSpan, startIndex, startIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        timeView.setText(timeSpannable);
    }

    /**
     * Splits the total into hours, leftover minutes and leftover seconds, padding each to two
     * digits. The hour part is left out when it is zero, but minutes and seconds always appear.
     * Example: 3725 gives h=1, m=2, s=5, so "01时02分05秒", and 45 gives "00分45秒". Zero or negative
     * input returns an empty string.
     */
    public final String formatTime(int timeInSeconds) {
        if (timeInSeconds <= 0) {
            return "";
        }
        int h = timeInSeconds / 3600;
        int m = (timeInSeconds - h * 3600) / 60;
        int s = timeInSeconds - h * 3600 - m * 60;
        StringBuilder sb = new StringBuilder();

        if(h > 0 && h < 10){
            sb.append(0).append(h).append("时");
        }else if(h >= 10){
            sb.append(h).append("时");
        }
        if(m < 10){
            sb.append(0).append(m);
        }else{
            sb.append(m);
        }
        sb.append("分");
        if(s < 10){
            sb.append(0).append(s);
        }else{
            sb.append(s);
        }
        sb.append("秒");
        return sb.toString();
    }
}
