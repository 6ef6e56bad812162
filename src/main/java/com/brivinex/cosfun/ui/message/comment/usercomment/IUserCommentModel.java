/*
 * Declares the comment requests used by the comment sheet; unlike the RxObserver-based models,
 * each method hands its result to a Retrofit Callback, and numeric ids are taken as int and turned
 * into text by UserCommentModel.
 */
package com.brivinex.cosfun.ui.message.comment.usercomment;

import com.brivinex.cosfun.bean.Bean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.bean.UserCommentResultBean;

import retrofit2.Callback;

public interface IUserCommentModel {
    void getPlayCommentListResponse(int workId, int page, int commentIds, Callback<Bean> callback);

    void getMyPlayCommentResponse(int id, String contentType, String content, String reply_id, int commentId, Callback<UserCommentResultBean> callback);

    void getPraiseOrNot(String praise_type, String id, String type,Callback<PullBlackBean> callback);

    void getDeleteCommentResponse(int comment_id, Callback<PullBlackBean> callback);

}
