/*
 * Builds a button-like layout in code: a centred white label taken from the state_text attribute
 * and a 40dp white spinner placed to the left of the label. setState stores the given listener and
 * runs it at once, unless the listener is null or the loading flag is set. setLoading only changes
 * that flag; nothing here shows or hides the spinner.
 */
package com.melsanor.commonlib.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.melsanor.commonlib.R;

import unnamed.DimenUtil;

/**
 * 带状态变化的按钮
 */
public class StateButton extends ConstraintLayout {

    public interface StateListener {
        void onStateChanged();
    }

    public String stateText;

    public TextView stateTextView;

    public ProgressBar stateProgressBar;

    /**
     * Being volatile, a value written on another thread is seen by the next setState call.
     */
    public volatile boolean loading;

    public StateListener state;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // state_text is read from the LoginButton styleable; if the attribute is missing,
        // stateText is null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginButton);
        stateText = typedArray.getString(R.styleable.LoginButton_state_text);
        typedArray.recycle();

        TextView stateTextView = new TextView(context);
        // The fixed id 101 is what the spinner's rightToLeft constraint refers to.
        stateTextView.setId(101);
        stateTextView.setTextColor(Color.WHITE);
        // The size is in sp, the default unit of setTextSize.
        stateTextView.setTextSize(20);
        stateTextView.setText(stateText);
        // Constraining all four edges to the parent centres the label.
        LayoutParams layoutParams = new Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = LayoutParams.PARENT_ID;
        layoutParams.rightToRight = LayoutParams.PARENT_ID;
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(stateTextView, layoutParams);

        this.stateTextView = stateTextView;

        ProgressBar pb = new ProgressBar(context);
        pb.setId(102);

        // The tint methods exist only from API 21, so older devices keep the spinner's default
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pb.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            pb.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
        }

        int width = DimenUtil.dpToPx(context, 40);
        layoutParams = new Constraints.LayoutParams(width, width);
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        layoutParams.leftToLeft = LayoutParams.PARENT_ID;
        // Left edge to the parent and right edge to the label's left, so the spinner is centred in
        // the space left of the label.
        layoutParams.rightToLeft = 101;
        addView(pb, layoutParams);

        stateProgressBar = pb;

    }

    public TextView getStateTextView() {
        return stateTextView;
    }

    public ProgressBar getStateProgressBar() {
        return stateProgressBar;
    }

    public String getStateText() {
        // A null stateText is returned as an empty string.
        return stateText == null ? "" : stateText;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setState(StateListener state) {
        // While loading is true, the call is ignored and the previously stored listener stays in
        // place.
        if (state == null || loading) {
            return;
        }
        this.state = state;
        // The listener is stored before it runs, so state already refers to it during the
        // callback.
        state.onStateChanged();
    }
}
