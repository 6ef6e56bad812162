/*
 * Drives the play list screen by linking PlayModel results to the list view. Most request methods
 * fetch the view from BasePresenter only when mView is still null, so a view passed to the
 * constructor stays in use. getDelPlay and getAddNotLikePlay instead always overwrite mView with
 * getView(). Each method builds an RxObserver that forwards success or failure to mView, hands it
 * to the model (which subscribes immediately), and then registers it with addDisposable. Failure
 * handling varies by request: some show the message, the duration report calls showTimeFail,
 * unfollow only logs, and follow ignores it.
 */
package com.brivinex.cosfun.ui.message.geneal.presenter;

import android.util.Log;

import com.brivinex.cosfun.bean.DataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.message.geneal.model.PlayModel;

public class PlayPresenter extends BasePresenter<PlayContract.IPlayView> implements PlayContract.IPlayPresenter {

    private PlayModel mModel = new PlayModel();
    /**
     * Either set by the one-argument constructor or filled lazily from getView(). The two
     * delete-style methods replace it on every call.
     */
    private PlayContract.IPlayView mView;
    /**
     * With this constructor mView starts null, so the first request fills it from getView(); a
     * view must already be attached by then.
     */
    public PlayPresenter() {
    }

    /**
     * Stores the view and attaches it in the same step, so getView() and mView refer to the same
     * view from the start.
     */
    public PlayPresenter(PlayContract.IPlayView iPlayView) {
        mView = iPlayView;
        attachView(mView);
    }

    @Override
    public void getPlayData(int pageNo,int pageSize) {
        // The lazy fetch happens only once; later calls keep the same view even if getView() would
        // now return another.
        if(mView == null){
            mView  = getView();
        }
        RxObserver<PlayBean> rxObserver = new RxObserver<PlayBean>(this) {
            @Override
            protected void onFaile(int code,String errMessage) {
                mView.showFail(errMessage);
            }

            @Override
            protected void onSuccess(PlayBean data) {
                mView.showPlayData(data);
            }
        };
        // Both paging ints are sent as decimal strings, for example 1 and 10 become "1" and "10".
        mModel.getPlayList(String.valueOf(pageNo),String.valueOf(pageSize), rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getPraiseOrNotData(String praise_type, String object_id, String paragraph_id) {
        if(mView == null){
            mView = getView();
        }
        RxObserver<Integer> rxObserver = new RxObserver<Integer>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {
                mView.showFail(errMessage);
            }

            @Override
            protected void onSuccess(Integer data) {
                mView.showPraiseResult(data);
            }
        };
        mModel.getPraiseOrNot(praise_type, object_id, paragraph_id, rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getPlayLongTime(String paragraph_id, String time_length) {
        if(mView==null){
            mView = getView();
        }
        RxObserver<DataBean> rxObserver = new RxObserver<DataBean>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {
                // The code and message are dropped; the view only learns that the duration report
                // failed.
                mView.showTimeFail();
            }

            @Override
            protected void onSuccess(DataBean data) {
                mView.showLongTime(data);
            }
        };

        // paragraph_id and time_length are forwarded as strings, unchanged.
        mModel.getDataLongTime(paragraph_id, time_length, rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void loginFollowFans(String follow_id) {
        if(mView==null){
            mView = getView();
        }
        RxObserver<FollowBean> mObject = new RxObserver<FollowBean>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {

            }

            @Override
            protected void onSuccess(FollowBean data) {
                mView.getFollowResult(data);
            }
        };
        mModel.getFollowNotification(follow_id,mObject);
        addDisposable(mObject);
    }

    @Override
    public void loginNoFollow(String follow_id) {
        if(mView==null){
            mView = getView();
        }
        RxObserver<FollowBean> mObject = new RxObserver<FollowBean>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {
                // An unfollow failure is only logged under the tag "ERROR"; the view is not
                // notified.
                Log.e("ERROR",errMessage);
            }

            @Override
            protected void onSuccess(FollowBean data) {

                mView.getNoFollowResult(data);
            }
        };
        mModel.getNoFollowNotification(follow_id,mObject);
        addDisposable(mObject);
    }

    @Override
    public void getDelPlay(String paragraph_id) {
        // Unlike the methods above, this always replaces mView. This also changes the view used by
        // pending callbacks of other requests.
        mView = getView();
        RxObserver<String> rxObserver = new RxObserver<String>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {
                mView.showFail(errMessage);
            }

            @Override
            protected void onSuccess(String data) {
                mView.showDelResult(data);
            }
        };
        mModel.getDelPlay(paragraph_id, rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getAddNotLikePlay(String paragraph_id) {
        // Also always replaces mView, with the same effect on pending callbacks as getDelPlay.
        mView = getView();
        RxObserver<String> rxObserver = new RxObserver<String>(this) {
            @Override
            protected void onFaile(int code, String errMessage) {
                mView.showFail(errMessage);
            }

            @Override
            protected void onSuccess(String data) {
                mView.ShowNotLiketResult(data);
            }
        };
        mModel.getAddNotLikePlay(paragraph_id, rxObserver);
        addDisposable(rxObserver);
    }
}
