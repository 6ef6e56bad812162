package com.brivinex.cosfun.ui.message;

import com.brivinex.cosfun.bean.NotificationBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class MessageModel extends BaseModel implements IMessageModel {
    @Override
    public void getUserNotification(String type, int page, RxObserver<NotificationBean> observer) {
        doRxRequest().getUserNotification(type, page, 15)
            .compose(RxSchedulers.io_main())
            .subscribe(observer);
    }
}
