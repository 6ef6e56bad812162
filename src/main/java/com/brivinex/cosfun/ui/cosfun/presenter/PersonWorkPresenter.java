/*
 * Drives a person's page: their works, their own and liked paragraphs, follow and unfollow,
 * praise, deleting, marking as not interested, and removing a block. Each method builds a Retrofit
 * callback and hands it to PersonWorkModel. The callback then forwards the payload to the view
 * held in a field. The list and follow methods show loading before the request and hide it on both
 * outcomes. The delete, not-interested and unblock calls show no loading. Where a position is
 * passed in, it is captured and returned with the result, so the view can update that item.
 */
package com.brivinex.cosfun.ui.cosfun.presenter;

import android.util.Log;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.bean.VidePersonBean;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.cosfun.contract.PersonWorkContract;
import com.brivinex.cosfun.ui.cosfun.imodel.PersonWorkModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonWorkPresenter extends BasePresenter<PersonWorkContract.IPersonWorkrView> implements PersonWorkContract.IPersonwork{
    /**
     * Built in the constructor and shared by every request method below.
     */
    PersonWorkModel personModel=null;
    /**
     * Set from the constructor argument and used by all callbacks, so results reach that view even
     * without the base class's view accessor.
     */
    PersonWorkContract.IPersonWorkrView iPersonView=null;

    public PersonWorkPresenter(PersonWorkContract.IPersonWorkrView iPersonCenterView) {
        personModel=new PersonWorkModel();
        iPersonView=iPersonCenterView;
    }
    @Override
    public void loginFollowFans(String follow_id, final int position) {
        iPersonView.showLoading("");
        Callback<BaseDataBean<FollowBean>> rxObserver = new Callback<BaseDataBean<FollowBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<FollowBean>> call, Response<BaseDataBean<FollowBean>> response) {
                iPersonView.hideLoading();
                if (response.body() != null) iPersonView.getFollowResult(response.body().data,position);
            }

            @Override
            public void onFailure(Call<BaseDataBean<FollowBean>> call, Throwable t) {
                iPersonView.hideLoading();
            }
        };
        personModel.getFollowNotification(follow_id,rxObserver);
    }

    @Override
    public void loginNoFollow(String follow_id, final int position) {
        iPersonView.showLoading("");
        Callback<BaseDataBean<FollowBean>> rxObserver = new Callback<BaseDataBean<FollowBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<FollowBean>> call, Response<BaseDataBean<FollowBean>> response) {
                iPersonView.hideLoading();
                if (response.body() != null) iPersonView.getFollowResult(response.body().data,position);
            }

            @Override
            public void onFailure(Call<BaseDataBean<FollowBean>> call, Throwable t) {
                iPersonView.hideLoading();
            }
        };
        personModel.getNoFollowNotification(follow_id, rxObserver);
    }

    @Override
    public void getParagraphList(long userId,String page_no,String page_size) {
        iPersonView.showLoading("");
        Callback<BaseDataBean<PlayBean>> paraCallback = new Callback<BaseDataBean<PlayBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<PlayBean>> call, Response<BaseDataBean<PlayBean>> response) {
                iPersonView.hideLoading();
                if (response.body() != null) iPersonView.showParagraphData(response.body().data);
            }

            @Override
            public void onFailure(Call<BaseDataBean<PlayBean>> call, Throwable t) {
                iPersonView.hideLoading();
            }
        };
        personModel.getParagraphList(userId,page_no,page_size,paraCallback);
    }

    @Override
    public void getParagraphLikeList(long userId, String page_no, String page_size) {
        iPersonView.showLoading("");
        Callback<BaseDataBean<PlayBean>> paraCallback = new Callback<BaseDataBean<PlayBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<PlayBean>> call, Response<BaseDataBean<PlayBean>> response) {
                iPersonView.hideLoading();
                if (response.body() != null) iPersonView.showParagraphData(response.body().data);
            }

            @Override
            public void onFailure(Call<BaseDataBean<PlayBean>> call, Throwable t) {
                iPersonView.hideLoading();
            }
        };
        personModel.getParagraphLikeList(userId,page_no,page_size,paraCallback);
    }

    @Override
    public void getWorkList(long userId,String c,String showType,String page_no,String page_size,String deviceId) {
        iPersonView.showLoading("");
        Callback<BaseDataBean<VidePersonBean>> workCallback = new Callback<BaseDataBean<VidePersonBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<VidePersonBean>> call, Response<BaseDataBean<VidePersonBean>> response) {
                iPersonView.hideLoading();
                // An error status gives a null body, which is skipped here rather than reaching the
                // failure callback.
                if (response.body() != null) iPersonView.shoWorkData(response.body().data);
            }

            @Override
            public void onFailure(Call<BaseDataBean<VidePersonBean>> call, Throwable t) {
                iPersonView.hideLoading();
            }
        };
        personModel.getWorkList(userId,c,showType,page_no,page_size,deviceId,workCallback);
    }

    //点赞与取消点
    @Override
    public void getPraiseOrNotData(String praise_type, String id, final String type,final int position) {
        iPersonView.showLoading("");
        final Callback<BaseDataBean<Integer>>callback = new Callback<BaseDataBean<Integer>>() {
            @Override
            public void onResponse(Call<BaseDataBean<Integer>> call, Response<BaseDataBean<Integer>> response) {
                iPersonView.hideLoading();
                if (response.body() != null && response.body().data != null) iPersonView.showPraiseResult(response.body().data,position);
            }

            @Override
            public void onFailure(Call<BaseDataBean<Integer>> call, Throwable t) {
                iPersonView.hideLoading();
                // getMessage() can return null for some throwables, so showFail may receive null.
                iPersonView.showFail(t.getMessage());
            }
        };
        personModel.getPraiseOrNot(praise_type,id,type,callback);
    }
    //获取删除的数据
    @Override
    public void getDelPlay(String paragraph_id,final int position) {
        Callback<BaseDataBean<String>> rxObserver=new Callback<BaseDataBean<String>>() {
            @Override
            public void onResponse(Call<BaseDataBean<String>> call, Response<BaseDataBean<String>> response) {
                iPersonView.showDelResult(response.body(),position);
            }

            @Override
            public void onFailure(Call<BaseDataBean<String>> call, Throwable t) {
                iPersonView.showFail(t.getMessage());
            }
        };
        personModel.getDelPlay(paragraph_id,rxObserver);
    }
    //获取取消感兴趣的数据
    @Override
    public void getAddNotLikePlay(String paragraph_id,final int position) {
        Callback<BaseDataBean<String>> rxObserver=new Callback<BaseDataBean<String>>() {
            @Override
            public void onResponse(Call<BaseDataBean<String>> call, Response<BaseDataBean<String>> response) {
                iPersonView.ShowNotLiketResult(response.body(),position);
            }

            @Override
            public void onFailure(Call<BaseDataBean<String>> call, Throwable t) {
                iPersonView.showFail(t.getMessage());
            }
        };
        personModel.getAddNotLikePlay(paragraph_id,rxObserver);
    }

    @Override
    public void getCancelPullBlack(long user_id) {
        Callback<PullBlackBean> workCallback=new Callback<PullBlackBean>() {
            @Override
            public void onResponse(Call<PullBlackBean> call, Response<PullBlackBean> response) {
                PullBlackBean body = response.body();
                // getData() is stored in an int once a missing body or boxed null is ruled out.
                Integer boxed = body == null ? null : body.getData();
                if (boxed == null) return;
                int data = boxed;
                iPersonView.showCancelPullBlack(data);
            }

            @Override
            public void onFailure(Call<PullBlackBean> call, Throwable t) {
                // Failure is only logged; the view is never told.
                Log.e("/////",String.valueOf(t.getMessage()));
            }
        };
        personModel.getCancelPullBlackInfo(user_id,workCallback);
    }
}
