/*
 * Requests a user's notifications by token and uid, delivering a NotificationBean to the
 * RxObserver.
 */
package com.brivinex.cosfun.ui.message;

import com.brivinex.cosfun.bean.NotificationBean;
import com.brivinex.cosfun.callback.RxObserver;

/**
 * 用户消息
 */
public interface IMessageModel {
    void getUserNotification(String token, int uid, RxObserver<NotificationBean> rxObserver);
}
