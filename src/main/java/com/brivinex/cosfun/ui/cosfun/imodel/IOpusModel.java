/*
 * Contract for work and video operations: home and followed feeds, likes, follows, not-interested
 * marks, co-star info, scoring, deletion and video lookups. Most methods report through an
 * RxObserver. Follow, work list, grade and delete use a Retrofit Callback instead, so callers must
 * supply the matching type.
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

import retrofit2.Callback;

public interface IOpusModel {
    void getOpusList(String page_no, String page_size, String timestamp, String sign, RxObserver<HomeBean> callback);

    void getOpusAttentionList(String page_no, String page_size, String deviceId, String c, RxObserver<BaseDataBean<String>> callback);

    void getOpusAttention(String workId, String c, String deviceId, String type, RxObserver<BaseDataBean<String>> callback);

    void getOpusZan(String workId, String c, String deviceId, String type, RxObserver<CommBackBean> callback);

    void getCommmZan(String workId, String c, String deviceId, String type, RxObserver<BaseDataBean<String>> callback);

    /**
     * Unlike the IZanModel version, this takes no c or deviceId and reports a CommBackBean.
     */
    void getLoseInterest(String workId, String timestamp, String type, RxObserver<CommBackBean> callback);

    void getCostarVideoInfo(String video_info_id, RxObserver<JoinCostarBean> callback);

    void getFoucsOpusList(String page_no, String page_size, String timestamp, String sign, RxObserver<HomeBean> callback);

    void getXiPuVideoListList(String paragraph_id, String pageNo, String type, RxObserver<HomeBean.DataBean> callback);

    void getFollowNotification(String id, Callback<BaseDataBean<FollowBean>> callback);

    void getWorkList(long userId, String c, String showType, String page_no, String page_size, String deviceId, Callback<BaseDataBean<HomeBean.DataBean>> callback);

    /**
     * The timestamp is a long and video_time is an int, and both are passed as numbers rather than
     * text.
     */
    void getGrade(String video_id, long timestamp, int video_time, Callback<BaseDataBean<String>> callback);

    void getDel(String video_id, Callback<BaseDataBean<String>> callback);

    /**
     * Paging here uses int values, unlike the text page numbers elsewhere in this contract.
     */
    void getVList(int id, String sortType, int pageNo, int pageSize, RxObserver<FoundAtBean> callback);

    void getCheckBlind(RxObserver<BlindResp> callback);

    void getAddJoin(long video_id, RxObserver<BlindResp> callback);

    void getVideoInfo(String videoId, RxObserver<OpusBean> callback);
}
