/*
 * Builds each request from doRxRequest(), composes it with RxSchedulers.io_main() and subscribes
 * the caller's RxObserver, so results arrive only through that observer.
 */
package com.brivinex.cosfun.ui.message.comment.model;

import com.brivinex.cosfun.bean.CenterThreeNotification;
import com.brivinex.cosfun.bean.PlayDetailsBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class OtherModel extends BaseModel implements IOtherModel {
    @Override
    public void getOfficalNotification(String type, int page, RxObserver<CenterThreeNotification> callback) {
        // The page number goes through as given, alongside a fixed 15; callers choose only the
        // type and the page.
        doRxRequest().getCenterThreeNotification(type, page, 15).compose(RxSchedulers.<CenterThreeNotification>io_main()).subscribe(callback);
    }

    @Override
    public void getIsRead(String funType, int maxid, RxObserver<Integer> rxObserver) {
        // maxid is passed unchanged, and the Integer the request emits reaches the observer as is.
        doRxRequest().getReadReslt(funType, maxid).compose(RxSchedulers.<Integer>io_main()).subscribe(rxObserver);
    }

    @Override
    public void getPlayDetails(String paragraphId, RxObserver<PlayDetailsBean> callback) {
        doRxRequest().getPlayDetails(paragraphId).compose(RxSchedulers.<PlayDetailsBean>io_main()).subscribe(callback);
    }
}
