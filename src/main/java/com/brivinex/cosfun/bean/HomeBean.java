package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * Reply of the home and follow feeds: videoInfoList is one page of videos.
 */
public class HomeBean {

    /**
     * This DataBean is the nested HomeBean.DataBean, which hides the package's DataBean class
     * inside this file.
     */
    private DataBean videoInfoList;

    public DataBean getVideoInfoList() {
        return videoInfoList;
    }

    /**
     * One page of videos: data holds the page, total the count of all videos in the list.
     */
    public static class DataBean {

        /**
         * Count of all videos in the feed, not the size of this page's data.
         */
        private int total;
        private List<OpusBean> data;

        public int getTotal() {
            return total;
        }

        public List<OpusBean> getData() {
            return data;
        }
    }

    /**
     * A feed video: OpusBean with the accessors the older feed screens use. It declares no fields
     * of its own, so the JSON names are OpusBean's; being an OpusBean, a page also fills lists of
     * OpusBean.
     */
    public static class OpusBean extends com.brivinex.cosfun.bean.OpusBean {

        /**
         * commentCount and the fields below come from OpusBean, so they must stay visible to this
         * subclass.
         */
        public int getCommentCount() {
            return commentCount;
        }

        /**
         * Lets a screen change the count after a comment is posted, without reloading the feed.
         */
        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getCostarProfileId() {
            return costarProfileId;
        }

        public String getCostarVideoInfoUrl() {
            return costarVideoInfoUrl;
        }
    }

    /**
     * A co-star section of a feed video, as the older feed screen reads it. Points are in
     * milliseconds; isAttentionCostar is 1 when the current user follows the co-star.
     */
    public static class VideoSection {

        private int id;
        private int costarProfileId;
        private String costarProfileAvatar;
        private String costarTag;
        private int isAttentionCostar;
        /**
         * The start and end points are int milliseconds, and an int holds about 2,147,483 seconds,
         * roughly 24 days.
         */
        private int sectionStartPoint;
        private int sectionEndPoint;

        public int getId() {
            return id;
        }

        public int getCostarProfileId() {
            return costarProfileId;
        }

        public String getCostarProfileAvatar() {
            return costarProfileAvatar;
        }

        public String getCostarTag() {
            return costarTag;
        }

        public int getIsAttentionCostar() {
            return isAttentionCostar;
        }

        /**
         * Set after a follow or unfollow so the avatar's state matches without a reload.
         */
        public void setIsAttentionCostar(int isAttentionCostar) {
            this.isAttentionCostar = isAttentionCostar;
        }

        public int getSectionStartPoint() {
            return sectionStartPoint;
        }

        public int getSectionEndPoint() {
            return sectionEndPoint;
        }
    }
}
