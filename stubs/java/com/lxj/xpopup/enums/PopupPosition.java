// Stand-in for XPopup (com.lxj.xpopup) in this app's build, not the real library: which side of
// its atView an AttachPopupView opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
