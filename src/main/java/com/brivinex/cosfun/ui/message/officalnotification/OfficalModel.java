/*
 * Requests one page of system notifications for the given helper type, applies
 * RxSchedulers.io_main, and subscribes the caller's observer.
 */
package com.brivinex.cosfun.ui.message.officalnotification;

import com.brivinex.cosfun.bean.SystemNotificationBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class OfficalModel extends BaseModel implements IOfficalModel {

    @Override
    public void getOfficalNotification(String helper, int page, RxObserver<SystemNotificationBean> callback) {

        // Page size is fixed at 15; the page number comes from the fragment and starts at 1.
        doRxRequest().getSystemNotification(helper,page,15)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }
}
