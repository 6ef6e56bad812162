/*
 * Holds the attached view and collects every subscription the presenter starts, so detaching
 * disposes them all and drops the view in one step.
 */
package com.brivinex.cosfun.mvp.presenter;

import com.brivinex.cosfun.mvp.view.IView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类: 持有 V 层引用和所有订阅, 解绑时一起释放
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {

    private V view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void attachView(V mView) {
        this.view = mView;
    }

    @Override
    public void checkAttachView() {
        if (view == null) {
            throw new IllegalStateException("Please call attachView() before requesting data");
        }
    }

    @Override
    public void detachView() {
        // Disposing before clearing the view stops pending results from reaching a view that is
        // going away. clear() leaves the container usable for a later attachView.
        removeAllDisposable();
        view = null;
    }

    @Override
    public V getView() {
        return view;
    }

    @Override
    public void removeAllDisposable() {
        compositeDisposable.clear();
    }

    @Override
    public void removeDisposable(Disposable disposable) {
        // CompositeDisposable.remove also disposes the subscription it takes out.
        compositeDisposable.remove(disposable);
    }
}
