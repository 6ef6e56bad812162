/*
 * Contract for a paged list tied to one video id, delivered through an RxObserver rather than a
 * Retrofit callback.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.AwkwardBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface IAwkwardModel {
    void getAwkwardList(String page_no, String page_size, String video_info_id, RxObserver<AwkwardBean> callback);
}
