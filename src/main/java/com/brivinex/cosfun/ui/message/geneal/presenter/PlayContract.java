/*
 * Pairs the play list screen's requests with the view callbacks that show their results. Paging is
 * passed as ints here; the presenter turns them into strings before calling the model.
 */
package com.brivinex.cosfun.ui.message.geneal.presenter;

import com.brivinex.cosfun.bean.DataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.mvp.view.IView;

public class PlayContract {

    public interface IPlayPresenter{
        /**
         * pageNo and pageSize are passed through String.valueOf by PlayPresenter, so 3 becomes
         * "3".
         */
        void getPlayData(int pageNo,int pageSize);
        void getDelPlay(String paragraph_id);
        void getAddNotLikePlay(String paragraph_id);
        void getPraiseOrNotData(String praise_type, String object_id, String paragraph_id);
        void getPlayLongTime(String paragraph_id, String time_length);
        void loginFollowFans(String follow_id);
        void loginNoFollow(String follow_id);
    }

    public interface IPlayView extends IView {
        void showPlayData(PlayBean data);
        void showDelResult(String data);
        void ShowNotLiketResult(String data);
        void showPraiseResult(Integer data);
        void showLongTime(DataBean data);
        /**
         * Takes no arguments: PlayPresenter calls this instead of showFail when a duration report
         * fails, so the error code and message are dropped.
         */
        void showTimeFail();
        /**
         * Called only on success. A follow failure produces no view callback at all.
         */
        void getFollowResult(FollowBean data);
        void getNoFollowResult(FollowBean data);
    }
}
