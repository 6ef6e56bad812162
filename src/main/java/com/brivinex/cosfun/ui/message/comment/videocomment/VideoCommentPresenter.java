/*
 * Connects VideoCommentFragment with VideoCommentModel: each method starts a model request with an
 * anonymous Callback that passes a non-null body, or a part of it, to the view. Ints are turned
 * into strings before they reach the model. A failure or an empty body never reaches the view: the
 * list and like calls drop it, and the post call only logs it.
 */
package com.brivinex.cosfun.ui.message.comment.videocomment;

import android.util.Log;

import com.brivinex.cosfun.bean.AddVideoCommentResultBean;
import com.brivinex.cosfun.bean.MessageVideoCommentBean;
import com.brivinex.cosfun.bean.VideoPriseResultBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoCommentPresenter implements VideoCommentContract.IVideoCommentPresenter {
    private VideoCommentContract.IVideoCommentView view;
    private VideoCommentModel videoCommentModel;

    /**
     * Holds the fragment as its view; callbacks that arrive after the fragment is gone still call
     * into it.
     */
    public VideoCommentPresenter(VideoCommentFragment videoCommentFragment) {
        this.view = videoCommentFragment;
        videoCommentModel = new VideoCommentModel();
    }

    @Override
    public void getVideoCommentList(int id, int page) {
        // Both ints are passed in the model's order. The model's parameter names are page
        // and then id.
        videoCommentModel.getVideoCommentListResponse(page, id, new Callback<MessageVideoCommentBean>() {
            @Override
            public void onResponse(Call<MessageVideoCommentBean> call, Response<MessageVideoCommentBean> response) {
                if (response.body() != null) {
                    view.showVideoCommentListResult(response.body());

                }
            }

            // A failed list request leaves the sheet empty and does not tell the view.
            @Override
            public void onFailure(Call<MessageVideoCommentBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void getMyVideoComment(String id, int content_type,int video_curr_user_id,  String comm_content,int content_id) {
        // content_type and video_curr_user_id become decimal strings, so comment id 42 is sent as
        // "42".
        videoCommentModel.getMyVideoCommentResponse(id, content_type+"", video_curr_user_id+"", comm_content,content_id, new Callback<AddVideoCommentResultBean>() {
            @Override
            public void onResponse(Call<AddVideoCommentResultBean> call, Response<AddVideoCommentResultBean> response) {
                if (response.body() != null) {
                    view.showMyVideoCommentResult(response.body());
                }
            }

            @Override
            public void onFailure(Call<AddVideoCommentResultBean> call, Throwable t) {
                // String.valueOf prevents a null message from breaking the log call.
                Log.e("onFailure", String.valueOf(t.getMessage()));
            }
        });
    }


    @Override
    public void getPriseCount(String workid, int state) {
        videoCommentModel.getPriseResponse(workid, state, new Callback<VideoPriseResultBean>() {
            @Override
            public void onResponse(Call<VideoPriseResultBean> call, Response<VideoPriseResultBean> response) {
                if (response.body() != null) {
                    // Only the status reaches the view; the fragment uses it to decide between
                    // liked and not liked.
                    view.showPriseCount(response.body().getStatus());
                }
            }

            @Override
            public void onFailure(Call<VideoPriseResultBean> call, Throwable t) {

            }
        });
    }

}
