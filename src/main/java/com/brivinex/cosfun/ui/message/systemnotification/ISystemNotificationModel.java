/*
 * Defines the model call that loads one page of notifications by type and page number, reporting
 * the result through an RxObserver.
 */
package com.brivinex.cosfun.ui.message.systemnotification;

import com.brivinex.cosfun.bean.SystemNotificationBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface ISystemNotificationModel {
    void getUserNotification(String type, int pagNum, RxObserver<SystemNotificationBean> callback);
}
