/*
 * Hooks into BaseFragment's onCreateView: that method inflates and binds, calls getBundle (empty
 * here) and then initView. initView creates and attaches the presenter and wires up the list. Only
 * after super.onCreateView returns does initData(rootView) run, so data loading starts after a
 * subclass's entire initView has finished. The loading and error callbacks use BaseFragment's
 * shared loading dialog. The presenter is detached in onDestroy, not in onDestroyView.
 */
package com.brivinex.cosfun.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.brivinex.cosfun.MainActivity;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.mvp.view.IView;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * MVP Fragment 基类: 创建 Presenter, 装配列表 (下拉刷新, 加载更多, 点击), 再初始化数据
 */
public abstract class BasePresenterFragment<P extends BasePresenter, V extends IView> extends BaseFragment
        implements IView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected P mPresenter;
    protected BaseQuickAdapter mAdapter;

    /**
     * Empty by default. A subclass overrides it to read its arguments, and it runs before
     * initView.
     */
    @Override
    protected void getBundle(Bundle bundle) {
    }

    @Override
    protected void initView() {
        // A subclass that overrides initView and calls super first finds the presenter and the
        // list ready before its own code runs.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        MyRecycleView recycleView = createRecycleView();
        mAdapter = createAdapter();
        if (mAdapter != null) {
            View header = initHeader();
            if (header != null) {
                // The header is added before the adapter is attached to the list.
                mAdapter.addHeaderView(header);
            }
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnLoadMoreListener(this);
        }
        if (recycleView != null) {
            recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
            if (mAdapter != null) {
                recycleView.setAdapter(mAdapter);
            }
            // Pull-to-refresh calls refresh() even when there is no adapter.
            recycleView.setMyRefreshListener(this::refresh);
        }
    }

    /** 子类的 initView (含 super.initView() 之后的部分) 完成后再初始化数据 */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // rootView is the same view that super.onCreateView returned, set by BaseFragment.
        initData(rootView);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /** 已登录返回 true, 否则打开登录页 */
    protected boolean chckLogon() {
        return LogonUtils.checkLogon(getActivity(), false, MainActivity.TAB_HOME);
    }

    /** 保持屏幕常亮 */
    protected void bright() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void collect(boolean isCollect, String msg) {
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
        hideLoadingDialog();
    }

    @Override
    public void showFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String title) {
        showLoadingDialog();
    }

    protected abstract P createPresenter();

    protected abstract void initData(View rootView);

    protected abstract View initHeader();

    protected abstract MyRecycleView createRecycleView();

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void refresh();
}
