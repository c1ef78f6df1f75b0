/*
 * The header block of a question: a title row with the path and a page indicator, the stem text,
 * and a state badge. The constructor inflates its layout into this vertical LinearLayout, and
 * bindViews caches the children that the setters later update. setTitleBg reveals the
 * QuestionStateView and forwards the state to it.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsanor.practice.R;

import unnamed.AnalysisHtml;

public class TopStemView extends LinearLayout {
    public Context context;
    public LinearLayout questionTitleLayout;
    public TextView questionTitle;
    public TextView questionPosition;
    public TextView questionText;
    public QuestionStateView stateView;

    public TopStemView(Context context) {
        this(context, null);
    }

    public TopStemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.layout_stem_view, this);
        setOrientation(VERTICAL);
        // Children can be looked up only after inflation, so bindViews must follow it.
        bindViews();
    }

    public void hideTitleBar() {
        questionTitleLayout.setVisibility(GONE);
        // The divider is looked up on each call rather than cached.
        findViewById(R.id.divider).setVisibility(GONE);
    }

    public final void bindViews() {
        questionTitleLayout = findViewById(R.id.question_title);
        questionTitle = findViewById(R.id.tv_question_title);
        questionPosition = findViewById(R.id.tv_question_position);
        questionText = findViewById(R.id.tv_question);
        ImageView questionLock = findViewById(R.id.iv_lock);
        stateView = findViewById(R.id.layout_state);
    }

    public void setPageIndicator(int position, int count) {
        String numTemplate = getResources().getString(R.string.str_viewpager_indicator);
        // position is zero-based, so it is shown plus one; the template receives it and count in
        // that order.
        String numStr = String.format(numTemplate, position + 1, count);
        SpannableString numString = new SpannableString(numStr);

        // Only the text before the first slash is styled: if the formatted text were 3/10, just 3
        // would become coloured, 16 dp and bold. The template must contain a slash, because
        // otherwise indexOf returns -1 and setSpan rejects a negative end.
        int slashIndex = numStr.indexOf("/");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_question_main));
        numString.setSpan(colorSpan, 0, slashIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
        numString.setSpan(sizeSpan, 0, slashIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        numString.setSpan(styleSpan, 0, slashIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        questionPosition.setText(numString);
    }

    public void setQuestionPath(String path) {
        questionTitle.setText(path);
    }

    public void setQuestionStem(String stem) {
        // Rendering of the stem is handed to AnalysisHtml with the context kept by the
        // constructor.
        AnalysisHtml.showHtml(context, questionText, stem, true);
    }

    public void setTitleBg(int state) {
        // The badge is made visible on each call before its state is set.
        stateView.setVisibility(VISIBLE);
        stateView.setState(state);
    }
}
