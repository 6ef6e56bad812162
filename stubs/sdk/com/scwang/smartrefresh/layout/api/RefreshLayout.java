// Stand-in for the RefreshLayout interface of the library SmartRefreshLayout 1.1.x, written for this
// project (not the library's code): what a refresh or load-more listener may call back.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends a running refresh and hides the header. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more and hides the footer. */
    RefreshLayout finishLoadMore();
}
