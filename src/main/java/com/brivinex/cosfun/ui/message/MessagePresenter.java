package com.brivinex.cosfun.ui.message;

import com.brivinex.cosfun.bean.NotificationBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageContract.IMessageView>
    implements MessageContract.IMessagePresenter {
    private final MessageModel messageModel;
    MessageContract.IMessageView view;
    public MessagePresenter(){
        messageModel = new MessageModel();
    }
    @Override
    public void loginUserNotification(String user_type, int page) {
        view = getView();
        RxObserver<NotificationBean> rxObserver = new RxObserver<NotificationBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
            }

            @Override
            protected void onSuccess(NotificationBean bean) {
                if (null != bean) {
                    view.getShowUserData(bean);
                }
            }
        };
        messageModel.getUserNotification(user_type, page, rxObserver);
        addDisposable(rxObserver);
    }
}
