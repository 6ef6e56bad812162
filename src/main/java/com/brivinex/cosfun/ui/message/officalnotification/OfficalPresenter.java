/*
 * Loads one page of official notifications through the model and always answers the view. Success
 * passes the bean, while both server failures in onFaile and stream errors in onError pass null,
 * so the fragment can stop refreshing and end load-more. The class extends the raw BasePresenter,
 * so getView is cast to the notification view.
 */
package com.brivinex.cosfun.ui.message.officalnotification;

import com.brivinex.cosfun.bean.SystemNotificationBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;

public class OfficalPresenter extends BasePresenter implements OfficalNotificationContract.IOfficalPresenter {
    private OfficalNotificationContract.IOfficalView view;

    private final OfficalModel officalModel = new OfficalModel();


    @Override
    public void loginOfficalData(String helper,int page) {

        view = (OfficalNotificationContract.IOfficalView) getView();
        RxObserver<SystemNotificationBean> rxObserver = new RxObserver<SystemNotificationBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                // The server message is shown first, then the null result lets the screen leave
                // its loading state.
                view.showFail(errorMsg);
                view.showOfficalData(null);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then null is sent so the fragment still
                // stops its spinner and ends load-more.
                super.onError(e);
                view.showOfficalData(null);
            }

            @Override
            protected void onSuccess(SystemNotificationBean officalBean) {
                view.showOfficalData(officalBean);
            }
        };

        officalModel.getOfficalNotification(helper,page,rxObserver);

        // Registers the observer with the base presenter's disposables so the request can be
        // cancelled along with the presenter.
        addDisposable(rxObserver);
    }
}
