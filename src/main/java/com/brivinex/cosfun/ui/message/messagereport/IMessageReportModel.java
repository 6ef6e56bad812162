/*
 * Declares the source the report presenter calls to fetch the report reason list for a flag,
 * delivered to an RxObserver.
 */
package com.brivinex.cosfun.ui.message.messagereport;

import com.brivinex.cosfun.bean.MessageReportBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface IMessageReportModel {
    void getMessageReport(int flag, RxObserver<MessageReportBean> callback);
}
