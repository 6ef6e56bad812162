/*
 * Contract for a user's works page: paged works, paragraph and liked-paragraph lists, deleting or
 * marking a paragraph as not liked, toggling praise, follow or unfollow, and lifting a block, all
 * through Retrofit callbacks.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.bean.VidePersonBean;

import retrofit2.Callback;

public interface IPersonWorkModel {
    void getWorkList(long userId, String c, String showType, String page_no, String page_size, String deviceId, Callback<BaseDataBean<VidePersonBean>> callback);

    void getDelPlay(String paragraphId, Callback<BaseDataBean<String>> callback);

    void getAddNotLikePlay(String paragraphId, Callback<BaseDataBean<String>> callback);

    void getCancelPullBlackInfo(long user_id, Callback<PullBlackBean> workCallback);

    void getFollowNotification(String id, Callback<BaseDataBean<FollowBean>> callback);

    void getNoFollowNotification(String id, Callback<BaseDataBean<FollowBean>> callback);


    /**
     * Unlike getWorkList, the two paragraph lists take no page or device arguments.
     */
    void getParagraphList(long userId, String c, String showType, Callback<BaseDataBean<PlayBean>> callback);

    void getParagraphLikeList(long userId, String c, String showType, Callback<BaseDataBean<PlayBean>> callback);

    /**
     * status and the paragraph id are sent along with the video id, and the reply carries an
     * Integer payload.
     */
    void getPraiseOrNot(String videoId, String status, String paragarphId, Callback<BaseDataBean<Integer>> callback);
}
