/*
 * Connects a SmartRefresh pull-to-refresh layout to a BaseQuickAdapter list. The adapter is itself
 * the layout's refresh and load-more listener and passes those events on to a callback set through
 * setOnRefreshLoadMoreListener, while subclasses bind each row in myConvert.
 */
package com.brivinex.cosfun.widget;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The SmartRefresh listener is written with its full name because the nested interface below has
 * the same simple name and would otherwise be the one meant.
 */
public abstract class MyBaseAdapter<T, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K>
        implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener;

    private RecyclerView recyclerView;

    public MyBaseAdapter(@LayoutRes int layoutResId, final RecyclerView recyclerView) {
        super(layoutResId);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (onRefreshLoadMoreListener != null) {
            onRefreshLoadMoreListener.onRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // This does not call onLoadMore at once. It registers a load-more listener with the base
        // adapter for the stored RecyclerView, and the callback runs only when the base adapter
        // later requests more items; with no callback set, nothing happens.
        setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (onRefreshLoadMoreListener != null) {
                    onRefreshLoadMoreListener.onLoadMore();
                }
            }
        }, recyclerView);
    }

    @Override
    protected void convert(K helper, T item) {
        myConvert(helper, item);
    }

    protected abstract void myConvert(K helper, T item);

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener onRefreshLoadMoreListener) {
        this.onRefreshLoadMoreListener = onRefreshLoadMoreListener;
    }

    interface OnRefreshLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
