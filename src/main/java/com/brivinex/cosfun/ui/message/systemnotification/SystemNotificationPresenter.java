/*
 * Connects the fragment and the model. Each call builds an observer that forwards success to
 * showSystemNotificationData and failure to showFail, starts the request, and registers the
 * observer with addDisposable.
 */
package com.brivinex.cosfun.ui.message.systemnotification;

import com.brivinex.cosfun.bean.SystemNotificationBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;

public class SystemNotificationPresenter extends BasePresenter implements SystemNotificationContract.INotificationPresenter {
    private SystemNotificationModel systemNotificationModel = new SystemNotificationModel();
    SystemNotificationContract.INotificationView view;

    @Override
    public void loginSystemNotification(String type, int pageNum) {
        // The view is read from getView() on every request and kept in the field so the callbacks
        // can reach it.
        view = (SystemNotificationContract.INotificationView) getView();
        RxObserver<SystemNotificationBean> rxObserver = new RxObserver<SystemNotificationBean>(this) {
            @Override
            protected void onFaile(int code, String msg) {
                view.showFail(msg);
            }

            @Override
            protected void onSuccess(SystemNotificationBean success) {
                view.showSystemNotificationData(success);
            }
        };
        systemNotificationModel.getUserNotification(type, pageNum, rxObserver);
        addDisposable(rxObserver);
    }

}
