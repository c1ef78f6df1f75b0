// Stand-in for XPopup (com.lxj.xpopup) in this app's build, not the real library: a centred
// dialog with a title, a message and cancel / confirm buttons (XPopup.Builder.asConfirm). Either
// button dismisses the popup, then calls its listener (if any).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        // Builds the dialog in code; the library inflates its own confirm layout instead.
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad / 2);
        box.setMinimumWidth(pad * 16);
        if (!TextUtils.isEmpty(title)) {
            box.addView(text(title, 18));
        }
        box.addView(text(content, 15));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        if (!isHideCancel) {
            buttons.addView(button(cancelText, false));
        }
        buttons.addView(button(confirmText, true));
        box.addView(buttons);
        ((ViewGroup) getPopupContentView()).addView(box);
    }

    private TextView text(CharSequence value, int sp) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(0, 0, 0, (int) (12 * getResources().getDisplayMetrics().density));
        return view;
    }

    private TextView button(CharSequence label, final boolean confirm) {
        TextView view = text(label, 15);
        view.setTextColor(confirm ? Color.BLUE : Color.GRAY);
        view.setPadding(view.getPaddingBottom(), 0, 0, 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling either listener; the library calls the listener first,
                // and on confirm dismisses only when its autoDismiss setting allows.
                dismiss();
                if (confirm && confirmListener != null) {
                    confirmListener.onConfirm();
                } else if (!confirm && cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        return view;
    }
}
