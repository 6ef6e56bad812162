/*
 * Turns the comment sheet's requests into calls from doRxRequest() and enqueues each one with the
 * given Callback, so every result arrives later through that callback. Numeric ids and page
 * numbers are sent as text; for example, a workId of 42 becomes "42".
 */
package com.brivinex.cosfun.ui.message.comment.usercomment;

import com.brivinex.cosfun.bean.Bean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.bean.UserCommentResultBean;
import com.brivinex.cosfun.mvp.module.BaseModel;

import retrofit2.Callback;

public class UserCommentModel extends BaseModel implements IUserCommentModel {
    @Override
    public void getPlayCommentListResponse(int workId, int page, int commentIds, Callback<Bean> callback) {
        // A commentIds of 0 selects the three-argument request; any other value is appended as a
        // fourth argument.
        if (commentIds == 0) {
            doRxRequest().getUserPageComment("" + workId, "" + page, "15").enqueue(callback);
        } else {
            doRxRequest().getUserPageComment("" + workId, "" + page, "15", "" + commentIds).enqueue(callback);
        }
    }

    @Override
    public void getMyPlayCommentResponse(int id, String contentType, String content, String reply_id, int commentId, Callback<UserCommentResultBean> callback) {
        // Content type "0" posts a plain comment with an empty last argument and ignores
        // commentId; any other type posts a reply that carries commentId and a fixed "1".
        if ("0".equals(contentType)) {
            doRxRequest().getUserResultComment("" + id, contentType, content, "").enqueue(callback);
        } else {
            doRxRequest().getUserReplyComment("" + id, contentType, content, "" + commentId, "1").enqueue(callback);
        }
    }

    @Override
    public void getPraiseOrNot(String praise_type, String id, String type, Callback<PullBlackBean> callback) {
        doRxRequest().getPraiseYN(praise_type, id, type).enqueue(callback);
    }

    @Override
    public void getDeleteCommentResponse(int comment_id, Callback<PullBlackBean> callback) {
        doRxRequest().getDeleteComment("" + comment_id).enqueue(callback);
    }
}
