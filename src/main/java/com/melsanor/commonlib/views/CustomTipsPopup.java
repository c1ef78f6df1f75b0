package com.melsanor.commonlib.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.melsanor.commonlib.R;

public class CustomTipsPopup extends CenterPopupView {

    public String title;
    public String content;

    public CustomTipsPopup(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_custom_tips;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.tips_title);
        // title and content are read only when onCreate() runs, so assigning them afterwards does not
        // change the shown text.
        titleView.setText(title);
        TextView contentView = findViewById(R.id.tips_content);
        contentView.setText(content);
        View close = findViewById(R.id.tips_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close view and any other dismiss() call share this handler, so changing the close
                // behaviour means changing dismiss().
                dismiss();
            }
        });
    }

    @Override
    public void onShow() {
        super.onShow();
    }
}
