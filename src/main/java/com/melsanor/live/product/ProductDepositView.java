/*
 * Custom view that inflates item_product_deposit into itself and shows a deposit amount in its
 * deposit_value text, formatted by FloatFormatter.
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
 * 推广商品保证金价格
 */
public class ProductDepositView extends FrameLayout {
    public TextView depositValueView;


    public ProductDepositView(Context context) {
        this(context, null);
    }

    public ProductDepositView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDepositView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_product_deposit, this);
        // Inflating with this view as the root lets the lookup succeed here; setDepositValue
        // writes to this field and needs the id in the layout.
        depositValueView = findViewById(R.id.deposit_value);
    }

    public void setDepositValue(float depositValue) {
        depositValueView.setText(FloatFormatter.format(depositValue));
    }

}
