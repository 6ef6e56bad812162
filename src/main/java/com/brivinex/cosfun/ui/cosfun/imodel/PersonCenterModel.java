/*
 * Backs the profile page. Most methods forward to BaseModel's request service and enqueue the call
 * with the caller's Retrofit callback. int user ids are converted to text for the block endpoints,
 * while profile and work requests keep long ids. Follow and unfollow go to separate service calls
 * that both report a FollowBean.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.ParagraphBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.bean.VidePersonBean;
import com.brivinex.cosfun.mvp.module.BaseModel;

import retrofit2.Callback;

public class PersonCenterModel extends BaseModel implements IPersonCenterModel {
    @Override
    public void getPersonInfo(long profileId, Callback<BaseDataBean<PersonBean>> callback) {
        // profileId is passed as a long without conversion.
        doRxRequest().getPersonInfo(profileId)
                .enqueue(callback);
    }

    @Override
    public void getParagraphList(long userId, String c, String showType, String page_no, String page_size, String deviceId, Callback<BaseDataBean<ParagraphBean>> callback) {

    }

    @Override
    public void getWorkList(long userId, String c, String showType, String page_no, String page_size, String deviceId, Callback<BaseDataBean<VidePersonBean>> callback) {
        // The arguments keep the interface's order, with userId as a long and the paging values as
        // text.
        doRxRequest().getWork(userId, c, showType, page_no, page_size, deviceId)
                .enqueue(callback);
    }

    @Override
    public void getReadPullBlackStateInfo(int user_id, Callback<PullBlackBean> workCallback) {
        // Reads block state, turning the int id into text by concatenation, so 7 is sent as "7".
        doRxRequest().readPullBlackBlack(user_id + "")
                .enqueue(workCallback);
    }

    @Override
    public void getPullBlackInfo(int user_id, Callback<PullBlackBean> workCallback) {
        // Blocking and unblocking use the same int-to-text conversion as reading the state.
        doRxRequest().pullBlackUser(user_id + "")
                .enqueue(workCallback);
    }

    @Override
    public void getCancelPullBlackInfo(int user_id, Callback<PullBlackBean> workCallback) {
        doRxRequest().cancelPullBlack(user_id + "")
                .enqueue(workCallback);
    }

    @Override
    public void getFollowNotification(String id, Callback<BaseDataBean<FollowBean>> callback) {
        // Follow and unfollow already receive the id as text, so no conversion is needed.
        doRxRequest().followPerson(id)
                .enqueue(callback);
    }

    @Override
    public void getNoFollowNotification(String id, Callback<BaseDataBean<FollowBean>> callback) {
        doRxRequest().noFollow(id)
                .enqueue(callback);
    }

}
