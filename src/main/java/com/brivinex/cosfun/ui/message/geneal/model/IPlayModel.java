/*
 * Declares the network operations behind the play list and play detail screens: paging, details,
 * comments, deletion, "not like", praise, duration reporting, follow/unfollow, and cancelling a
 * block. Every method is asynchronous and returns nothing; results reach the caller through the
 * observer or callback it passes in. All methods but the last take an RxObserver typed to the
 * response bean, and ids and paging values travel as strings.
 */
package com.brivinex.cosfun.ui.message.geneal.model;

import com.brivinex.cosfun.bean.DataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.ParagraphComment;
import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.bean.PlayCommont;
import com.brivinex.cosfun.bean.PlayDetailsBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.callback.RxObserver;

import retrofit2.Callback;

public interface IPlayModel {
    void getPlayList(String pageNo, String pageSize, RxObserver<PlayBean> observer);

    void getPlayDetails(String id, RxObserver<PlayDetailsBean> observer);

    void getPlayDetailsCommontList(String id, String pageNo, String pageSize, RxObserver<PlayCommont> observer);

    void getAddPlay(String id, RxObserver<String> observer);

    void getDelPlay(String paragraph_id, RxObserver<String> observer);

    void getAddNotLikePlay(String paragraph_id, RxObserver<String> observer);

    void getPraiseOrNot(String praise_type, String object_id, String paragraph_id, RxObserver<Integer> observer);

    void getDataLongTime(String paragraph_id, String time_length, RxObserver<DataBean> observer);

    void getAddPlayComment(String paragraph_id, String comment_type, String comment_info, String comment_object_id, RxObserver<ParagraphComment> observer);

    void getFollowNotification(String follow_id, RxObserver<FollowBean> observer);

    void getNoFollowNotification(String follow_id, RxObserver<FollowBean> observer);

    /**
     * The one operation that takes a Retrofit Callback instead of an RxObserver, and the only one
     * whose id is a long rather than a string.
     */
    void getCancelPullBlackInfo(long user_id, Callback<PullBlackBean> workCallback);

}
