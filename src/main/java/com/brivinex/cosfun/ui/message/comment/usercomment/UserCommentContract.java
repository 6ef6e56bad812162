/*
 * Pairs the comment sheet's presenter requests with the view callbacks that take their results: a
 * page of comments, a posted comment or reply, a praise toggle that answers with an Integer, and a
 * deletion.
 */
package com.brivinex.cosfun.ui.message.comment.usercomment;

import com.brivinex.cosfun.bean.Bean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.bean.UserCommentResultBean;
import com.brivinex.cosfun.mvp.view.IView;

public class UserCommentContract {
    public interface IUserCommentPresenter {
        void getPlayCommentList(int workId, int page, int rid);

        void getMyPlayComment(int wordId, String content_type, int comment_id, String content, String reply_id);

        void getPraiseOrNotData(String praise_type, String id, String type);

        void loginDeleteComment(int comment_id);

    }

    public interface IUserCommentView extends IView {
        void showCommentListResult(Bean userCommentBean);

        void showMyPlayCommentResult(UserCommentResultBean userCommentResultBean);

        /**
         * The fragment treats 1 as praised and any other value as unpraised.
         */
        void showPraiseResult(Integer body);

        void showDeleteCommentResult(PullBlackBean body);

    }
}
