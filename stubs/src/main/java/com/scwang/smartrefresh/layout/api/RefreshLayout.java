// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout: what the app calls on a refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Ends a running refresh: the header reports the end, then slides back out. */
    RefreshLayout finishRefresh();

    /** Ends a running refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Clears the "no more data" state of the footer; this layout has no footer. */
    RefreshLayout resetNoMoreData();
}
