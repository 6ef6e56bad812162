/*
 * Fetches one user's label data by passing the long id to the request service and enqueuing the
 * call with the caller's callback.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.LabelBean;
import com.brivinex.cosfun.mvp.module.BaseModel;

import retrofit2.Callback;

public class PersonLabelModel extends BaseModel implements IPersonLabelModel {
    @Override
    public void getLabel(long user_id, Callback<BaseDataBean<LabelBean>> callback) {
        // The id is sent as a number, not text, unlike the block endpoints elsewhere.
        doRxRequest().getLabel(user_id)
                .enqueue(callback);
    }
}
