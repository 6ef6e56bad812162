// Stand-in for OnLoadMoreListener of the library SmartRefreshLayout 1.1.x, written for this project
// (not the library's code).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
