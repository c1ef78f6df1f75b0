/*
 * Builds a card that shows the number of correctly answered questions as large text, with a fixed
 * caption under it. The constructor creates both text views in code and keeps the count view in a
 * field. setAnswerCount then fills that view with "count/total" and enlarges and colors the
 * leading count. Only the count text changes after construction.
 */
package com.melsanor.practice.report;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.melsanor.practice.R;

import unnamed.DimenUtil;

public class AnswerStatisticsView extends ConstraintLayout {

    /**
     * Set once by the constructor and written by setAnswerCount; it stays empty until that method
     * is called.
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
        TextView countView = new TextView(context);
        // The caption's constraint refers to this id, so both values must change together.
        countView.setId(100);
        countView.setTextColor(Color.parseColor("#666666"));
        countView.setTextSize(18);
        Constraints.LayoutParams layoutParams =
                new Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.h = LayoutParams.PARENT_ID;
        layoutParams.k = LayoutParams.PARENT_ID;
        layoutParams.d = LayoutParams.PARENT_ID;
        layoutParams.g = LayoutParams.PARENT_ID;
        layoutParams.bottomMargin = DimenUtil.dp(context, 20);
        addView(countView, layoutParams);
        this.countView = countView;

        TextView unitView = new TextView(context);
        unitView.setTextColor(Color.parseColor("#999999"));
        unitView.setTextSize(13);
        unitView.setText("答对题目数");
        layoutParams = new Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // placed below the count view (id 100)
        layoutParams.i = 100;
        layoutParams.d = LayoutParams.PARENT_ID;
        layoutParams.g = LayoutParams.PARENT_ID;
        layoutParams.topMargin = DimenUtil.dp(context, 4);
        addView(unitView, layoutParams);
    }

    /**
     * Styles the leading one character when count is under 10, otherwise every digit of count. For
     * example, 7 of 10 styles "7" in "7/10", and 12 of 20 styles "12" in "12/20".
     */
    public void setAnswerCount(int count, int total) {
        // With 7 and 10 the text is "7/10". The "/total" part keeps the view's 18sp gray style
        // because only the leading count range gets spans.
        SpannableString spannable = new SpannableString(count + "/" + total);
        // enlarge and highlight the leading digits of the correct count
        if (count < 10) {
            spannable.setSpan(new AbsoluteSizeSpan(DimenUtil.sp(getContext(), 32)),
                    0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2BC8A0")),
                    0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // The span end is the count's digit length, so for 123 of 150 the first three
            // characters grow to 32sp and take the accent color while "/150" keeps the base style.
            spannable.setSpan(new AbsoluteSizeSpan(DimenUtil.sp(getContext(), 32)),
                    0, String.valueOf(count).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2BC8A0")),
                    0, String.valueOf(count).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // Each call replaces the whole text, so spans from an earlier call do not carry over.
        countView.setText(spannable);
    }
}
