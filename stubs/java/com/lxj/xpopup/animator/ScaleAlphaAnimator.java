// Stand-in for XPopup (com.lxj.xpopup) in this app's build, not the real library: the content
// grows from 85 % and fades in.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends PopupAnimator {

    public ScaleAlphaAnimator(View target, PopupAnimation popupAnimation) {
        super(target);
    }

    @Override
    public void initAnimator() {
        targetView.setScaleX(0.85f);
        targetView.setScaleY(0.85f);
        targetView.setAlpha(0f);
    }

    @Override
    public void animateShow() {
        targetView.animate().scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(XPopup.getAnimationDuration()).start();
    }
}
