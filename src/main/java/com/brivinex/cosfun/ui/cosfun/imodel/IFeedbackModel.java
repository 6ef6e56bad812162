/*
 * Contract for submitting feedback text with an image, a phone and a sign field, and for
 * requesting an upload signature by type.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.VideoSignBean;

import retrofit2.Callback;

public interface IFeedbackModel {
    void feedbak(String content, String img, String phone, String sign, Callback<BaseDataBean<PersonBean>> callback);
    void getSignaTure(String type, Callback<BaseDataBean<VideoSignBean>> callback);
}
