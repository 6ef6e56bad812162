/*
 * Contract for a profile page: profile info, paragraph and work lists, block state, blocking and
 * unblocking, and follow or unfollow. Each is answered through a Retrofit callback.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.ParagraphBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.bean.VidePersonBean;

import retrofit2.Callback;

public interface IPersonCenterModel {
    void getPersonInfo(long profileId, Callback<BaseDataBean<PersonBean>> callback);

    void getParagraphList(long userId, String c, String showType, String page_no, String page_size, String deviceId, Callback<BaseDataBean<ParagraphBean>> callback);

    void getWorkList(long userId, String c, String showType, String page_no, String page_size, String deviceId, Callback<BaseDataBean<VidePersonBean>> callback);

    /**
     * All three block methods here take an int user id, while ICommModel and IPersonWorkModel lift
     * a block with a long.
     */
    void getReadPullBlackStateInfo(int user_id, Callback<PullBlackBean> workCallback);

    void getPullBlackInfo(int user_id, Callback<PullBlackBean> workCallback);

    void getCancelPullBlackInfo(int user_id, Callback<PullBlackBean> workCallback);

    void getFollowNotification(String id, Callback<BaseDataBean<FollowBean>> callback);

    void getNoFollowNotification(String id, Callback<BaseDataBean<FollowBean>> callback);

}
