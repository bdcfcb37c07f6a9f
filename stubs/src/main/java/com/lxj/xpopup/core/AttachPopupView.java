// Stand-in for XPopup's core.AttachPopupView: popupImplView placed right below (or above, for
// PopupPosition.Top) the builder's atView, lined up with its left edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Places popupImplView using margins taken from atView's window position. Unlike XPopup, it
 * ignores isCenterHorizontal and offsets, and it never switches to the side with more room.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void applyPopupLayout(FrameLayout.LayoutParams lp) {
        View atView = popupInfo.atView;
        if (atView == null || !(getParent() instanceof View)) {
            super.applyPopupLayout(lp);
            return;
        }
        int[] at = new int[2];
        int[] parent = new int[2];
        atView.getLocationInWindow(at);
        ((View) getParent()).getLocationInWindow(parent);
        lp.leftMargin = at[0] - parent[0];
        if (popupInfo.popupPosition == PopupPosition.Top) {
            lp.gravity = Gravity.BOTTOM | Gravity.START;
            lp.bottomMargin = ((View) getParent()).getHeight() - (at[1] - parent[1]);
        } else {
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.topMargin = at[1] - parent[1] + atView.getHeight();
        }
    }
}
