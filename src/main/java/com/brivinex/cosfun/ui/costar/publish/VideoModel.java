/*
 * Implements IVideoModel by taking the request object from BaseModel's doRxRequest, applying the
 * RxSchedulers.io_main transformer and subscribing the caller's observer, so results and errors
 * reach the caller only through that observer.
 */
package com.brivinex.cosfun.ui.costar.publish;

import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class VideoModel extends BaseModel implements IVideoModel {

    @Override
    public void getSignaTure(String type, RxObserver<VideoSignBean> callback) {
        // The type already arrives as a string; VideoPublishPresenter converts its int type, so 1
        // is sent as "1".
        doRxRequest().getSignaTure(type)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getPublishVideo(String paragraph_id, String paragraph_video_string, RxObserver<CommBean> rxObserver) {
        doRxRequest().getPublishVideo(paragraph_id,paragraph_video_string)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }

    @Override
    public void getVideoMusic(String page_no, String page_size, RxObserver<CommBean> rxObserver) {
        doRxRequest().getVideoMusic(page_no,page_size)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }
}
