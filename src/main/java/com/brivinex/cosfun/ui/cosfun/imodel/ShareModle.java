/*
 * Reports a share of a post or of a video to the server. Each method builds an observable from
 * doRxRequest(), applies RxSchedulers.io_main() through compose, and subscribes the caller's
 * RxObserver, which receives an Integer.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class ShareModle extends BaseModel implements IShareModel {

    @Override
    public void getXiPuTranspone(String object_id, RxObserver<Integer> callback) {
            doRxRequest().getXiPuTranspone(object_id).compose(RxSchedulers.io_main()).subscribe(callback);
    }

    @Override
    public void getVideoTranspone(String video_id, RxObserver<Integer> callback) {
        doRxRequest().getVideoTranspone(video_id).compose(RxSchedulers.io_main()).subscribe(callback);
    }

}
