/*
 * A bottom sheet that holds a list. onCreateView binds the views, creates and attaches the
 * presenter, and builds the list: the adapter gets an optional header, and item clicks and
 * load-more go to this class. The list uses a vertical layout and pull-to-refresh calls refresh(),
 * then initData runs. onStart sizes the sheet to the screen height minus getTopOffset and opens it
 * fully expanded. onDestroyView detaches the presenter and unbinds the views. The loading, empty,
 * error and collect callbacks do nothing; a failure only shows a toast.
 */
package com.brivinex.cosfun.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.mvp.view.IView;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 底部弹出的 MVP 列表基类; 弹窗顶部离屏幕顶端 getTopOffset() 像素
 */
public abstract class BasePresenterDialogFragment<P extends BasePresenter, V extends IView> extends BottomSheetDialogFragment
        implements IView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected P mPresenter;
    protected BaseQuickAdapter mAdapter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter is attached before initData, so requests started there can already report
        // back to this view.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        MyRecycleView recycleView = createRecycleView();
        mAdapter = createAdapter();
        if (mAdapter != null) {
            // The header is added before the adapter is set on the list.
            View header = initHeader();
            if (header != null) {
                mAdapter.addHeaderView(header);
            }
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnLoadMoreListener(this);
        }
        if (recycleView != null) {
            // The layout manager and the refresh listener are set even when createAdapter returns
            // null.
            recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
            if (mAdapter != null) {
                recycleView.setAdapter(mAdapter);
            }
            recycleView.setMyRefreshListener(this::refresh);
        }
        initData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The support library's BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog, which makes this cast hold.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // This is the support library's container for the sheet content. If it is not found, the
        // sheet keeps its default size.
        View sheet = dialog.findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet != null) {
            // For example, with a screen 1920 px tall and an offset of 200, the sheet is 1720 px
            // tall. The peek height is the same, so there is no half-open state and the sheet
            // opens fully. With the default offset of 0, it covers the whole screen height.
            int height = getResources().getDisplayMetrics().heightPixels - getTopOffset();
            sheet.getLayoutParams().height = height;
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setPeekHeight(height);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Subclasses override this to leave a gap in pixels above the sheet.
     */
    protected int getTopOffset() {
        return 0;
    }

    @Override
    public void collect(boolean isCollect, String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoading(String title) {
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract View initHeader();

    protected abstract MyRecycleView createRecycleView();

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void refresh();
}
