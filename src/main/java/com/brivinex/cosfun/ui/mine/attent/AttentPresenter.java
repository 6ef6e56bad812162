/*
 * Turns follow, unfollow and list requests from the view into AttentListModel calls and forwards
 * each successful result to the view. Every call creates an RxObserver that is given this
 * presenter, starts the request through the model, then registers the observer with addDisposable.
 * The tapped row's position is carried through the follow callbacks unchanged.
 */
package com.brivinex.cosfun.ui.mine.attent;

import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.bean.AttentRecommendbean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;

import java.util.List;

public class AttentPresenter extends BasePresenter<AttentContract.IAttentView> implements AttentContract.IAttentPresenter {
    /**
     * Re-read from getView() at the start of each request and shared by all pending callbacks. A
     * callback therefore uses whichever view was fetched by the most recent request, not the one
     * current when its own request began.
     */
    AttentContract.IAttentView view;
    private final AttentListModel attentListModel;

    public AttentPresenter() {
        attentListModel = new AttentListModel();
    }

    @Override
    public void loginFollowFans(String to_id, int position) {
        view = getView();
        // The position is captured by this callback, so getFollowResult reports the row that was
        // tapped even if other requests finish first.
        RxObserver<FollowBean> rxObserver = new RxObserver<FollowBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {

            }

            @Override
            protected void onSuccess(FollowBean data) {
                view.getFollowResult(data, position);
            }
        };
        attentListModel.getFollowNotification(to_id,rxObserver);
        // The model has already subscribed this observer, so it is handed to addDisposable while
        // the request is in flight.
        addDisposable(rxObserver);
    }

    @Override
    public void loginNoFollow(String to_id, int position) {
        view = getView();
        RxObserver<FollowBean> rxObserver = new RxObserver<FollowBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {

            }

            @Override
            protected void onSuccess(FollowBean data) {
                // Follows the same flow as loginFollowFans but reports through getNoFollowResult.
                view.getNoFollowResult(data, position);

            }
        };
        attentListModel.getNoFollowNotification(to_id,rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getAttentList(String follower_id,int currentPage) {
        view = getView();
        RxObserver<AttentFansbean> rxObserver = new RxObserver<AttentFansbean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {

            }

            @Override
            protected void onSuccess(AttentFansbean data) {
                // Fans and followed lists both go to getShowListData(AttentFansbean), so the view
                // cannot tell from the call which list was requested.
                view.getShowListData(data);
            }
        };
        attentListModel.getAttentList(follower_id,currentPage,rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getReList() {
        view = getView();
        RxObserver<List<AttentRecommendbean>> rxObserver = new RxObserver<List<AttentRecommendbean>>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {

            }

            @Override
            protected void onSuccess(List<AttentRecommendbean> data) {
                // The recommendation list is delivered through the List overload of
                // getShowListData.
                view.getShowListData(data);
            }
        };
        attentListModel.getReList(rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getFansList(String follower_id,int currentPage) {
        view = getView();
        RxObserver<AttentFansbean> rxObserver = new RxObserver<AttentFansbean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {

            }

            @Override
            protected void onSuccess(AttentFansbean data) {
                view.getShowListData(data);
            }
        };
        attentListModel.getFansList(follower_id,currentPage,rxObserver);
        addDisposable(rxObserver);
    }

}
