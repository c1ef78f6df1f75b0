// Stand-in for XPopup (com.lxj.xpopup) in this app's build, not the real library: the settings an
// XPopup.Builder hands to the popup it builds (BasePopupView.popupInfo).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    /** Kept for callers; this stand-in draws no status-bar shadow and always leaves the bar as is. */
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow = false;
    /** Kept for callers; a dismissed popup of this stand-in can always be shown again. */
    public boolean isDestroyOnDismiss = false;
    public boolean isCenterHorizontal = false;
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;

    public View getAtView() {
        return atView;
    }
}
