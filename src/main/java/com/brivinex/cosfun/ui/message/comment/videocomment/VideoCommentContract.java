/*
 * Groups the view and presenter interfaces for the video-comment sheet: the presenter starts
 * requests, and the view gets the list, the post result and the like status back.
 */
package com.brivinex.cosfun.ui.message.comment.videocomment;

import com.brivinex.cosfun.bean.AddVideoCommentResultBean;
import com.brivinex.cosfun.bean.MessageVideoCommentBean;
import com.brivinex.cosfun.mvp.view.IView;

public class VideoCommentContract {

    public interface IVideoCommentView extends IView {
        void showVideoCommentListResult(MessageVideoCommentBean body);
        void showMyVideoCommentResult(AddVideoCommentResultBean body);
        /**
         * status is the server's like result; 1 means the comment is now liked.
         */
        void showPriseCount(int status);


    }

    public interface IVideoCommentPresenter {



        void getVideoCommentList(int id, int page);

        /**
         * content_id 1 posts a reply and 0 posts a new comment.
         */
        void getMyVideoComment(String id, int content_type, int video_curr_user_id, String comm_content,int content_id);


        void getPriseCount(String work_id,int state);

    }
}
