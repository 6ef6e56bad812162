/*
 * Contract for the video-comment network calls: each method starts a request and reports back
 * through the given Retrofit Callback.
 */
package com.brivinex.cosfun.ui.message.comment.videocomment;

import com.brivinex.cosfun.bean.AddVideoCommentResultBean;
import com.brivinex.cosfun.bean.MessageVideoCommentBean;
import com.brivinex.cosfun.bean.VideoPriseResultBean;

import retrofit2.Callback;

public interface IVideoCommentModel {
    /**
     * Takes page before id, the reverse of the presenter's order.
     */
    void getVideoCommentListResponse(int page,int id ,Callback<MessageVideoCommentBean> rxObserver);
    /**
     * content_type and content_id decide whether the post is a new comment or a reply.
     */
    void getMyVideoCommentResponse(String id,String content_type, String user_id,String comm_content,int content_id,Callback<AddVideoCommentResultBean> callback);
    void getPriseResponse(String work_id ,int state,Callback<VideoPriseResultBean> callback);


}
