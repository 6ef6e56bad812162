package com.brivinex.cosfun.mvp.presenter;

import com.brivinex.cosfun.mvp.view.IView;

import io.reactivex.disposables.Disposable;

/**
 * Presenter 的接口
 * P 层 与 V 层 的交互设置
 * @param <V> View 接口
 */
public interface IPresenter<V extends IView> {

    /**
     * Disposables added here are the ones the two remove methods below release.
     */
    void addDisposable(Disposable disposable);//添加订阅者
    void attachView(V mView);//绑定Presenter与V层接口的交互
    void checkAttachView();
    void detachView();//解绑presenter与V层的交互
    /**
     * Returns the view given to attachView.
     */
    V getView();
    void removeAllDisposable();//解除所有订阅
    void removeDisposable(Disposable disposable);//解除订阅
}
