/*
 * Sends the video-comment requests through the Retrofit service from BaseModel and hands each call
 * to the caller's Callback with enqueue, so results arrive asynchronously. The list request adds
 * the logged-in user's id and a page size of 15.
 */
package com.brivinex.cosfun.ui.message.comment.videocomment;

import com.brivinex.cosfun.bean.AddVideoCommentResultBean;
import com.brivinex.cosfun.bean.MessageVideoCommentBean;
import com.brivinex.cosfun.bean.VideoPriseResultBean;
import com.brivinex.cosfun.mvp.module.BaseModel;
import com.brivinex.cosfun.utils.LogonUtils;

import retrofit2.Callback;

public class VideoCommentModel extends BaseModel implements IVideoCommentModel {

    @Override
    public void getVideoCommentListResponse(int page, int id, Callback<MessageVideoCommentBean> rxObserver) {
        // Sends the user id from LogonUtils, then the work id, the page, and a fixed page size of
        // "15".
        doRxRequest().getVideoComment(String.valueOf(LogonUtils.getProFildId()),String.valueOf(id), String.valueOf(page),"15").enqueue(rxObserver);
    }


    @Override
    public void getMyVideoCommentResponse(String workid, String content_type, String user_id, String comm_content, int content_id,Callback<AddVideoCommentResultBean> callback) {
        // A new comment (content_id 0) sends an empty parent id; a reply sends the tapped comment's
        // id. In both branches the last argument is always 1.
        if (content_id !=1) {
            doRxRequest().getVideoResultComment(workid, "", user_id, comm_content, 1).enqueue(callback);
        }else {
            doRxRequest().getVideoResultComment(workid, content_type, user_id, comm_content, 1).enqueue(callback);

        }
    }

    @Override
    public void getPriseResponse(String workid, int state, Callback<VideoPriseResultBean> callback) {
        // state is sent as given: 1 to like and 0 to cancel, as chosen by the fragment.
        doRxRequest().getPriseState(workid, state).enqueue(callback);

    }

}
