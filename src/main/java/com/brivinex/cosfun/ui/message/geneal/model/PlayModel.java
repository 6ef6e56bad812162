/*
 * Implements IPlayModel by turning each call into one request on the service returned by
 * BaseModel's doRxRequest(). Each Rx method builds the service observable, composes it with
 * RxSchedulers.io_main(), and subscribes the caller's observer. The request therefore starts
 * before the method returns. This class keeps no fields of its own, so a caller that wants to
 * cancel a request must keep and dispose the observer it passed in. The cancel-block call differs:
 * it enqueues a Retrofit Call with the given callback and has no Rx scheduling.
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
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

import retrofit2.Callback;

public class PlayModel extends BaseModel implements IPlayModel {


    @Override
    public void getPlayList(String pageNo, String pageSize, RxObserver<PlayBean> observer) {
        // The transformer must be applied before subscribe, otherwise the scheduling it sets would
        // not cover the request.
        doRxRequest().getPlayList(pageNo, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    @Override
    public void getPlayDetails(String id, RxObserver<PlayDetailsBean> observer) {
        doRxRequest().getPlayDetails(id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    @Override
    public void getPlayDetailsCommontList(String id, String pageNo, String pageSize, RxObserver<PlayCommont> observer) {
        doRxRequest().getPlayDetailsCommontList(id, pageNo, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    @Override
    public void getAddPlay(String id, RxObserver<String> observer) {
        // The interface parameter here is named id, not paragraph_id; it is forwarded to the
        // service unchanged.
        doRxRequest().getAddPlay(id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    @Override
    public void getDelPlay(String paragraph_id, RxObserver<String> observer) {
        doRxRequest().getDelPlay(paragraph_id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    @Override
    public void getAddNotLikePlay(String paragraph_id, RxObserver<String> observer) {
        doRxRequest().getAddNotLikePlay(paragraph_id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    @Override
    public void getPraiseOrNot(String praise_type, String object_id, String paragraph_id, RxObserver<Integer> observer) {
        // The three strings are forwarded in the same order they arrive, so callers must keep
        // praise_type, object_id, paragraph_id in that order.
        doRxRequest().getPraiseOrNot(praise_type, object_id, paragraph_id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    @Override
    public void getDataLongTime(String paragraph_id, String time_length, RxObserver<DataBean> observer) {
        doRxRequest().getDataLongTime(paragraph_id, time_length)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    @Override
    public void getAddPlayComment(String paragraph_id, String comment_type, String comment_info, String comment_object_id, RxObserver<ParagraphComment> observer) {
        doRxRequest().getAddPlayComment(paragraph_id, comment_type, comment_info, comment_object_id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    @Override
    public void getFollowNotification(String follow_id, RxObserver<FollowBean> observer) {
        // This method is named for notification following, but it calls the service's
        // getFollowPerson; only the name differs.
        doRxRequest().getFollowPerson(follow_id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    @Override
    public void getNoFollowNotification(String follow_id, RxObserver<FollowBean> observer) {
        // The unfollow path in the same way calls the service method getNoFollow.
        doRxRequest().getNoFollow(follow_id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    @Override
    public void getCancelPullBlackInfo(long user_id, Callback<PullBlackBean> workCallback) {
        // The long id becomes its decimal string (user_id 42 gives "42"). The Call is enqueued
        // rather than run inline, so the result arrives later on workCallback and no Rx
        // transformer is involved.
        doRxRequest().cancelPullBlack(""+user_id).enqueue(workCallback);
    }
}
