package com.brivinex.cosfun.bean;

import com.brivinex.cosfun.R;

import java.util.List;

/**
 * A page of the message list (chats and notices).
 */
public class NotificationBean {

    /**
     * False when this is the last page of the message list.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One conversation or notice: source sent it to target. createTime and updateTime are epoch
     * times in milliseconds; state 0 means unread; unreadCount counts the unread messages.
     */
    public static class ListBean {

        private String content;
        private String contentType;
        private long createTime;
        private int id;
        private int relatedId;
        private SourceBean source;
        private int state;
        private TargetBean target;
        private String type;
        /**
         * Counts unread messages in the conversation; state marks only whether the row itself is
         * unread.
         */
        private int unreadCount;
        private long updateTime;

        /**
         * For Gson and for ListNotificationResp.
         */
        public ListBean() {
        }

        /**
         * Builds a fixed row, such as the "system notice" and "official helper" entries at the
         * top of the message list.
         */
        public ListBean(String content, String contentType, long createTime, int id, int relatedId,
                        SourceBean source, int state, TargetBean target, String type,
                        int unreadCount, long updateTime) {
            this.content = content;
            this.contentType = contentType;
            this.createTime = createTime;
            this.id = id;
            this.relatedId = relatedId;
            this.source = source;
            this.state = state;
            this.target = target;
            this.type = type;
            this.unreadCount = unreadCount;
            this.updateTime = updateTime;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public SourceBean getSource() {
            return source;
        }

        public TargetBean getTarget() {
            return target;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        /**
         * The sending user.
         */
        public static class SourceBean {

            /**
             * Text here, unlike the long createTime of the row.
             */
            private String createTime;
            private int id;
            private String image;
            private String nickName;
            private int sex;
            private String signature;

            /**
             * For Gson.
             */
            public SourceBean() {
            }

            /**
             * Builds a fixed user whose avatar is the drawable imageRes.
             */
            public SourceBean(String createTime, int id, int imageRes, String nickName, int sex, String signature) {
                this.createTime = createTime;
                this.id = id;
                // Stored as a URI string, so fixed rows and server rows hand image to the same
                // loader.
                this.image = resourceUri(imageRes);
                this.nickName = nickName;
                this.sex = sex;
                this.signature = signature;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getNickName() {
                return nickName;
            }
        }

        /**
         * The receiving user.
         */
        public static class TargetBean {

            /**
             * Same fields as SourceBean, so one JSON user shape fills either side of a row.
             */
            private String createTime;
            private int id;
            private String image;
            private String nickName;
            private int sex;
            private String signature;

            /**
             * For Gson.
             */
            public TargetBean() {
            }

            /**
             * Builds a fixed user whose avatar is the drawable imageRes.
             */
            public TargetBean(String createTime, int id, int imageRes, String nickName, int sex, String signature) {
                this.createTime = createTime;
                this.id = id;
                // The drawable id becomes a URI, just as in SourceBean.
                this.image = resourceUri(imageRes);
                this.nickName = nickName;
                this.sex = sex;
                this.signature = signature;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getNickName() {
                return nickName;
            }
        }

        /**
         * The image of a fixed user as an android.resource URI, which image loaders take like a
         * URL.
         */
        private static String resourceUri(int imageRes) {
            return "android.resource://" + R.class.getPackage().getName() + "/" + imageRes;
        }
    }
}
