/*
 * Groups the message screen's interfaces: the presenter takes a token and uid, and the view
 * receives a NotificationBean to show.
 */
package com.brivinex.cosfun.ui.message;

import com.brivinex.cosfun.bean.NotificationBean;
import com.brivinex.cosfun.mvp.view.IView;

public class MessageContract {
    public interface IMessageView extends IView {
        void getShowUserData(NotificationBean bean);
    }

    public interface IMessagePresenter {
        void loginUserNotification(String token, int uid);
    }
}
