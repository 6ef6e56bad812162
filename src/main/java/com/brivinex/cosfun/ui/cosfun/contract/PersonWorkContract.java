/*
 * Pairs requests for a user's works and paragraph lists, per-row actions (praise, not-like,
 * delete, follow, unfollow) and a cancel-pull-black call with view callbacks for each kind of
 * result.
 */
package com.brivinex.cosfun.ui.cosfun.contract;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.bean.VidePersonBean;
import com.brivinex.cosfun.mvp.view.IView;

public interface PersonWorkContract {
    interface IPersonwork {
        void getWorkList(long userId, String type, String repeat, String sortType, String curPage, String dateTime);

        void getParagraphList(long userId, String curPage, String dateTime);

        void getParagraphLikeList(long userId, String curPage, String dateTime);

        /**
         * The per-row requests take an int position, and the praise, delete, not-like and follow
         * callbacks each take an int alongside their result.
         */
        void getPraiseOrNotData(String replyId, String userId, String atUserId, int position);

        void getAddNotLikePlay(String opusId, int position);

        void getDelPlay(String opusId, int position);

        void loginFollowFans(String atUserId, int position);

        void loginNoFollow(String atUserId, int position);

        void getCancelPullBlack(long userId);
    }

    interface IPersonWorkrView extends IView {
        void shoWorkData(VidePersonBean workList);

        void showParagraphData(PlayBean workList);

        /**
         * Here the int arrives as flag rather than position.
         */
        void ShowNotLiketResult(BaseDataBean<String> baseDataBean, int flag);

        void showPraiseResult(Integer result, int position);

        void showDelResult(BaseDataBean<String> result, int position);

        void getFollowResult(FollowBean status, int position);

        void showCancelPullBlack(int result);
    }
}
