/*
 * Implements ISunModel by sending each request through doRxRequest, applying the
 * RxSchedulers.io_main transformer, and subscribing the caller's observer, which then receives the
 * result.
 */
package com.brivinex.cosfun.ui.found;

import com.brivinex.cosfun.bean.MessageReportBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class SunModel extends BaseModel implements ISunModel {
    @Override
    public void writeSun(long activityId, String basicContent, String imageSet, RxObserver<MessageReportBean> callBack) {
        doRxRequest().writeSunAward(activityId, basicContent, imageSet)
                .compose(RxSchedulers.io_main())
                .subscribe(callBack);
    }

    @Override
    public void getUploadSeven(RxObserver<VideoSignBean> rxObserver) {
        // Always requests with the fixed argument "6"; the caller cannot choose another.
        doRxRequest().getSignaTure("6")
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }
}
