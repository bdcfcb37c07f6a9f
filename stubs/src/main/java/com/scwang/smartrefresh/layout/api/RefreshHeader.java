// Stand-in for SmartRefreshLayout 1.x api.RefreshHeader: the header view shown above the content
// while pulling and refreshing. Only getView() must be written; the other calls tell the header
// how far it is pulled and what the layout is doing, and do nothing unless overridden.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    /** The view to show (usually the header itself). */
    View getView();

    /** Pulled to offset px (header height and the largest pull also in px); percent = offset / height. */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    /** The refresh begins: the header now stands fully shown. */
    default void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** The refresh has ended; returns how many ms the header stays before it slides out. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
