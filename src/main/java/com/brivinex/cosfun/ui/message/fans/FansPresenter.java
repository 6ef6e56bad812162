/*
 * Relays four fan-related requests from the view to FansListModel: follow, unfollow, one page of
 * fan notifications, and marking notices read. Each request method builds an RxObserver bound to
 * this presenter, starts the model call with it, and registers it through addDisposable.
 * Successful results go straight to the matching view method. Only the notification list reports
 * failures to the view, passing null data so the view also receives a result on failure.
 */
package com.brivinex.cosfun.ui.message.fans;

import com.brivinex.cosfun.bean.FansNotificationBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.message.fans.model.FansListModel;

public class FansPresenter extends BasePresenter<FansContract.IFansView> implements FansContract.IFansPresenter{
    /**
     * Set from getView() at the start of every request method; callbacks read this field when they
     * fire, so they use whichever view the most recent request fetched.
     */
    FansContract.IFansView view;
    private final FansListModel fansListModel = new FansListModel();
    @Override
    public void loginFollowFans(String s) {
        view = getView();
        RxObserver<FollowBean> followBeanRxObserver = new RxObserver<FollowBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {

            }

            @Override
            protected void onSuccess(FollowBean followBean) {
                view.getFollowResult(followBean);
            }
        };
        fansListModel.getFollowNotification(s, followBeanRxObserver);
        // Registering the observer with the base presenter lets it be disposed together with the
        // presenter's other subscriptions.
        addDisposable(followBeanRxObserver);
    }

    @Override
    public void loginNoFollow(String s) {
        view = getView();
        RxObserver<FollowBean> followBeanRxObserver = new RxObserver<FollowBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {

            }

            @Override
            protected void onSuccess(FollowBean followBean) {
                view.getNoFollowResult(followBean);
            }
        };
        fansListModel.getNoFollowNotification(s, followBeanRxObserver);
        addDisposable(followBeanRxObserver);

    }

    @Override
    public void loginFansNotification(String type,int page) {
        view = getView();
        RxObserver<FansNotificationBean> fansNotificationBeanRxObserver = new RxObserver<FansNotificationBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                view.showFail(errorMsg);
                // Following the message with null data gives the view a result for this page even
                // though the request failed.
                view.getShowFansData(null);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs the base observer's handling first, then null is delivered,
                // as in onFaile.
                super.onError(e);
                view.getShowFansData(null);
            }

            @Override
            protected void onSuccess(FansNotificationBean fansNotificationBean) {
                view.getShowFansData(fansNotificationBean);
            }
        };
        // type and page are passed to the model unchanged.
        fansListModel.getFansNotification(type,page, fansNotificationBeanRxObserver);
        addDisposable(fansNotificationBeanRxObserver);
    }

    @Override
    public void loginReadNotice(int maxid) {
        view = getView();
        RxObserver<Integer> integerRxObserver = new RxObserver<Integer>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {

            }

            @Override
            protected void onSuccess(Integer result) {
                view.showReadResult(result);
            }
        };
        // The Integer that the model delivers for maxid is passed to showReadResult as-is.
        fansListModel.getReadNotification(maxid, integerRxObserver);
        addDisposable(integerRxObserver);
    }
}
