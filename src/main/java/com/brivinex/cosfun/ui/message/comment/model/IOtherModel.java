/*
 * Declares the three requests behind OtherPresenter; none returns a value, and each delivers its
 * result or error to the RxObserver passed in.
 */
package com.brivinex.cosfun.ui.message.comment.model;

import com.brivinex.cosfun.bean.CenterThreeNotification;
import com.brivinex.cosfun.bean.PlayDetailsBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface IOtherModel {
    void getOfficalNotification(String type, int page, RxObserver<com.brivinex.cosfun.bean.CenterThreeNotification> callback);

    void getIsRead(String funType, int maxid, RxObserver<Integer> rxObserver);


    void getPlayDetails(String paragraphId, RxObserver<PlayDetailsBean> callback);
}
