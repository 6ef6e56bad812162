/*
 * Declares two asynchronous model calls: one writes text and an image set for an activity id, and
 * one fetches a VideoSignBean. Each reports to the given RxObserver.
 */
package com.brivinex.cosfun.ui.found;

import com.brivinex.cosfun.bean.MessageReportBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface ISunModel {
    void writeSun(long activityId, String basicContent, String imageSet, RxObserver<MessageReportBean> callBack);

    void getUploadSeven(RxObserver<VideoSignBean> rxObserver);
}
