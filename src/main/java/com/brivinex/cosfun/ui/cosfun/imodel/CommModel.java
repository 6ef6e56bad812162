/*
 * Wraps the comment endpoints for a work: posting a comment or reply, paging the comment list,
 * liking, deleting, and reading or lifting a block on a user. Every method builds its call from
 * BaseModel's request service and enqueues it with the caller's callback, so results arrive
 * asynchronously. The class keeps no state between calls.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseBackBean;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.mvp.module.BaseModel;

import retrofit2.Callback;

public class CommModel extends BaseModel implements ICommModel {

    @Override
    public void getOpusComm(String workId, String c, String deviceId, String parentCommentId, String userId, String commentMsg, Callback<BaseBackBean> callback) {
        // parentCommentId is sent with the other fields, and the arguments keep the interface's
        // order.
        doRxRequest().getComm(workId, c, deviceId, parentCommentId, userId, commentMsg)
                .enqueue(callback);
    }

    @Override
    public void getOpusCommList(String userId, String c, String workId, String page_no, String page_size, String deviceId, Callback<BaseDataBean<CommBean>> callback) {
        doRxRequest().getCommList(userId, c, workId, page_no, page_size, deviceId)
                .enqueue(callback);
    }

    @Override
    public void getOpusCommLike(String workId, String userId, String commId, String type, Callback<BaseDataBean<String>> callback) {
        doRxRequest().getCommLike(workId, userId, commId, type)
                .enqueue(callback);
    }

    @Override
    public void commDel(String commID, Callback<BaseDataBean<String>> callback) {
        doRxRequest().getCommDel(commID)
                .enqueue(callback);
    }

    @Override
    public void getReadPullBlackStateInfo(int user_id, Callback<PullBlackBean> workCallback) {
        // The numeric id is turned into text by concatenation, so 42 is sent as "42".
        doRxRequest().readPullBlackBlack(user_id + "")
                .enqueue(workCallback);
    }

    @Override
    public void getCancelPullBlackInfo(long user_id, Callback<PullBlackBean> workCallback) {
        // This takes a long id, unlike the int used for reading block state, and sends it as
        // decimal text the same way.
        doRxRequest().cancelPullBlack(user_id + "")
                .enqueue(workCallback);
    }
}
