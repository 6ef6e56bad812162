/*
 * Collects the requests a video and opus screen can make: opus, video and costar info, likes and
 * attention pages, ratings, joins, deletion, following and several paged video lists. Every
 * presenter method returns void, so results have to come back through callbacks such as those in
 * IOpusView, which cover home data, opus info, binding status, found data, an int send result,
 * follow results and costar data.
 */
package com.brivinex.cosfun.ui.cosfun.contract;

import com.brivinex.cosfun.bean.BlindResp;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.FoundAtBean;
import com.brivinex.cosfun.bean.HomeBean;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.mvp.view.IView;

public interface OpusContract {
    interface IOpusPresenter {
        void getCommZan(String replyId, String opusId, String userId, String atUserId);
        void getOpusList(String userId);
        void getVideoInfoData(String opusId);
        void getOpusZan(String opusId, String userId, String curPage, String dateTime);
        void getOpusAttention(String opusId, String userId, String curPage,String dateTime);
        void getBlindPhone();
        void getOpusAttentionList(String opusId, String userId, String curPage,String dateTime);
        /**
         * Unlike the requests that pass ids as strings, getJoin and grade take the opus id as a
         * long, and grade adds an int type.
         */
        void getJoin(long opusId);
        void grade(String userId, long opusId, int type);
        void getLoseInterest(String opusId, String userId);
        void del(String opusId);
        void loginFollowFans(String atUserId);
        void getFocusOpusList(String userId);
        /**
         * Paged requests pass the page number and a date-time value together, both as strings.
         */
        void getXiPuVideoListList(String extra, String curPage,String dateTime);
        void getILikeVideoListList(long userId, String type, String repeat, String sortType, String curPage, String dateTime);
        void getActivityVideoList(int activityId, String userId, int pageType, int repeat);
        void getCostarVideoInfo(String tag);
    }

    interface IOpusView extends IView {
        void shoWorkData(HomeBean.DataBean workList);
        void showVideoInfo(OpusBean videoInfoData);
        void showState(BlindResp bindingStatus);
        void showJoinAdd(BlindResp bindingStatus);
        void showFound(FoundAtBean foundBean);
        void showSendResult(int result);
        void showLogonResult(HomeBean.DataBean result);
        void getFollowResult(FollowBean result);
        void showCostarVideoResult(JoinCostarBean result);
    }
}
