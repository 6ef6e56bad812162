/*
 * Sends likes for a work and for a comment through the Rx side of the shared request service. The
 * observable gets RxSchedulers.io_main() through compose and is then subscribed to the caller's
 * RxObserver.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class ZanModel extends BaseModel implements IZanModel {

    @Override
    public void getOpusZan(String workId,String c,String deviceId,String type, RxObserver<BaseDataBean<String>> callback) {
            // The four strings go to the endpoint as given, and the result arrives as a
            // BaseDataBean holding a String.
            doRxRequest().getOpusZan(workId,c,deviceId,type).compose(RxSchedulers.io_main()).subscribe(callback);
    }

    @Override
    public void getCommmZan(String workId,String c,String deviceId,String type, RxObserver<BaseDataBean<String>> callback) {
        doRxRequest().getCommZan(workId,c,deviceId,type).compose(RxSchedulers.io_main()).subscribe(callback);
    }

    @Override
    public void getLoseInterest(String workId, String c, String deviceId, String userId, String type, RxObserver<BaseDataBean<String>> callback) {

    }
}
