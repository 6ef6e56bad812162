/*
 * Backs a user profile screen. Each method makes one PersonCenterModel request with a plain
 * Retrofit Callback and reports to the view that was passed to the constructor. Every method
 * except getPersonInfo calls showLoading first, and every method calls hideLoading in both
 * onResponse and onFailure, so the indicator is cleared after an error status or an outright
 * failure too. Results reach the view only for profile info, blacklist state and follow changes.
 * The paragraph and work list requests only toggle the indicator.
 */
package com.brivinex.cosfun.ui.cosfun.presenter;

import android.util.Log;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.ParagraphBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.bean.VidePersonBean;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.cosfun.contract.PersonCenterContract;
import com.brivinex.cosfun.ui.cosfun.imodel.PersonCenterModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonCenterPresenter extends BasePresenter<PersonCenterContract.IPersonCenterView> implements PersonCenterContract.IPersonInfo {
    /**
     * Created once in the constructor; every request in this class goes through it.
     */
    PersonCenterModel personCenterModel = null;
    /**
     * Set by the constructor rather than from getView(), and not reassigned anywhere in this
     * class, so all callbacks report to that one view.
     */
    PersonCenterContract.IPersonCenterView iPersonCenterView = null;
    public PersonCenterPresenter(PersonCenterContract.IPersonCenterView iPersonCenterView) {
        personCenterModel = new PersonCenterModel();
        this.iPersonCenterView = iPersonCenterView;
    }

    /**
     * 获取用户信息
     *
     * @param profileId
     */
    @Override
    public void getPersonInfo(long profileId) {
        Callback<BaseDataBean<PersonBean>> callback = new Callback<BaseDataBean<PersonBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<PersonBean>> call, Response<BaseDataBean<PersonBean>> response) {
                // hideLoading runs here even though this method never calls showLoading.
                iPersonCenterView.hideLoading();
                // The whole wrapper is forwarded without a check; for an error status it is null,
                // so showLogonResult receives null.
                iPersonCenterView.showLogonResult(response.body());
            }

            @Override
            public void onFailure(Call<BaseDataBean<PersonBean>> call, Throwable t) {
                iPersonCenterView.hideLoading();
            }
        };
        personCenterModel.getPersonInfo(profileId, callback);
    }

    /**
     * 获取合辑列表
     *
     * @param userId
     * @param c
     * @param showType
     * @param page_no
     * @param page_size
     * @param deviceId
     */
    @Override
    public void getParagraphList(long userId, String c, String showType, String page_no, String page_size, String deviceId) {
        iPersonCenterView.showLoading("");
        Callback<BaseDataBean<ParagraphBean>> paraCallback = new Callback<BaseDataBean<ParagraphBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<ParagraphBean>> call, Response<BaseDataBean<ParagraphBean>> response) {
                // The ParagraphBean reply is not read; only the indicator is cleared.
                iPersonCenterView.hideLoading();
            }

            @Override
            public void onFailure(Call<BaseDataBean<ParagraphBean>> call, Throwable t) {
                iPersonCenterView.hideLoading();
            }
        };
        personCenterModel.getParagraphList(userId, c, showType, page_no, page_size, deviceId, paraCallback);
    }

    /**
     * 获取作品列表
     *
     * @param userId
     * @param c
     * @param showType
     * @param page_no
     * @param page_size
     * @param deviceId
     */
    @Override
    public void getWorkList(long userId, String c, String showType, String page_no, String page_size, String deviceId) {
        iPersonCenterView.showLoading("");
        Callback<BaseDataBean<VidePersonBean>> workCallback = new Callback<BaseDataBean<VidePersonBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<VidePersonBean>> call, Response<BaseDataBean<VidePersonBean>> response) {
                // As in getParagraphList, the VidePersonBean reply is dropped and only the
                // indicator changes.
                iPersonCenterView.hideLoading();
            }

            @Override
            public void onFailure(Call<BaseDataBean<VidePersonBean>> call, Throwable t) {
                iPersonCenterView.hideLoading();
            }
        };

        personCenterModel.getWorkList(userId, c, showType, page_no, page_size, deviceId, workCallback);
    }

    /**
     * 查看是否拉黑
     *
     * @param user_id
     */
    @Override
    public void getReadPullBlackState(int user_id) {
        iPersonCenterView.showLoading("");
        Callback<PullBlackBean> workCallback = new Callback<PullBlackBean>() {
            @Override
            public void onResponse(Call<PullBlackBean> call, Response<PullBlackBean> response) {
                iPersonCenterView.hideLoading();
                // This handler checks the response and body for null before reading data; a null
                // body or data skips the view update.
                if (null != response) {
                    PullBlackBean body = response.body();
                    if (null != body && null != body.getData()) {
                        // getData() returns a reference type, which the null check above requires,
                        // and it is unboxed to int only after that check passes.
                        int data = body.getData();
                        iPersonCenterView.showReadPullBlackStateResult(data);
                    }
                }
            }


            @Override
            public void onFailure(Call<PullBlackBean> call, Throwable t) {
                iPersonCenterView.hideLoading();

            }
        };
        personCenterModel.getReadPullBlackStateInfo(user_id, workCallback);
    }

    /**
     * 加入黑名单
     *
     * @param user_id
     */
    @Override
    public void getPullBlack(int user_id) {
        iPersonCenterView.showLoading("");
        Callback<PullBlackBean> workCallback = new Callback<PullBlackBean>() {
            @Override
            public void onResponse(Call<PullBlackBean> call, Response<PullBlackBean> response) {
                iPersonCenterView.hideLoading();
                // A null body or data skips the view update.
                PullBlackBean body = response.body();
                if (null != body && null != body.getData()) {
                    int data = body.getData();
                    // Unlike getReadPullBlackState, this handler does not check response itself
                    // before reading its body.
                    iPersonCenterView.showPullBlackResult(data);
                }
            }

            @Override
            public void onFailure(Call<PullBlackBean> call, Throwable t) {
                iPersonCenterView.hideLoading();

            }
        };
        personCenterModel.getPullBlackInfo(user_id, workCallback);
    }

    /**
     * 移出黑名单
     *
     * @param user_id
     */
    @Override
    public void getCancelPullBlack(int user_id) {
        iPersonCenterView.showLoading("");
        Callback<PullBlackBean> workCallback = new Callback<PullBlackBean>() {
            @Override
            public void onResponse(Call<PullBlackBean> call, Response<PullBlackBean> response) {
                iPersonCenterView.hideLoading();
                PullBlackBean body = response.body();
                if (null != body && null != body.getData()) {
                    int data = body.getData();
                    // The same guarded unboxing as getPullBlack; the value goes to
                    // showCancelPullBlack.
                    iPersonCenterView.showCancelPullBlack(data);
                }
            }

            @Override
            public void onFailure(Call<PullBlackBean> call, Throwable t) {
                iPersonCenterView.hideLoading();
                // String.valueOf turns a null exception message into the text "null" before it is
                // logged.
                Log.e("/////", String.valueOf(t.getMessage()));
            }
        };
        personCenterModel.getCancelPullBlackInfo(user_id, workCallback);
    }

    /**
     * 关注、取关视频作者
     *
     * @param follow_id
     */
    @Override
    public void loginFollowFans(String follow_id) {
        iPersonCenterView.showLoading("");
        Callback<BaseDataBean<FollowBean>> rxObserver = new Callback<BaseDataBean<FollowBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<FollowBean>> call, Response<BaseDataBean<FollowBean>> response) {
                // The result is delivered before hideLoading; a null body skips the delivery.
                if (null != response.body()) {
                    iPersonCenterView.getFollowResult(response.body().data);
                }
                iPersonCenterView.hideLoading();
            }

            @Override
            public void onFailure(Call<BaseDataBean<FollowBean>> call, Throwable t) {
                iPersonCenterView.hideLoading();
            }
        };
        personCenterModel.getFollowNotification(follow_id, rxObserver);
    }

    /**
     * 取关
     *
     * @param follow_id
     */
    @Override
    public void loginNoFollow(String follow_id) {
        iPersonCenterView.showLoading("");
        Callback<BaseDataBean<FollowBean>> rxObserver = new Callback<BaseDataBean<FollowBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<FollowBean>> call, Response<BaseDataBean<FollowBean>> response) {
                // Same order as loginFollowFans: the result is delivered first, then hideLoading
                // runs, so the view handles the result while the indicator is still showing.
                if (null != response.body()) {
                    iPersonCenterView.getNoFollowResult(response.body().data);
                }
                iPersonCenterView.hideLoading();
            }

            @Override
            public void onFailure(Call<BaseDataBean<FollowBean>> call, Throwable t) {
                iPersonCenterView.hideLoading();
            }
        };
        // Only the model call and the view method differ from loginFollowFans.
        personCenterModel.getNoFollowNotification(follow_id, rxObserver);
    }


}
