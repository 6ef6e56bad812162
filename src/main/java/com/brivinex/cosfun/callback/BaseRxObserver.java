/*
 * Abstract RxJava observer for responses wrapped in BaseDataBean. It leaves onNext to subclasses
 * and handles the end of the stream itself. On error it hides the loading indicator, shows a toast
 * chosen by exception type, then calls showError on the view. On completion it only hides the
 * loading indicator.
 */
package com.brivinex.cosfun.callback;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.brivinex.cosfun.app.AppContext;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.mvp.view.IView;
import com.brivinex.cosfun.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

public abstract class BaseRxObserver<T> extends DisposableObserver<BaseDataBean<T>> {
    private IView mView;

    public BaseRxObserver(BasePresenter basePresenter) {
        // The view is read once, at construction; if the presenter's view changes later, this
        // observer keeps using the view it read here.
        this.mView = basePresenter.getView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onError(Throwable e) {
        mView.hideLoading();
        dealWithExposition(AppContext.getContext(), e);
        mView.showError();
    }


    /**
     * Checks run top to bottom and the first matching type wins. An InterruptedException gets the
     * connection-timeout text. An HttpException gets the network text with a full-width
     * exclamation mark, which sets it apart from the ConnectException message. Any other exception
     * type gets the unknown-error text.
     */
    private void dealWithExposition(Context context, Throwable t) {
        if (t instanceof ConnectException || t instanceof UnknownHostException) {
            ToastUtils.showToast("请检查您的网络");
        } else if (t instanceof InterruptedException) {
            ToastUtils.showToast("连接超时");
        } else if (t instanceof JsonParseException
                || t instanceof JSONException
                || t instanceof ParseException) {
            ToastUtils.showToast("解析错误");
        } else if (t instanceof SocketTimeoutException) {
            ToastUtils.showToast("请求超时");
        } else if (t instanceof HttpException) {
            ToastUtils.showToast("请检查您的网络！");
        } else {
            ToastUtils.showToast("未知错误");
        }
    }


    @Override
    public void onComplete() {
        // Under the RxJava contract, onError and onComplete are both terminal and at most one of
        // them runs per subscription, so loading is hidden exactly once in either case.
        mView.hideLoading();
    }
}
