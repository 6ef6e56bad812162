/*
 * Wraps the server endpoints behind a user's profile screen: paragraph lists, liked paragraphs,
 * works, follow and unfollow, praise, deleting or disliking a paragraph, and lifting a block.
 * Every method builds a Retrofit Call from the service that BaseModel's doRxRequest() returns and
 * enqueues it. The request therefore runs asynchronously, and the caller's Callback receives the
 * response or the failure. The model keeps no state of its own, so its methods may be called in
 * any order.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.bean.VidePersonBean;
import com.brivinex.cosfun.mvp.module.BaseModel;

import retrofit2.Callback;

public class PersonWorkModel extends BaseModel implements IPersonWorkModel{


    @Override
    public void getParagraphList(long userId,String page_no,String page_size, Callback<BaseDataBean<PlayBean>> callback) {
        // page_no and page_size go to the endpoint as strings, unchanged, so any paging arithmetic
        // is the caller's job.
        doRxRequest().getParagraph(userId,page_no,page_size).enqueue(callback);
    }

    @Override
    public void getParagraphLikeList(long userId,String page_no,String page_size, Callback<BaseDataBean<PlayBean>> callback) {
        doRxRequest().getParagraphLike(userId,page_no,page_size).enqueue(callback);
    }

    @Override
    public void getWorkList(long userId,String c,String showType,String page_no, String page_size, String deviceId, Callback<BaseDataBean<VidePersonBean>> callback) {
        doRxRequest().getWork(userId,c,showType,page_no,page_size,deviceId).enqueue(callback);
    }

    @Override
    public void getFollowNotification(String id, Callback<BaseDataBean<FollowBean>> callback) {
        doRxRequest().followPerson(id).enqueue(callback);
    }

    @Override
    public void getNoFollowNotification(String id, Callback<BaseDataBean<FollowBean>> callback) {
        doRxRequest().noFollow(id).enqueue(callback);
    }


    @Override
    public void getPraiseOrNot(String praise_type,String id,String type,Callback<BaseDataBean<Integer>> callback){
        doRxRequest().getPraise(praise_type,id,type).enqueue(callback);
    }

    @Override
    public void getDelPlay(String paragraph_id, Callback<BaseDataBean<String>> callback){
        doRxRequest().getDelePlay(paragraph_id).enqueue(callback);
    }
    @Override
    public void getAddNotLikePlay(String paragraph_id, Callback<BaseDataBean<String>> callback){
        doRxRequest().getAddNoLikePlay(paragraph_id).enqueue(callback);
    }
    @Override
    public void getCancelPullBlackInfo(long user_id, Callback<PullBlackBean> workCallback) {
        // The long id becomes its decimal string before the call, so 42 is sent as "42".
        doRxRequest().cancelPullBlack(user_id+"").enqueue(workCallback);
    }
}
