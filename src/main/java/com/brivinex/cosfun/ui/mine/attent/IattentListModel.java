/*
 * Defines the network calls the follow screens need, each delivering its result to the given
 * RxObserver.
 */
package com.brivinex.cosfun.ui.mine.attent;

import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.bean.AttentRecommendbean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.callback.RxObserver;

import java.util.List;

public interface IattentListModel {
   void getFollowNotification(String id, RxObserver<FollowBean> callback);

   /**
    * Although it is named currentPage, this String is used as the target user's id:
    * AttentListModel passes it to getNoFollow the same way getFollowNotification passes its id.
    */
   void getNoFollowNotification(String currentPage, RxObserver<FollowBean> callback);

   void getFansList(String follower_id,int currentPage, RxObserver<AttentFansbean> callback);

   void getAttentList(String follower_id,int currentPage, RxObserver<AttentFansbean> callback);

   void getReList(RxObserver<List<AttentRecommendbean>> callback);

}
