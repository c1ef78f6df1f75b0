/*
 * A promotion entry that shows a deposit amount in a text field inflated from a layout. It follows
 * the same contract as CouponIcon: clicks and trigger(true) report onPromote(true), and
 * trigger(false) reports onPromote(false).
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsanor.live.R;

import unnamed.Promotable;
import unnamed.PromoteListener;

public class DepositIcon extends FrameLayout implements Promotable, View.OnClickListener {

    public TextView valueView;
    public PromoteListener promoteListener;

    public DepositIcon(Context context) {
        this(context, null);
    }

    public DepositIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepositIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_deposit_icon, this);
        valueView = (TextView) findViewById(R.id.deposit_value);
        setOnClickListener(this);
    }

    @Override
    public void trigger(boolean needHandlePromote) {
        if (needHandlePromote) {
            // performClick sends the call through onClick, so the listener receives true.
            performClick();
        } else {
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

    public void setDepositValue(String value) {
        // The value is placed between a yuan sign and a fixed suffix, so 50 gives ￥50订金; a null
        // value is concatenated as the text null.
        valueView.setText("￥" + value + "订金");
    }

    public void setPromoteListener(PromoteListener listener) {
        promoteListener = listener;
    }
}
