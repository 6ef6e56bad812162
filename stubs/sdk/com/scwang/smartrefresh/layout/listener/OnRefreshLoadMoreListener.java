// Stand-in for OnRefreshLoadMoreListener of the library SmartRefreshLayout 1.1.x, written for this
// project (not the library's code).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
