/*
 * Implements the work and video operations by building calls on BaseModel's request service. Two
 * delivery styles are mixed. Rx methods apply the shared RxSchedulers.io_main() transformer and
 * subscribe the caller's observer, which starts the request. Callback methods enqueue a Retrofit
 * call instead. No state is kept between calls, so the methods can be called in any order, and
 * each call sends one request.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.BlindResp;
import com.brivinex.cosfun.bean.CommBackBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.FoundAtBean;
import com.brivinex.cosfun.bean.HomeBean;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

import retrofit2.Callback;

public class OpusModel extends BaseModel implements IOpusModel {
    @Override
    public void getOpusList(String page_no, String page_size, String timestamp, String sign, RxObserver<HomeBean> callback) {
        // This is the home feed. The timestamp and sign are forwarded exactly as given, and this
        // class adds nothing to them.
        doRxRequest().getHomeData(page_no, page_size, timestamp, sign)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getOpusAttentionList(String page_no, String page_size, String deviceId, String c, RxObserver<BaseDataBean<String>> callback) {
        // The arguments keep their order, and the result arrives as a string payload inside
        // BaseDataBean.
        doRxRequest().getAttentionList(page_no, page_size, deviceId, c)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getOpusAttention(String workId, String c, String deviceId, String type, RxObserver<BaseDataBean<String>> callback) {
        // type is forwarded unchanged along with the work id, the c value and the device id.
        doRxRequest().getAttention(workId, c, deviceId, type)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getOpusZan(String workId, String c, String deviceId, String type, RxObserver<CommBackBean> callback) {
        // This likes a work. Unlike getCommmZan below, its reply is a CommBackBean rather than a
        // BaseDataBean.
        doRxRequest().getOpusZan(workId, c, deviceId, type)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getCommmZan(String workId, String c, String deviceId, String type, RxObserver<BaseDataBean<String>> callback) {
        doRxRequest().getCommZan(workId, c, deviceId, type)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getLoseInterest(String workId, String timestamp, String type, RxObserver<CommBackBean> callback) {
        // For the not-interested mark, only the work id, timestamp and type are sent.
        doRxRequest().getLoseInterest(workId, timestamp, type)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getCostarVideoInfo(String video_info_id, RxObserver<JoinCostarBean> callback) {
        // Loads co-star details for one video id and reports them as a JoinCostarBean.
        doRxRequest().getCostarVideoInfo(video_info_id)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getFoucsOpusList(String page_no, String page_size, String timestamp, String sign, RxObserver<HomeBean> callback) {
        // Same argument shape and handling as getOpusList, but calls the followed-feed endpoint.
        doRxRequest().getFoucsData(page_no, page_size, timestamp, sign)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getXiPuVideoListList(String paragraph_id, String pageNo, String type, RxObserver<HomeBean.DataBean> callback) {
        // Concatenating an empty string leaves a String id unchanged, except that null becomes
        // "null". The page size is fixed at 15 whatever the caller wants, so a pageNo of "2" is
        // sent with size "15".
        doRxRequest().getXiPuVideoList(paragraph_id + "", pageNo, "15", type)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getFollowNotification(String id, Callback<BaseDataBean<FollowBean>> callback) {
        // Follow uses an enqueued Retrofit call, so the callback gets the raw response rather than
        // an Rx notification.
        doRxRequest().followPerson(id)
                .enqueue(callback);
    }

    @Override
    public void getWorkList(long userId, String c, String showType, String page_no, String page_size, String deviceId, Callback<BaseDataBean<HomeBean.DataBean>> callback) {
        // userId stays a long here, while the paging values and device id are text.
        doRxRequest().getWorks(userId, c, showType, page_no, page_size, deviceId)
                .enqueue(callback);
    }

    @Override
    public void getGrade(String video_id, long timestamp, int video_time, Callback<BaseDataBean<String>> callback) {
        // The video id is text, while the timestamp and video time are passed as numbers without
        // conversion.
        doRxRequest().getGrade(video_id, timestamp, video_time)
                .enqueue(callback);
    }

    @Override
    public void getDel(String video_id, Callback<BaseDataBean<String>> callback) {
        doRxRequest().getDel(video_id)
                .enqueue(callback);
    }

    @Override
    public void getVList(int id, String sortType, int pageNo, int pageSize, RxObserver<FoundAtBean> callback) {
        // Calls the video list with int paging, so page 1 with size 20 is sent as the numbers 1
        // and 20.
        doRxRequest().getVideoList(id, sortType, pageNo, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getCheckBlind(RxObserver<BlindResp> callback) {
        // Takes no arguments, and the observer receives a BlindResp from the phone-check call.
        doRxRequest().getCheckUserPhone()
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getAddJoin(long video_id, RxObserver<BlindResp> callback) {
        // Forwards the long video id to the join check and reports a BlindResp.
        doRxRequest().getCheckJoin(video_id)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }

    @Override
    public void getVideoInfo(String videoId, RxObserver<OpusBean> callback) {
        // Loads one video's details by its text id and reports them as an OpusBean.
        doRxRequest().getVideoInfo(videoId)
                .compose(RxSchedulers.io_main())
                .subscribe(callback);
    }
}
