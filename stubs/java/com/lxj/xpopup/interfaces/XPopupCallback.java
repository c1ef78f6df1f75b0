// Stand-in for XPopup (com.lxj.xpopup) in this app's build, not the real library: told when a
// popup built with XPopup.Builder.setPopupCallback has been shown or dismissed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
