/*
 * Issues the follow-screen network calls. Each method builds a request from doRxRequest(), applies
 * RxSchedulers.io_main() and subscribes the caller's observer, which then receives the result.
 */
package com.brivinex.cosfun.ui.mine.attent;

import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.bean.AttentRecommendbean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

import java.util.List;

public class AttentListModel extends BaseModel implements IattentListModel {

    @Override
    public void getFollowNotification(String id, RxObserver<FollowBean> callback) {
        // The observer is subscribed inside this method, so the request starts at once.
        // AttentPresenter hands the same observer to addDisposable afterwards.
        doRxRequest().getFollowPerson(id)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getNoFollowNotification(String id, RxObserver<FollowBean> callback) {
        doRxRequest().getNoFollow(id)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getFansList(String follower_id,int currentPage, RxObserver<AttentFansbean> callback) {
        // The page size is fixed at 15 and the page number is passed through unchanged. Arguments
        // go in the order page, size, then user id.
        doRxRequest().getFanList(currentPage,15,follower_id)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getAttentList(String follower_id,int currentPage, RxObserver<AttentFansbean> callback) {
        // Uses the same fixed 15-per-page paging and argument order as getFansList, but on the
        // followed-users request.
        doRxRequest().getAttentList(currentPage,15,follower_id)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getReList(RxObserver<List<AttentRecommendbean>> callback) {
        doRxRequest().getReList("")
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }
}
