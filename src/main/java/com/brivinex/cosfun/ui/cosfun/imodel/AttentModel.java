/*
 * Fetches one page of a user's follow list through the request service from BaseModel and hands
 * the response to the caller's Retrofit callback.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.mvp.module.BaseModel;

import retrofit2.Callback;

public class AttentModel extends BaseModel implements IAttentModel {
    @Override
    public void getAttentList(String userId, String pageNo, Callback<BaseDataBean<AttentFansbean>> callback) {
        // The page size is fixed at 15 and the page number goes first, so the service argument
        // order differs from this method's. A null pageNo is sent as the text "null".
        doRxRequest().getAttentList("" + pageNo, "15", userId).enqueue(callback);
    }
}
