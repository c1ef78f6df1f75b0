// Stand-in for XPopup (com.lxj.xpopup) in this app's build, not the real library: the show
// animations callers name. This stand-in plays every one as a scale-and-fade (ScaleAlphaAnimator).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScrollAlphaFromBottom
}
