/*
 * Wraps a RecyclerView in a SmartRefreshLayout so a screen gets pull-to-refresh with load-more
 * turned off. The constructor creates the list and registers this object as the refresh listener.
 * Each pull then reaches onRefresh, which forwards it to the MyRecyclerViewListener set by the
 * caller, and the caller ends the refresh with refreshComplete. Layout manager, adapter and scroll
 * listeners are passed straight to the inner list.
 */
package com.brivinex.cosfun.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyRecycleView extends SmartRefreshLayout implements OnRefreshListener {
    private RecyclerView mRecyclerView;
    private MyRecyclerViewListener mListener;


    public MyRecycleView(Context context) {
        // Delegates to the two-argument constructor, so setup runs once.
        this(context, null);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView);
        setEnableLoadMore(false);
        initListener();
    }

    public void setMyRefreshListener(MyRecyclerViewListener myRecyclerViewListener) {
        this.mListener = myRecyclerViewListener;
    }

    private void initListener() {
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Runs on attach, after addView has given the list layout params, so they are not
                // null here. The list fills the width but is only as tall as its content.
                mRecyclerView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                mRecyclerView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        setOnRefreshListener(this);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void isCanRefresh(boolean isCanRefresh) {
        setEnableRefresh(isCanRefresh);
    }

    public void refreshComplete() {
        finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With no listener set, a pull is not forwarded anywhere.
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * Adds rather than replaces: each call registers another scroll listener on the inner list.
     */
    public void onScrollStateChanged(RecyclerView.OnScrollListener onScrollListener) {
        mRecyclerView.addOnScrollListener(onScrollListener);
    }

    public interface MyRecyclerViewListener {
        void onRefresh();
    }

}
