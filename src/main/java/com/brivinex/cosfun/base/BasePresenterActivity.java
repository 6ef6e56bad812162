package com.brivinex.cosfun.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.brivinex.cosfun.helper.DialogHelper;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.mvp.view.IView;
import com.brivinex.cosfun.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Activity 基类: 创建 Presenter 并绑定本界面, 销毁时解绑
 */
public abstract class BasePresenterActivity<P extends BasePresenter, V extends IView> extends AppCompatActivity implements IView {

    protected P mPresenter;
    protected Context mContext;
    protected boolean isFound;
    protected boolean isFullScreen;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        getIntentData(getIntent());
        BaseWindow.apply(this, isFound, isFullScreen);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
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
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showHintDialog(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("确定", null).show();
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

    protected abstract int getLayoutId();

    protected abstract void getIntentData(Intent intent);

    protected abstract void initData();
}
