/*
 * Custom view that inflates item_product_payment into itself and shows the actual payment amount
 * in its payment_value text, formatted by FloatFormatter.
 */
package com.melsanor.live.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsanor.live.R;

import unnamed.FloatFormatter;

/**
 * 推广商品实付款价格
 */
public class ProductPaymentView extends FrameLayout {
    public TextView paymentValueView;

    public ProductPaymentView(Context context) {
        this(context, null);
    }

    public ProductPaymentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_product_payment, this);
        paymentValueView = findViewById(R.id.payment_value);

    }

    /**
     * Only replaces the text; any label or unit comes from the inflated layout, which every
     * constructor path inflates first.
     */
    public void setActualPaymentValue(float actualPaymentValue) {
        paymentValueView.setText(FloatFormatter.format(actualPaymentValue));
    }
}
