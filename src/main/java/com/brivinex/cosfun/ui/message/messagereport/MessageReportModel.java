/*
 * Fetches the report reason list for a flag through the request service provided by BaseModel.
 * RxSchedulers.io_main is applied before subscribing, so the caller's observer receives the result
 * on the thread that scheduler selects.
 */
package com.brivinex.cosfun.ui.message.messagereport;

import com.brivinex.cosfun.bean.MessageReportBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class MessageReportModel extends BaseModel implements IMessageReportModel {
    @Override
    public void getMessageReport(int flag, RxObserver<MessageReportBean> callback) {

        // Subscribing here starts the request; the presenter keeps the same observer so it can
        // dispose it.
        doRxRequest().getReportList(flag)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }
}
