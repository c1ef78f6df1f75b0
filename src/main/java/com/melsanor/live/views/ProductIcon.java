/*
 * A 45 dp square image that acts as the product promotion button. A tap and trigger(true) both go
 * through onClick, which tells the listener to open (true); trigger(false) tells it to close.
 * Until setPromoteListener is called, both paths do nothing.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melsanor.live.R;

import unnamed.DimenUtil;
import unnamed.Promotable;
import unnamed.PromoteListener;

public class ProductIcon extends FrameLayout implements Promotable, View.OnClickListener {

    public ImageView iconImage;
    public PromoteListener promoteListener;

    public ProductIcon(Context context) {
        this(context, null);
    }

    public ProductIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconImage = new ImageView(context);
        iconImage.setImageResource(R.drawable.promote_product_icon);
        int size = DimenUtil.dp(context, 45);
        LayoutParams params = new LayoutParams(size, size);
        addView(iconImage, params);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (promoteListener != null) {
            promoteListener.onPromote(true);
        }
    }

    @Override
    public void trigger(boolean trigger) {
        //调用者主动触发后，要调用promoteListener设置的回调接口
        if (trigger) {
            // performClick runs onClick through the normal click path, so a triggered open and a
            // user tap behave the same way.
            performClick();
        } else {
            if (promoteListener != null) {
                promoteListener.onPromote(false);
            }
        }
    }

    @Override
    public void setPromoteListener(PromoteListener listener) {
        this.promoteListener = listener;
    }
}
