/*
 * Presenter for the user-comment screen: each method asks UserCommentModel to start a Retrofit
 * request and passes an anonymous Callback that reports the response to the fragment through the
 * view interface. Comment lists, posting, praising and deleting are separate requests with no
 * shared state beyond the view and model references. Most callbacks reach the view only when the
 * response body is non-null; the delete callback forwards the body as it is. Failures are logged
 * or dropped, so the view hears nothing from a failed call.
 */
package com.brivinex.cosfun.ui.message.comment.usercomment;

import android.util.Log;

import com.brivinex.cosfun.bean.Bean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.bean.UserCommentResultBean;
import com.brivinex.cosfun.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCommentPresenter implements UserCommentContract.IUserCommentPresenter {

    private UserCommentContract.IUserCommentView view;
    private final UserCommentModel userCommentModel;

    /**
     * The fragment serves as the view, and each presenter builds its own model, so nothing here is
     * shared with other screens.
     */
    public UserCommentPresenter(UserCommentFragment userCommentFragment) {
        this.view = userCommentFragment;
        userCommentModel = new UserCommentModel();
    }

    @Override
    public void getPlayCommentList(int type, int page, int parentId) {

        userCommentModel.getPlayCommentListResponse(type, page, parentId, new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                // Retrofit returns a null body for unsuccessful HTTP responses, so those are
                // ignored silently.
                if (response.body() != null) {
                    // A body whose data is null is treated as a removed item and only shows a
                    // toast; the view is not called.
                    if (response.body().getData() != null) {
                        List<Bean.DataBeanX.DataBean> data = response.body().getData().getData();
                        // The inner list only decides whether to call the view; the whole body is
                        // passed on, not the list.
                        if (data != null)
                            view.showCommentListResult(response.body());
                    } else {
                        ToastUtils.showToast("已删除");
                    }
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                Log.e("onFailure", t.toString());
            }
        });
    }

    @Override
    public void getMyPlayComment(int commentId, String content_type, int video_curr_user_id, String
            comm_content, String comm_user_id) {
        // The arguments are reordered: video_curr_user_id, third in this method's signature, is
        // passed last to the model.
        userCommentModel.getMyPlayCommentResponse(commentId, content_type, comm_content, comm_user_id, video_curr_user_id, new Callback<UserCommentResultBean>() {
            @Override
            public void onResponse(Call<UserCommentResultBean> call, Response<UserCommentResultBean> response) {
                UserCommentResultBean body = response.body();
                if (body != null) {
                    view.showMyPlayCommentResult(body);
                }


            }

            // Failures are ignored and not logged, unlike the other requests here.
            @Override
            public void onFailure(Call<UserCommentResultBean> call, Throwable t) {
            }
        });
    }


    @Override
    public void getPraiseOrNotData(String id, String praise_type, String parent_comment_id) {
        userCommentModel.getPraiseOrNot(id, praise_type, parent_comment_id, new Callback<PullBlackBean>() {
            @Override
            public void onResponse(Call<PullBlackBean> call, Response<PullBlackBean> response) {
                // Only the body's data field goes to the view, not the whole bean.
                if (response.body() != null)
                    view.showPraiseResult(response.body().getData());
            }

            @Override
            public void onFailure(Call<PullBlackBean> call, Throwable t) {
                Log.e("onFailure", t.toString());
            }
        });
    }

    @Override
    public void loginDeleteComment(int commentId) {
        userCommentModel.getDeleteCommentResponse(commentId, new Callback<PullBlackBean>() {
            @Override
            public void onResponse(Call<PullBlackBean> call, Response<PullBlackBean> response) {
                // There is no null check here, so an unsuccessful response hands the view a null
                // body.
                view.showDeleteCommentResult(response.body());
            }

            @Override
            public void onFailure(Call<PullBlackBean> call, Throwable t) {
                Log.e("onFailure", t.toString());
            }
        });
    }

}
