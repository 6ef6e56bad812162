/*
 * Declares the source of paged official notifications: a helper type string, a page number, and an
 * observer that receives that page.
 */
package com.brivinex.cosfun.ui.message.officalnotification;

import com.brivinex.cosfun.bean.SystemNotificationBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface IOfficalModel {
    void getOfficalNotification(String helper,int page, RxObserver<SystemNotificationBean> callback);
}
