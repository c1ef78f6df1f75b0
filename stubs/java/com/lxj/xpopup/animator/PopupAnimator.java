// Stand-in for XPopup (com.lxj.xpopup) in this app's build, not the real library: the animation
// a popup's content plays when it is shown (initAnimator sets the start state, animateShow runs).
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {

    public View targetView;

    public PopupAnimator(View target) {
        this.targetView = target;
    }

    public abstract void initAnimator();

    public abstract void animateShow();
}
