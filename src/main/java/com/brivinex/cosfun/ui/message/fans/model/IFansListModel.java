/*
 * Declares the contract for the fans-list requests: loading a page of notifications, marking them
 * read, and following or unfollowing a user, each answered through an RxObserver.
 */
package com.brivinex.cosfun.ui.message.fans.model;

import com.brivinex.cosfun.bean.FansNotificationBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface IFansListModel {
    void getFansNotification(String careType,int currentPage, RxObserver<FansNotificationBean> observer);

    void getReadNotification(int mxiD,RxObserver<Integer> observer);

    void getFollowNotification(String string,RxObserver<FollowBean> observer);

    void getNoFollowNotification(String bo,RxObserver<FollowBean> observer);
}
