/*
 * Read-only holder for one page of notifications; there are no setters. Each ListBean carries the
 * work it concerns, the related content and, in SourceBean, the user who caused it.
 */
package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * A page of like, comment or mention notifications.
 */
public class CenterThreeNotification {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One notification. type is "FAVOR", "REVIEW" or "POINT"; workType "VIDEO" or "PARAS";
     * relatedType "", "REVIEW", "REPLY", "AUTHOR_REPLY" or "MERGE"; state 0 means unread.
     * createTime is an epoch time in milliseconds.
     */
    public static class ListBean {

        /**
         * Id of the notification itself, separate from workId, relatedId and the source user's id.
         */
        private int id;
        private String type;
        private int state;
        /**
         * This time is in milliseconds, whereas CommBean.CommData.commentTime is in seconds. To
         * compare the two, divide this value by 1000, e.g. 1500000000000 becomes 1500000000.
         */
        private long createTime;
        private SourceBean source;
        private int workId;
        private String workType;
        private String workContent;
        private String videoCverUrl;
        private int relatedId;
        private String relatedType;
        private String relatedContent;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public long getCreateTime() {
            return createTime;
        }

        public SourceBean getSource() {
            return source;
        }

        public int getWorkId() {
            return workId;
        }

        public String getWorkType() {
            return workType;
        }

        public String getWorkContent() {
            return workContent;
        }

        public String getVideoCverUrl() {
            return videoCverUrl;
        }

        public int getRelatedId() {
            return relatedId;
        }

        public String getRelatedType() {
            return relatedType;
        }

        public String getRelatedContent() {
            return relatedContent;
        }

        /**
         * The user who caused the notification.
         */
        public static class SourceBean {

            /**
             * Id of the user who caused the notification, not of the notification.
             */
            private int id;
            private String nickName;
            private String image;

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
