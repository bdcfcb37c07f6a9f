// Stand-in for XPopup's enums.PopupPosition: where an attached popup goes relative to its atView.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
