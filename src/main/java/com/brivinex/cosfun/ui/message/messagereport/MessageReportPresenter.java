/*
 * Asks the model for the reason list for a flag and forwards a successful response to the attached
 * view. Failures are only logged, so the view gets no callback and its list stays empty.
 */
package com.brivinex.cosfun.ui.message.messagereport;

import android.util.Log;

import com.brivinex.cosfun.bean.MessageReportBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;

public class MessageReportPresenter extends BasePresenter<MessageReportContract.IMessageReportView> implements MessageReportContract.IMessageReportPresenter {
    private MessageReportContract.IMessageReportView view;

    private final MessageReportModel messageReportModel = new MessageReportModel();


    @Override
    public void loginMessageReport(int flag) {

        // The view is captured when the request starts and is used later by onSuccess.
        view = getView();
        RxObserver<MessageReportBean> rxObserver = new RxObserver<MessageReportBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                Log.e("=====", errorMsg);
            }

            @Override
            protected void onSuccess(MessageReportBean messageReportBean) {
                view.showMessageReportResult(messageReportBean);
            }
        };

        messageReportModel.getMessageReport(flag,rxObserver);

        // Registers the observer with the base presenter's disposables so the request can be
        // cancelled along with the presenter.
        addDisposable(rxObserver);
    }
}
