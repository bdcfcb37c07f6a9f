// Stand-in for XPopup's enums.PopupAnimation (kept as an option; the stand-in shows popups without animation).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateAlphaFromRight,
    TranslateFromTop
}
