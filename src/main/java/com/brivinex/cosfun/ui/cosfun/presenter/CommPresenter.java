/*
 * Drives a comment screen: posting a comment, loading a page of comments, lifting a block on a
 * user, liking a comment and deleting one. Each method hands a Retrofit Callback to the CommModel
 * created in the constructor. The callbacks forward results to the view passed in with it. The
 * requests are asynchronous and independent of one another, and they share only that model and
 * that view.
 */
package com.brivinex.cosfun.ui.cosfun.presenter;

import android.util.Log;

import com.brivinex.cosfun.bean.BaseBackBean;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.ui.cosfun.contract.CommContract;
import com.brivinex.cosfun.ui.cosfun.imodel.CommModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommPresenter implements CommContract.ICommPresenter {

    CommModel commModel = null;
    CommContract.ICommView iCommView = null;

    public CommPresenter(CommContract.ICommView iCommView) {
        commModel = new CommModel();
        this.iCommView = iCommView;
    }

    @Override
    public void getOpusComm(String workId,String c,String deviceId,String parentCommentId,String userId,String commentMsg) {
        
        commModel.getOpusComm(workId,c,deviceId,parentCommentId,userId,commentMsg,new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                // The body goes to the view unchecked, and Retrofit leaves it null for a non-2xx
                // response, so successStatus can receive null.
                iCommView.successStatus(response.body());
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                // Network or parsing failures report code 0 together with the exception message.
                iCommView.failure(0,t.getMessage());
            }
        });
    }


    @Override
    public void getOpusCommList(String userId, String c, String workId,String page_no,String page_size ,String deviceId) {
        commModel.getOpusCommList(userId, c,workId,page_no,page_size ,deviceId,new Callback<BaseDataBean<CommBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<CommBean>> call, Response<BaseDataBean<CommBean>> response) {
                // An error response with no body is reported as a failure before the body is read.
                if (response.body() == null) {
                    iCommView.failure(response.code(), response.message());
                    return;
                }
                Log.e("test","response.body().getStatus()="+response.body().getStatus());
                // The server's own status decides the outcome. A status of 200 passes data to
                // succeed, while, for example, 404 in the body calls failure(404, msg) even though
                // the HTTP call itself succeeded.
                if (response.body().getStatus()==200)
                    iCommView.succeed(response.body().data);
                else
                iCommView.failure(response.body().getStatus(),response.body().getMsg());
            }

            @Override
            public void onFailure(Call<BaseDataBean<CommBean>> call, Throwable t) {
                iCommView.failure(0,t.getMessage());
            }
        });
    }

    @Override
    public void getCancelPullBlack(long user_id) {
        // This callback tells the view only when the body is usable, and failures never reach the
        // view.
        Callback<PullBlackBean> workCallback = new Callback<PullBlackBean>() {
            @Override
            public void onResponse(Call<PullBlackBean> call, Response<PullBlackBean> response) {
                PullBlackBean body = response.body();
                // The data is unboxed to an int, so a null body or null data is only logged.
                if (body == null || body.getData() == null) {
                    // response.code() is the HTTP status, so a 500 logs "empty response 500".
                    Log.e("/////", "empty response " + response.code());
                    return;
                }
                int data = body.getData();
                iCommView.showCancelPullBlack(data);
            }

            @Override
            public void onFailure(Call<PullBlackBean> call, Throwable t) {
                // A failed unblock request is only logged. String.valueOf turns a null exception
                // message into the text "null".
                Log.e("/////",String.valueOf(t.getMessage()));
            }
        };
        commModel.getCancelPullBlackInfo(user_id,workCallback);
    }
    
    @Override
    public void getCommlike(String workId,String userId,String commId,String type){
        commModel.getOpusCommLike(workId,userId,commId,type,new Callback<BaseDataBean<String>>() {
            @Override
            public void onResponse(Call<BaseDataBean<String>> call, Response<BaseDataBean<String>> response) {

            }

            @Override
            public void onFailure(Call<BaseDataBean<String>> call, Throwable t) {

            }
        });
    }

    @Override
    public void commDel(String commid) {
        commModel.commDel( commid,new Callback<BaseDataBean<String>>() {
            @Override
            public void onResponse(Call<BaseDataBean<String>> call, Response<BaseDataBean<String>> response) {

            }

            @Override
            public void onFailure(Call<BaseDataBean<String>> call, Throwable t) {

            }
        });
    }
}
