/*
 * Contract for liking a work or a comment and for marking a work as not interesting, all reported
 * through an RxObserver of a string payload.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface IZanModel {

    void getOpusZan(String workId, String c, String deviceId, String type, RxObserver<BaseDataBean<String>> callback);

    void getCommmZan(String workId, String c, String deviceId, String type, RxObserver<BaseDataBean<String>> callback);

    /**
     * This variant adds c and deviceId ahead of the timestamp, unlike the IOpusModel version.
     */
    void getLoseInterest(String workId, String c, String deviceId, String timestamp, String type, RxObserver<BaseDataBean<String>> callback);
}
