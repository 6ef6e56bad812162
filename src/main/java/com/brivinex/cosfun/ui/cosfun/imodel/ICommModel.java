/*
 * Contract for comment actions on a work and for reading or lifting a block on a user. Each method
 * returns nothing, and its result is delivered to its callback.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseBackBean;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.bean.PullBlackBean;

import retrofit2.Callback;

public interface ICommModel {
    void getOpusComm(String workId, String c, String deviceId, String parentCommentId, String userId, String commentMsg, Callback<BaseBackBean> callback);

    void getOpusCommList(String userId, String c, String workId, String page_no, String page_size, String deviceId, Callback<BaseDataBean<CommBean>> callback);

    void getOpusCommLike(String workId, String userId, String commId, String type, Callback<BaseDataBean<String>> callback);

    void commDel(String commID, Callback<BaseDataBean<String>> callback);

    /**
     * Reading block state takes an int id, while lifting a block below takes a long, so callers
     * must convert to match.
     */
    void getReadPullBlackStateInfo(int user_id, Callback<PullBlackBean> workCallback);

    void getCancelPullBlackInfo(long user_id, Callback<PullBlackBean> workCallback);
}
