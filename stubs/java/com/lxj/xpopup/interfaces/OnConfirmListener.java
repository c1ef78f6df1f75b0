// Stand-in for XPopup (com.lxj.xpopup) in this app's build, not the real library: the confirm
// button of a ConfirmPopupView (XPopup.Builder.asConfirm) was pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
