/*
 * Pairs the play detail screen's requests with the view callbacks that receive their results. It
 * adds detail loading, comment paging, comment posting and block cancelling to the list screen's
 * actions. The view side has two extra channels: one for comment failures with particular codes
 * and one for the cancel-block status.
 */
package com.brivinex.cosfun.ui.message.geneal.presenter;

import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.ParagraphComment;
import com.brivinex.cosfun.bean.PlayCommont;
import com.brivinex.cosfun.bean.PlayDetailsBean;
import com.brivinex.cosfun.mvp.view.IView;

public class PlayDetailsContract {

    public interface IPlayDetailsPresenter{

        void getPlayDetailData(String id);
        /**
         * PlayDetailsPresenter converts pageNo and pageSize to decimal strings before passing them
         * to the model.
         */
        void getPlayDetailCommontListData(String id,int pageNo,int pageSize);
        void getDelPlay(String paragraph_id);
        void getAddNotLikePlay(String paragraph_id);
        void getAddPlayComment(String paragraph_id, String comment_type, String comment_info, String comment_object_id);
        void loginFollowFans(String follow_id);
        void loginNoFollow(String follow_id);
        void getPraiseOrNotData(String praise_type, String object_id, String paragraph_id);
        /**
         * The only request here that takes a numeric user id; the model turns it into a string.
         */
        void getCancelPullBlack(long user_id);
    }

    public interface  IPlayDetailsView extends IView {
        void showPlayDetailsData(PlayDetailsBean data);
        void showPlayDetailCommontListData(PlayCommont data);
        void showDelResult(String data);
        void ShowNotLiketResult(String data);
        void showAddCommentResult(ParagraphComment data);
        void getFollowResult(FollowBean data);
        void getNoFollowResult(FollowBean data);
        void showPraiseResult(Integer data);
        /**
         * PlayDetailsPresenter calls this only when posting a comment fails with code 50072 or
         * 50073, passing that code through. Every other failure goes to showFail.
         */
        void showDialog(int errCode);
        /**
         * Receives the int from the response bean's getData. It is not called when the response
         * body is null or the request fails.
         */
        void showCancelPullBlack(int status);
    }
}
