/*
 * Sends user feedback and fetches an upload signature, each as one enqueued request whose result
 * goes to the caller's callback.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.mvp.module.BaseModel;

import retrofit2.Callback;

public class FeedBackModel extends BaseModel implements IFeedbackModel {
    @Override
    public void feedbak(String content, String img, String phone, String sign, Callback<BaseDataBean<PersonBean>> callback) {
        // The arguments pass straight through, and the feedback reply is typed with a PersonBean
        // payload.
        doRxRequest().feedback(content, img, phone, sign).enqueue(callback);
    }

    @Override
    public void getSignaTure(String type, Callback<BaseDataBean<VideoSignBean>> callback) {
        // The type string is the only parameter forwarded to the signature request.
        doRxRequest().getSign(type).enqueue(callback);
    }
}
