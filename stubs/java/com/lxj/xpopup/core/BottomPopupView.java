// Stand-in for XPopup (com.lxj.xpopup) in this app's build, not the real library: a popup whose
// content spans the bottom of the window; getPopupHeight() (if > 0) sets its height, capped by
// getMaxHeight() (if > 0), else its layout does.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams() {
        int height = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
        if (height > 0 && getMaxHeight() > 0) {
            height = Math.min(height, getMaxHeight());
        }
        return params(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM);
    }
}
