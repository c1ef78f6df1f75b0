/*
 * A 45 dp coupon image that acts as a promotion entry. A user click or trigger(true) reports
 * onPromote(true) to the listener, while trigger(false) reports onPromote(false) without a click.
 * setCouponState swaps the image between the received and not-received drawables.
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

public class CouponIcon extends FrameLayout implements Promotable, View.OnClickListener {

    public ImageView iconView;

    public boolean couponReceived;

    public PromoteListener promoteListener;

    public CouponIcon(Context context) {
        this(context, null);
    }

    public CouponIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.promote_coupon_icon);
        int iconSize = DimenUtil.dpToPx(context, 45);
        LayoutParams lp = new LayoutParams(iconSize, iconSize);
        addView(iconView, lp);
        setOnClickListener(this);
    }

    @Override
    public void trigger(boolean needHandlePromote) {
        if (needHandlePromote) {
            // performClick routes the programmatic trigger into onClick, together with the usual
            // click side effects such as accessibility events.
            performClick();
        } else {
            // With no listener set, both trigger paths do nothing.
            if (promoteListener != null) {
                promoteListener.onPromote(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (promoteListener != null) {
            promoteListener.onPromote(true);
        }
    }

    public void setCouponState(boolean couponReceived) {
        // The default false matches the drawable set in the constructor, so the image is reloaded
        // only on a real change.
        if (this.couponReceived != couponReceived) {
            this.couponReceived = couponReceived;
            if(couponReceived) {
                iconView.setImageResource(R.drawable.promote_coupon_received_icon);
            } else {
                iconView.setImageResource(R.drawable.promote_coupon_icon);
            }
        }
    }

    public void setPromoteListener(PromoteListener listener) {
        promoteListener = listener;
    }
}
