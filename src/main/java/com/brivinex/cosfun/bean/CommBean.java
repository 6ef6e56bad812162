/*
 * One reply type shared by three calls. A reply fills only the fields of its own call, and the
 * rest keep their defaults (0 or null): total and commentList for a comment page, data for the
 * music list, video for a published video. CommData is the only part with setters, so a comment
 * row can be built or edited on the client.
 */
package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * Shared reply shape of three calls: a work's comment page (commentList, total), the music list
 * (data) and a published video (video).
 */
public class CommBean {

    /**
     * Read together with commentList; it stays 0 in replies to the other two calls.
     */
    private int total;
    private List<CommData> commentList;
    /**
     * Stays null unless the reply carries a data field, which is the case for the music list.
     */
    private List<VideoMusicBean> data;
    private OpusBean video;

    public int getTotal() {
        return total;
    }

    public List<CommData> getCommentList() {
        return commentList;
    }

    public List<VideoMusicBean> getData() {
        return data;
    }

    public OpusBean getVideo() {
        return video;
    }

    /**
     * One comment of a work. commentTime is an epoch time in seconds; islike is 1 when the current
     * user likes it. The parent fields are set when the comment replies to another one.
     */
    public static class CommData {

        /**
         * This id is a String. A newly added row takes its value from
         * BaseBackBean.Data.getCommentUserId(), which is also a String.
         */
        private String commentId;
        private String commentText;
        /**
         * This time is in seconds, unlike the millisecond times in ChatBean and
         * CenterThreeNotification. Multiply it by 1000 before building a Date, e.g. 1500000000
         * becomes 1500000000000.
         */
        private long commentTime;
        private int commentUserId;
        private String commentUserName;
        private String commentUserShot;
        /**
         * islike and likeTimes are separate fields, so a like changed on the client needs both set
         * together. For example, liking a comment moves islike from 0 to 1 and likeTimes from 4 to
         * 5.
         */
        private int islike;
        private int likeTimes;
        private String parentCommentId;
        private String parentCommentText;
        private String parentCommentUserName;
        private String parentCommentUserShot;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getCommentText() {
            return commentText;
        }

        public void setCommentText(String commentText) {
            this.commentText = commentText;
        }

        public long getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(long commentTime) {
            this.commentTime = commentTime;
        }

        public int getCommentUserId() {
            return commentUserId;
        }

        public void setCommentUserId(int commentUserId) {
            this.commentUserId = commentUserId;
        }

        public String getCommentUserName() {
            return commentUserName;
        }

        public void setCommentUserName(String commentUserName) {
            this.commentUserName = commentUserName;
        }

        public String getCommentUserShot() {
            return commentUserShot;
        }

        public void setCommentUserShot(String commentUserShot) {
            this.commentUserShot = commentUserShot;
        }

        public int getIslike() {
            return islike;
        }

        public void setIslike(int islike) {
            this.islike = islike;
        }

        public int getLikeTimes() {
            return likeTimes;
        }

        public void setLikeTimes(int likeTimes) {
            this.likeTimes = likeTimes;
        }

        public void setParentCommentId(String parentCommentId) {
            this.parentCommentId = parentCommentId;
        }

        public String getParentCommentText() {
            return parentCommentText;
        }

        public void setParentCommentText(String parentCommentText) {
            this.parentCommentText = parentCommentText;
        }

        public String getParentCommentUserName() {
            return parentCommentUserName;
        }

        public void setParentCommentUserName(String parentCommentUserName) {
            this.parentCommentUserName = parentCommentUserName;
        }

        public void setParentCommentUserShot(String parentCommentUserShot) {
            this.parentCommentUserShot = parentCommentUserShot;
        }

        @Override
        public String toString() {
            // Prints every field, including those without getters. Each String is wrapped in
            // single quotes, so a missing parent shows as parentCommentId='null'.
            return "CommData{" +
                    "commentId='" + commentId + '\'' +
                    ", commentText='" + commentText + '\'' +
                    ", commentTime=" + commentTime +
                    ", commentUserId=" + commentUserId +
                    ", commentUserName='" + commentUserName + '\'' +
                    ", commentUserShot='" + commentUserShot + '\'' +
                    ", islike=" + islike +
                    ", likeTimes=" + likeTimes +
                    ", parentCommentId='" + parentCommentId + '\'' +
                    ", parentCommentText='" + parentCommentText + '\'' +
                    ", parentCommentUserName='" + parentCommentUserName + '\'' +
                    ", parentCommentUserShot='" + parentCommentUserShot + '\'' +
                    '}';
        }
    }
}
