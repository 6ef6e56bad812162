package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * A page of plays (text scripts): data holds the page, total the count of all, totalPages the
 * number of pages.
 */
public class PlayBean {

    /**
     * totalPages is whole pages at the requested size, rounded up: a total of 45 at 10 per page
     * gives 5.
     */
    private long total;
    private int totalPages;
    private List<PlayListBean> data;

    public long getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<PlayListBean> getData() {
        return data;
    }

    /**
     * One play. The counts are numbers as text; praiseStatus is 1 when the current user likes it;
     * relationType is the author's relation to the user (-1 oneself, 0 not followed, 1 followed,
     * 2 mutual); videoInfos.data holds the videos filmed from it.
     */
    public static class PlayListBean {

        private int id;
        private int profileId;
        private String nickName;
        private String image;
        private String operatorLabel;
        private String content;
        /**
         * The counts are text, so a like parses the count, adds one and writes it back: "12"
         * becomes "13".
         */
        private String praiseCount;
        private String commentCount;
        private String forwardCount;
        private String videoCount;
        /**
         * Gson's default 0 means not liked when the key is absent.
         */
        private int praiseStatus;
        private int relationType;
        private VideoInfosBean videoInfos;

        public int getId() {
            return id;
        }

        public int getProfileId() {
            return profileId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getImage() {
            return image;
        }

        public String getOperatorLabel() {
            return operatorLabel;
        }

        public String getContent() {
            return content;
        }

        public String getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(String praiseCount) {
            this.praiseCount = praiseCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getForwardCount() {
            return forwardCount;
        }

        public void setForwardCount(String forwardCount) {
            this.forwardCount = forwardCount;
        }

        public String getVideoCount() {
            return videoCount;
        }

        public int getPraiseStatus() {
            return praiseStatus;
        }

        public void setPraiseStatus(int praiseStatus) {
            this.praiseStatus = praiseStatus;
        }

        public int getRelationType() {
            return relationType;
        }

        /**
         * Set after a follow or unfollow, with the same codes as FollowBean.relationType.
         */
        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public VideoInfosBean getVideoInfos() {
            return videoInfos;
        }

        public static class VideoInfosBean {

            /**
             * Null when the play has no videos field.
             */
            private List<VideoBean> data;

            public List<VideoBean> getData() {
                return data;
            }
        }
    }
}
