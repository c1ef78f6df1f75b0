/*
 * Custom view that inflates item_product_coupon into itself and shows a coupon amount in its
 * coupon_value text, formatted by FloatFormatter.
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
 * 推广商品优惠券价格
 */
public class ProductCouponView extends FrameLayout {
    public TextView couponValueView;


    public ProductCouponView(Context context) {
        this(context, null);
    }

    public ProductCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_product_coupon, this);
        // Looked up right after inflate, which attaches the layout to this view; setCouponValue
        // relies on the layout providing this id.
        couponValueView = findViewById(R.id.coupon_value);
    }

    public void setCouponValue(float couponValue) {
        couponValueView.setText(FloatFormatter.format(couponValue));
    }

}
