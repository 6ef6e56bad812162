/*
 * Connects the works screens to OpusModel. Each public method stores the current view from
 * getView() in the shared iOpusView field, builds one callback, and starts one model request whose
 * reply is routed to that view. Two callback styles are mixed here. RxObserver subclasses report
 * through onFaile and onSuccess and are passed to addDisposable. Plain Retrofit Callbacks are not
 * registered. The callbacks read the iOpusView field when they fire rather than keeping a local
 * copy, so a reply reaches whichever view the most recent call stored.
 */
package com.brivinex.cosfun.ui.cosfun.presenter;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.BlindResp;
import com.brivinex.cosfun.bean.CommBackBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.FoundAtBean;
import com.brivinex.cosfun.bean.HomeBean;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.cosfun.contract.OpusContract;
import com.brivinex.cosfun.ui.cosfun.imodel.OpusModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpusPresenter extends BasePresenter<OpusContract.IOpusView> implements OpusContract.IOpusPresenter {

    /**
     * Created once in the constructor and reused by every request method, so all network work in
     * this class goes through this single model instance.
     */
    OpusModel opusModel = null;

    /**
     * Shared by all methods and reassigned at the start of each one; no method keeps its own
     * reference for its callbacks.
     */
    OpusContract.IOpusView iOpusView = null;

    public OpusPresenter(){
        opusModel = new OpusModel();
    }

    /**
     * 获取作品列表
     */
    @Override
    public void getOpusList(String page_no) {
        iOpusView = getView();
        // RxObserver is given this presenter; of the code and message passed to onFaile, only the
        // message is forwarded to the view.
        RxObserver<HomeBean> rxObserver = new RxObserver<HomeBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(HomeBean userBean) {
                // Only getVideoInfoList() of the HomeBean reaches the view, not the whole response
                // object.
                iOpusView.showLogonResult(userBean.getVideoInfoList());
            }
        };

       // The current time in milliseconds turned into decimal text, for example 1712345678901
       // becomes "1712345678901". A new value is built for each call, so two page requests never
       // reuse a stale one.
       String dateStr = System.currentTimeMillis()+"";

        // Only page_no comes from the caller; the second argument is fixed at "15" and the fourth
        // is a fixed literal, the same shape getFocusOpusList sends.
        opusModel.getOpusList(page_no,"15",dateStr,"",rxObserver);
        // Registered through BasePresenter's addDisposable, as every RxObserver in this class is;
        // the plain Callback requests are not.
        addDisposable(rxObserver);

    }

    /**
     * 关注、取关视频作者
     * @param follow_id
     */
    @Override
    public void loginFollowFans(String follow_id) {
        iOpusView = getView();
        // A plain Retrofit Callback rather than an RxObserver, so this handler has to deal with an
        // error status itself and is not passed to addDisposable.
        Callback<BaseDataBean<FollowBean>> rxObserver = new Callback<BaseDataBean<FollowBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<FollowBean>> call, Response<BaseDataBean<FollowBean>> response) {
                // A response with no body, such as an error status, makes body() return null, and
                // is reported to the view; failures go to onFailure and are ignored.
                if (response.body() == null) {
                    iOpusView.showFail(response.message());
                    return;
                }
                // Only the data field of the wrapper is passed on, with no null check on data
                // itself.
                iOpusView.getFollowResult(response.body().data);
            }

            @Override
            public void onFailure(Call<BaseDataBean<FollowBean>> call, Throwable t) {

            }
        };
        opusModel.getFollowNotification(follow_id,rxObserver);

    }

    /**
     * 评分
     */
    @Override
    public void grade(String video_id, long timestamp, int video_time) {
        iOpusView = getView();
        // Neither handler touches the view, so a grade request produces no feedback on success or
        // on failure.
        Callback<BaseDataBean<String>> rxObserver = new Callback<BaseDataBean<String>>() {
            @Override
            public void onResponse(Call<BaseDataBean<String>> call, Response<BaseDataBean<String>> response) {

            }

            @Override
            public void onFailure(Call<BaseDataBean<String>> call, Throwable t) {

            }
        };

        // video_id, timestamp and video_time go to the model unchanged.
        opusModel.getGrade(video_id,timestamp,video_time,rxObserver);
    }

    /**
     * 删除
     * @param video_id
     */
    @Override
    public void del(String video_id) {
        iOpusView = getView();
        // As with grade, both handlers are empty, so the view is never told whether the delete
        // went through.
        Callback<BaseDataBean<String>> rxObserver = new Callback<BaseDataBean<String>>() {
            @Override
            public void onResponse(Call<BaseDataBean<String>> call, Response<BaseDataBean<String>> response) {

            }

            @Override
            public void onFailure(Call<BaseDataBean<String>> call, Throwable t) {

            }
        };

        opusModel.getDel(video_id,rxObserver);
    }

    /**
     * 发现页
     * @param activityId
     * @param sortType
     * @param page_no
     * @param page_size
     */
    @Override
    public void getActivityVideoList(int activityId, String sortType, int page_no, int page_size) {
        iOpusView = getView();
        // The whole FoundAtBean goes to showFound. The feed methods, by contrast, unwrap a list
        // first.
        RxObserver<FoundAtBean> rxObserver = new RxObserver<FoundAtBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(FoundAtBean userBean) {
                iOpusView.showFound(userBean);
            }
        };

        // page_no and page_size travel as ints here, while the other paging methods in this class
        // send them as strings.
        opusModel.getVList(activityId,sortType,page_no,page_size,rxObserver);
        addDisposable(rxObserver);
    }

    /**
     * 获取用户状态
     */
    @Override
    public void getBlindPhone() {
        iOpusView = getView();
        RxObserver<BlindResp> rxObserver = new RxObserver<BlindResp>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(BlindResp userBean) {
                // The BlindResp is forwarded whole; the view decides what the state means.
                iOpusView.showState(userBean);
            }
        };

        opusModel.getCheckBlind(rxObserver);
        addDisposable(rxObserver);

    }

    /**
     * 加入合作
     * @param video_id
     */
    @Override
    public void getJoin(long video_id) {
        iOpusView = getView();
        // Uses the same BlindResp type as getBlindPhone, but success goes to showJoinAdd instead
        // of showState.
        RxObserver<BlindResp> rxObserver = new RxObserver<BlindResp>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(BlindResp userBean) {
                iOpusView.showJoinAdd(userBean);
            }
        };

        opusModel.getAddJoin(video_id,rxObserver);
        addDisposable(rxObserver);
    }

    /**
     * 作品关注、取消关注作者
     * @param workId
     * @param c
     * @param deviceId
     * @param type
     */
    @Override
    public void getOpusAttention(String workId,String c, String deviceId,String type) {
        iOpusView = getView();
        // onSuccess is empty, so a successful attention change leads to no view call; only a
        // failure reaches showFail.
        RxObserver<BaseDataBean<String>> rxObserver = new RxObserver< BaseDataBean<String>>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess( BaseDataBean<String> stringBaseDataBean) {
            }
        };

        opusModel.getOpusAttention(workId,c,deviceId,type,rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getOpusAttentionList(String page_no, String page_size, String deviceId, String c) {
        iOpusView = getView();
        // Same shape as getOpusAttention: the success payload is dropped and only errors reach the
        // view.
        RxObserver<BaseDataBean<String>> rxObserver = new RxObserver< BaseDataBean<String>>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess( BaseDataBean<String> stringBaseDataBean) {
            }
        };
        opusModel.getOpusAttentionList(page_no,page_size,deviceId,c,rxObserver);
        addDisposable(rxObserver);
    }


    /**
     * 作品点赞、取消点赞
     * @param workId
     * @param c
     * @param deviceId
     * @param type
     */
    @Override
    public void getOpusZan(String workId, String c, String deviceId,String type) {
        iOpusView = getView();
        // showSendResult receives a tag that tells the view which action finished: 0 here for a
        // work like, 1 in getCommZan, and 2 in getLoseInterest.
        RxObserver<CommBackBean> rxObserver = new RxObserver<CommBackBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(CommBackBean stringBaseDataBean) {

                iOpusView.showSendResult(0);
            }
        };

        opusModel.getOpusZan(workId,c,deviceId,type,rxObserver);
        addDisposable(rxObserver);
    }

    /**
     * 评论点赞、取消点赞
     * @param workId
     * @param c
     * @param deviceId
     * @param type
     */
    @Override
    public void getCommZan(String workId, String c, String deviceId, String type) {
        iOpusView = getView();
        // Mirrors getOpusZan, but the reply type is BaseDataBean<String> and the success tag is 1.
        RxObserver<BaseDataBean<String>> rxObserver = new RxObserver< BaseDataBean<String>>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess( BaseDataBean<String> stringBaseDataBean) {

                iOpusView.showSendResult(1);
            }
        };

        opusModel.getCommmZan(workId,c,deviceId,type,rxObserver);
        addDisposable(rxObserver);
    }

    /**
     * 不感兴趣
     * @param workId
     * @param timestamp
     */
    @Override
    public void getLoseInterest(String workId, String timestamp) {
        iOpusView = getView();
        // Success sends tag 2, so the view can tell this apart from the two like actions.
        RxObserver<CommBackBean> rxObserver = new RxObserver<CommBackBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(CommBackBean stringBaseDataBean) {
                iOpusView.showSendResult(2);
            }
        };

        // The third argument is always the literal "1"; callers choose only workId and timestamp.
        opusModel.getLoseInterest(workId,timestamp,"1",rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getCostarVideoInfo(String video_info_id) {
        iOpusView = getView();
        RxObserver<JoinCostarBean> rxObserver = new RxObserver<JoinCostarBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(JoinCostarBean showCostarVideoResult) {
                // The JoinCostarBean is passed to the view without any change.
                iOpusView.showCostarVideoResult(showCostarVideoResult);
            }
        };

        opusModel.getCostarVideoInfo(video_info_id,rxObserver);
        addDisposable(rxObserver);
    }

    /**
     * 获取关注视频列表数据
     *
     * @param page_no
     */
    @Override
    public void getFocusOpusList(String page_no) {
        iOpusView = getView();
        // Same flow as getOpusList, but it calls getFoucsOpusList and builds its own timestamp.
        RxObserver<HomeBean> rxObserver = new RxObserver<HomeBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(HomeBean userBean) {
                iOpusView.showLogonResult(userBean.getVideoInfoList());
            }
        };

        // Built here rather than shared with getOpusList, so each request carries the time of its
        // own call.
        String dateStr = System.currentTimeMillis()+"";

        opusModel.getFoucsOpusList(page_no,"15",dateStr,"",rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getVideoInfoData(String videoId) {
        iOpusView = getView();
        RxObserver<OpusBean> rxObserver = new RxObserver<OpusBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(OpusBean opusBean) {
                // The OpusBean goes to showVideoInfo unchanged; the failure path is the same as in
                // every RxObserver method.
                iOpusView.showVideoInfo(opusBean);
            }
        };
        opusModel.getVideoInfo(videoId,rxObserver);
        addDisposable(rxObserver);

    }

    /**
     * 喜圃随拍列表
     * @param paragraph_id
     */
    @Override
    public void getXiPuVideoListList(String paragraph_id,String pageNo,String type) {
        iOpusView = getView();
        // This observer is typed to HomeBean.DataBean, so the view gets the whole data object
        // through the showLogonResult variant that accepts it, not the video list that getOpusList
        // sends.
        RxObserver<HomeBean.DataBean> rxObserver = new RxObserver<HomeBean.DataBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iOpusView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(HomeBean.DataBean dataBean) {
                iOpusView.showLogonResult(dataBean);
            }
        };
        // pageNo is already a String, so +"" only matters for null: a null pageNo is sent as the
        // text "null".
        opusModel.getXiPuVideoListList(paragraph_id,pageNo+"",type,rxObserver);
        addDisposable(rxObserver);
    }

    /**
     * 个人中心作品
     * @param userId
     * @param c
     * @param showType
     * @param page_no
     * @param page_size
     * @param deviceId
     */
    @Override
    public void getILikeVideoListList(long userId, String c, String showType, String page_no, String page_size, String deviceId) {
        iOpusView = getView();
        // The only method in this class that shows a loading indicator, so both handlers below
        // must clear it.
        iOpusView.showLoading("");
        // A plain Callback, so nothing is passed to addDisposable for this request.
        Callback<BaseDataBean<HomeBean.DataBean>> workCallback = new Callback<BaseDataBean<HomeBean.DataBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<HomeBean.DataBean>> call, Response<BaseDataBean<HomeBean.DataBean>> response) {
                iOpusView.hideLoading();
                // When the body is null, the view gets null after hideLoading has already run.
                iOpusView.shoWorkData(response.body() == null ? null : response.body().data);
            }

            @Override
            public void onFailure(Call<BaseDataBean<HomeBean.DataBean>> call, Throwable t) {
                // A failure only clears the indicator; shoWorkData is not called.
                iOpusView.hideLoading();
            }
        };

        // The request goes to the model's getWorkList, and its result is delivered through
        // shoWorkData.
        opusModel.getWorkList(userId,c,showType,page_no,page_size,deviceId,workCallback);
    }

}
