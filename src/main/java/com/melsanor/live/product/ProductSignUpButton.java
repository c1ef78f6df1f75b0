/*
 * Shows the product sign-up button, its countdown and the protocol link, all inflated from one
 * layout. setProductState picks the button text, whether it can be tapped, and whether the
 * countdown shows. The host passes the countdown length and both click handlers, which go straight
 * onto the inner views. The host keeps the state and calls setProductState again whenever the
 * order changes.
 */
package com.melsanor.live.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsanor.live.R;
import com.melsanor.live.views.ActivityCountDownView;

/**
 * The product panel's button, with the time left to sign up and the link to the product's service
 * agreement. States: 0 not ordered, 1 ordered but not paid, 2 paid.
 */
public class ProductSignUpButton extends FrameLayout {

    private final TextView button;
    private final ActivityCountDownView countDownView;
    private final TextView protocolLink;

    /**
     * The layout is inflated into this view, so the three ids must exist in
     * layout_product_sign_up, or the fields end up null.
     */
    public ProductSignUpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_product_sign_up, this);
        button = findViewById(R.id.sign_up_button);
        countDownView = findViewById(R.id.sign_up_count_down);
        protocolLink = findViewById(R.id.sign_up_protocol);
    }

    /**
     * For example, state 1 shows 去支付 and leaves the button enabled with the countdown. State 2
     * shows 已报名, disables the button and hides the countdown.
     */
    public void setProductState(int state) {
        button.setText(state == 0 ? "立即报名" : state == 1 ? "去支付" : "已报名");
        button.setEnabled(state != 2);
        countDownView.setVisibility(state == 2 ? GONE : VISIBLE);
    }

    /**
     * Only passes the length to the countdown view; this class starts and stops nothing.
     */
    public void setCountDownTime(int seconds) {
        countDownView.setCountDownDuration(seconds);
    }

    public void setOnSignUpClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void setOnProtocolClickListener(OnClickListener listener) {
        protocolLink.setOnClickListener(listener);
    }
}
