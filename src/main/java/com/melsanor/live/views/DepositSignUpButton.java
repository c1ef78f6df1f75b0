/*
 * Shows the deposit button, its countdown and a progress view, driven by an int state. setState
 * sets the text and what is visible. An inner click handler checks the state at tap time and
 * forwards to the sign-up listener or the continue-pay listener, so the host can register these in
 * any order.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsanor.live.R;

/**
 * The deposit panel's button. States: 1 sign up (with the time left to do so), 2 continue paying
 * an order, 4 paid, 8 an order being made.
 */
public class DepositSignUpButton extends FrameLayout {

    private final TextView button;
    private final ActivityCountDownView countDownView;
    private final View progress;
    /**
     * Both listeners are read only when the button is tapped, so replacing one takes effect on the
     * next tap.
     */
    private OnClickListener signUpListener;
    private OnClickListener continuePayListener;
    /**
     * Starts at 0 until setState runs, so taps before then forward nothing.
     */
    private int state;

    public DepositSignUpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_deposit_sign_up, this);
        button = findViewById(R.id.deposit_button);
        countDownView = findViewById(R.id.deposit_count_down);
        progress = findViewById(R.id.deposit_progress);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only states 1 and 2 have a listener. In states 4 and 8 the button is disabled
                // anyway, and a tap forwards nothing.
                OnClickListener listener = state == 1 ? signUpListener : state == 2 ? continuePayListener : null;
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void setState(int state) {
        this.state = state;
        // Any state other than 1, 2 or 4 shows 报名中…, the same text as state 8.
        button.setText(state == 1 ? "立即报名" : state == 2 ? "继续支付" : state == 4 ? "已支付订金" : "报名中…");
        button.setEnabled(state == 1 || state == 2);
        countDownView.setVisibility(state == 1 ? VISIBLE : GONE);
        // The progress view shows only in state 8. For example, setState(8) disables the button,
        // hides the countdown and shows progress.
        progress.setVisibility(state == 8 ? VISIBLE : GONE);
    }

    /** Back to signing up, after an order failed. */
    public void resetState() {
        setState(1);
    }

    /**
     * Only passes the length on; the countdown shows only while the state is 1.
     */
    public void setCountDownTime(int seconds) {
        countDownView.setCountDownDuration(seconds);
    }

    public void setOnSignUpListener(OnClickListener listener) {
        signUpListener = listener;
    }

    public void setOnContinuePayListener(OnClickListener listener) {
        continuePayListener = listener;
    }
}
