/*
 * onAttach keeps the context. onCreateView inflates getLayoutId without attaching it, binds the
 * views, hands the arguments to getBundle, then calls initView and returns the root. One loading
 * dialog is created on first use and reused afterwards. onDestroyView dismisses that dialog and
 * unbinds the views.
 */
package com.brivinex.cosfun.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivinex.cosfun.helper.DialogHelper;
import com.brivinex.cosfun.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类: 加载布局并绑定控件, 取参数后初始化界面
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Root of the inflated layout; it is set before getBundle and initView run, so subclasses can
     * use it in both.
     */
    protected View rootView;
    /**
     * The context received in onAttach.
     */
    protected Context mContext;
    private Unbinder unbinder;
    /**
     * Created on the first showLoadingDialog call and reused by later calls.
     */
    private Dialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Subclasses always receive a Bundle: an empty one when no arguments were set.
        getBundle(getArguments() != null ? getArguments() : new Bundle());
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed before unbinding, so no loading dialog stays on screen after the fragment's
        // view is gone.
        hideLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showHintDialog(String msg) {
        new AlertDialog.Builder(getContext()).setMessage(msg).setPositiveButton("确定", null).show();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.getLoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void getBundle(Bundle bundle);
}
