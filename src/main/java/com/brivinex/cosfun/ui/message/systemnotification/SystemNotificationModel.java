/*
 * Fetches one page of notifications of the given type with a fixed page size of 15. The request is
 * composed with RxSchedulers.io_main(), and the caller's observer is subscribed directly, so it
 * receives the result.
 */
package com.brivinex.cosfun.ui.message.systemnotification;

import com.brivinex.cosfun.bean.SystemNotificationBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class SystemNotificationModel extends BaseModel implements ISystemNotificationModel {

    @Override
    public void getUserNotification(String type, int pagNum, RxObserver<SystemNotificationBean> callback) {
        doRxRequest().getSystemNotification(type, pagNum, 15)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }
}
