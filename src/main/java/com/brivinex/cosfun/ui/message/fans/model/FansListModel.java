/*
 * Fetches fan notifications, follows or unfollows a user, and reports fans notifications as read.
 * Each method builds a request from the object returned by doRxRequest() and composes
 * RxSchedulers.io_main(). It then subscribes the caller's observer, so the result reaches that
 * observer instead of being returned.
 */
package com.brivinex.cosfun.ui.message.fans.model;

import com.brivinex.cosfun.bean.FansNotificationBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class FansListModel extends BaseModel implements IFansListModel {

    @Override
    public void getFollowNotification(String id, RxObserver<FollowBean> observer) {
        doRxRequest().getFollowPerson(id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
    @Override
    public void getNoFollowNotification(String id, RxObserver<FollowBean> observer) {
        doRxRequest().getNoFollow(id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
    @Override
    public void getFansNotification(String maxId, int tag, RxObserver<FansNotificationBean> observer) {
        // The fixed 15 is passed as the third request argument alongside maxId and tag; callers
        // cannot change it through this method.
        doRxRequest().getFansNotification(maxId,tag,15)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);

    }
    @Override
    public void getReadNotification(int maxId, RxObserver<Integer> observer) {
        // The category is hard-coded to "FANS", so only the fans message type is reported as read
        // up to maxId.
        doRxRequest().getReadReslt("FANS", maxId)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);

    }
}
