package com.melsanor.commonlib.views;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup that covers the whole window with an opaque page, as a screen of its own would.
 */
public class ActivityLikePopupView extends BasePopupView {

    public ActivityLikePopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getPopupContentView().setBackgroundColor(Color.WHITE);
    }
}
