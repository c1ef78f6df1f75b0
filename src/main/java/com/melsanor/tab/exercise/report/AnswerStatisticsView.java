/*
 * Shows a correct-answer count over a fixed caption: the constructor builds both text views and
 * anchors the caption under the count, and setCounts later fills in the count as "correct/total"
 * with the correct part enlarged and coloured.
 */
package com.melsanor.tab.exercise.report;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.melsanor.practice.R;

import unnamed.DimenUtil;

/**
 * 作答统计
 */
public class AnswerStatisticsView extends ConstraintLayout {

    /**
     * Kept so setCounts can update the count text after construction; it stays empty until
     * setCounts is called.
     */
    public TextView countView;

    public AnswerStatisticsView(Context context) {
        this(context, null);
    }

    public AnswerStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.answer_statistics_bg);

        // The caption's topToBottom constraint needs this id, so the count view must have it
        // before the caption is added.
        final int countId = 100;

        TextView countView = new TextView(context);
        countView.setId(countId);
        countView.setTextColor(Color.parseColor("#666666"));
        countView.setTextSize(18f);

        Constraints.LayoutParams layoutParams = new Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        layoutParams.leftToLeft = LayoutParams.PARENT_ID;
        layoutParams.rightToRight = LayoutParams.PARENT_ID;
        // The count is centred on all four sides, and this bottom margin lifts it above the centre
        // to leave room for the caption.
        layoutParams.bottomMargin = DimenUtil.dp(context, 20);
        addView(countView, layoutParams);

        this.countView = countView;

        TextView descriptionView = new TextView(context);
        descriptionView.setTextColor(Color.parseColor("#999999"));
        descriptionView.setTextSize(13f);
        descriptionView.setText("答对题目数");

        Constraints.LayoutParams layoutParams1 = new Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Anchors the caption just below the count, so moving the count also moves the caption.
        layoutParams1.topToBottom = countId;
        layoutParams1.leftToLeft = LayoutParams.PARENT_ID;
        layoutParams1.rightToRight = LayoutParams.PARENT_ID;
        layoutParams1.topMargin = DimenUtil.dp(context, 4);
        addView(descriptionView, layoutParams1);
    }

    public void setCounts(int correct, int total) {
        // The whole string is built first so the spans can index into it, e.g. correct 7 and total
        // 10 give "7/10".
        SpannableString text = new SpannableString(correct + "/" + total);

        // The span covers one character when correct is a single digit and every digit of correct
        // otherwise, e.g. 12/20 styles "12".
        if (correct < 10) {
            // Both spans use the same range, so the enlarged digits and the coloured digits always
            // match; INCLUSIVE_INCLUSIVE only matters if the text is edited later.
            text.setSpan(new AbsoluteSizeSpan(DimenUtil.sp(getContext(), 32)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#2BC8A0")), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            text.setSpan(new AbsoluteSizeSpan(DimenUtil.sp(getContext(), 32)), 0, String.valueOf(correct).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#2BC8A0")), 0, String.valueOf(correct).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // Each call replaces the previous text entirely.
        countView.setText(text);
    }
}
