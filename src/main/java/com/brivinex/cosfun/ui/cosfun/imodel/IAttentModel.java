/*
 * Contract for fetching one page of a user's follow list, with the result delivered to a Retrofit
 * callback.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.bean.BaseDataBean;

import retrofit2.Callback;

public interface IAttentModel {
    void getAttentList(String userId, String pageNo, Callback<BaseDataBean<AttentFansbean>> callback);
}
