/*
 * Runs three requests for the message screen in the same way. Each method takes the current view
 * and wraps the success and failure handling in an RxObserver. It hands that observer to
 * OtherModel, which builds and subscribes the request, and then registers the observer through
 * addDisposable. Results go straight to the view: notifications to getOtherData, a read count to
 * getReadCountResult and play details to showOtherDetailsData. Only getPlayDetailData reports
 * failures, through showFail.
 */
package com.brivinex.cosfun.ui.message.comment;

import com.brivinex.cosfun.bean.CenterThreeNotification;
import com.brivinex.cosfun.bean.PlayDetailsBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.message.comment.model.OtherModel;

public class OtherPresenter extends BasePresenter<OtherContract.ITherView> implements OtherContract.IOtherPresenter {
    /**
     * Shared by all three methods and reassigned from getView() at the start of each; the
     * callbacks read this field when they fire, so they use whatever view the latest call stored.
     */
    private OtherContract.ITherView view;
    private OtherModel otherModel = new OtherModel();

    @Override
    public void loginOfficalNotification(String other_type, int page) {
        view = getView();
        RxObserver<CenterThreeNotification> rxObserver = new RxObserver<CenterThreeNotification>(this) {
            @Override
            protected void onSuccess(CenterThreeNotification notificationBean) {
                view.getOtherData(notificationBean);
            }

            @Override
            protected void onFaile(int errorCode, String errorMsg) {

            }
        };
        otherModel.getOfficalNotification(other_type, page, rxObserver);
        // Registered only after the model has already subscribed it, so the request is under way
        // before the presenter tracks it.
        addDisposable(rxObserver);
    }

    @Override
    public void loginReadCount(String funType, int maxid) {
        view = getView();
        RxObserver<Integer> rxObserver = new RxObserver<Integer>(this) {
            @Override
            protected void onSuccess(Integer integer) {
                view.getReadCountResult(integer);
            }

            @Override
            protected void onFaile(int errorCode, String errorMsg) {

            }
        };
        otherModel.getIsRead(funType, maxid, rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getPlayDetailData(String paragraphId) {
        view = getView();
        RxObserver<PlayDetailsBean> rxObserver = new RxObserver<PlayDetailsBean>(this) {
            @Override
            protected void onSuccess(PlayDetailsBean playDetailsBean) {
                view.showOtherDetailsData(playDetailsBean);
            }

            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                view.showFail(errorMsg);
            }
        };
        otherModel.getPlayDetails(paragraphId, rxObserver);
        addDisposable(rxObserver);
    }
}
