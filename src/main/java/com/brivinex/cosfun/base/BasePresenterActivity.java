/*
 * Hooks into BaseActivity's build order. mContext is set before super.onCreate. BaseActivity calls
 * initView last, and here that creates the presenter, attaches this view to it and then calls
 * initData. onDestroy detaches the presenter and closes the loading dialog. Of the IView
 * callbacks, collect and showEmpty do nothing, showError only hides loading and showFail shows a
 * toast.
 */
package com.brivinex.cosfun.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.brivinex.cosfun.helper.DialogHelper;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.mvp.view.IView;

/**
 * MVP Activity 基类: 创建 Presenter 并绑定本界面, 销毁时解绑
 */
public abstract class BasePresenterActivity<P extends BasePresenter, V extends IView> extends BaseActivity implements IView {

    protected P mPresenter;
    protected Context mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate because that call already runs getIntentData and initView,
        // which may use mContext.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    /** 布局绑定之后: 创建 Presenter, 再初始化数据 */
    @Override
    protected void initView() {
        // initView is the last step of BaseActivity.onCreate, so the presenter exists only after
        // the views are bound. A subclass that overrides initView must call super, or no presenter
        // is created and initData never runs.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        hideLoading();
    }

    @Override
    public void showLoading(String title) {
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.getLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void collect(boolean isCollect, String msg) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
        hideLoading();
    }

    @Override
    public void showFail(String msg) {
        showToast(msg);
    }

    protected abstract P createPresenter();

    protected abstract void initData();
}
