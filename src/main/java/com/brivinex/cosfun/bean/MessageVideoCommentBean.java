package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * Envelope of a video's text-comment page, read without BaseDataBean: data.commentList holds the
 * comments, data.count the count of all.
 */
public class MessageVideoCommentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Count of all comments, which can be larger than commentList on one page.
         */
        private int count;
        private List<CommentListBean> commentList;

        public int getCount() {
            return count;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * One comment. commentTime is an epoch time in milliseconds as text; isLike is 1 when the
         * current user likes it; pointerUserId is the user the comment replies to.
         */
        public static class CommentListBean {

            private int commentId;
            private String commentText;
            /**
             * Epoch milliseconds are about 1.7 trillion, beyond int range, so parse this text as a
             * long.
             */
            private String commentTime;
            private int commentUserId;
            private String commentUserName;
            private String parentCommentUserShot;
            /**
             * Stays 0 when the JSON has no pointerUserId.
             */
            private int pointerUserId;
            private int isLike;
            private int likeTimes;

            public int getCommentId() {
                return commentId;
            }

            public String getCommentText() {
                return commentText;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public int getCommentUserId() {
                return commentUserId;
            }

            public String getCommentUserName() {
                return commentUserName;
            }

            public String getParentCommentUserShot() {
                return parentCommentUserShot;
            }

            public int getPointerUserId() {
                return pointerUserId;
            }

            public int getIsLike() {
                return isLike;
            }

            /**
             * Change isLike and likeTimes together after a like, so the count matches the mark
             * without a reload.
             */
            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getLikeTimes() {
                return likeTimes;
            }

            public void setLikeTimes(int likeTimes) {
                this.likeTimes = likeTimes;
            }
        }
    }
}
