// Stand-in for XPopup's core.PopupInfo: the options an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Only a handful of XPopup's PopupInfo options are kept here.
 */
public class PopupInfo {
    public Context context;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean hasBlurBg;
    public boolean isViewMode;
    public View atView;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public boolean isClickThrough;
    public boolean isCenterHorizontal;
    public boolean autoOpenSoftInput;
    public boolean isMoveUpToKeyboard = true;
}
