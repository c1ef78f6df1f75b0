// Stand-in for XPopup (com.lxj.xpopup) in this app's build, not the real library: a popup whose
// content opens next to popupInfo.atView: doAttach() (called on every show) places it below that
// view, or above it for PopupPosition.Top, defaultOffsetY pixels away, centred on it when
// popupInfo.isCenterHorizontal.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    protected int defaultOffsetY = 0;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams() {
        return params(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    public BasePopupView show() {
        boolean wasShowing = isShow();
        super.show();
        if (!wasShowing && popupInfo.atView != null) {
            doAttach();
        }
        return this;
    }

    protected void doAttach() {
        final View atView = popupInfo.atView;
        final View content = getPopupContentView();
        content.post(new Runnable() {
            @Override
            public void run() {
                int[] at = new int[2];
                atView.getLocationOnScreen(at);
                content.setTranslationX(popupInfo.isCenterHorizontal
                        ? at[0] + (atView.getMeasuredWidth() - content.getMeasuredWidth()) / 2f : at[0]);
                content.setTranslationY(popupInfo.popupPosition == PopupPosition.Top
                        ? at[1] - content.getMeasuredHeight() - defaultOffsetY
                        : at[1] + atView.getMeasuredHeight() + defaultOffsetY);
            }
        });
    }
}
