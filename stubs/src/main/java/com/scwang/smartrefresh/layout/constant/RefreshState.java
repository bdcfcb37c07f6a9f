// Stand-in for SmartRefreshLayout 1.x constant.RefreshState (the header-side states).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
