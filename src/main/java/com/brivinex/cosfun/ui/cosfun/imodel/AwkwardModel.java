/*
 * Loads a paged list for one video as an Rx stream, passing the page number, page size and video
 * id through unchanged.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.AwkwardBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class AwkwardModel extends BaseModel implements IAwkwardModel {
    @Override
    public void getAwkwardList(String page_no, String page_size, String video_info_id, RxObserver<AwkwardBean> callback) {
        // Nothing is sent until subscribe. The shared io_main transformer is applied first, and
        // then the observer gets the result or the error.
        doRxRequest().getAwkwardList(page_no,page_size,video_info_id)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }
}
