/*
 * Declares the view and presenter interfaces for the notification screen: the presenter requests a
 * page by type and number, and the view receives that page.
 */
package com.brivinex.cosfun.ui.message.systemnotification;

import com.brivinex.cosfun.bean.SystemNotificationBean;
import com.brivinex.cosfun.mvp.view.IView;

public class SystemNotificationContract {
    interface INotificationView extends IView {
        void showSystemNotificationData(SystemNotificationBean notificationBean);

    }

    interface INotificationPresenter {
        void loginSystemNotification(String type, int pageNum);

    }
}
