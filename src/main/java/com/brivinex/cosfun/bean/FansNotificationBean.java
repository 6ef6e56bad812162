package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * A page of new-fan notifications.
 */
public class FansNotificationBean {

    /**
     * False when this is the last page of new-fan notifications.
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
     * One new fan: source is the fan, target the followed user. followType: 0 not followed back,
     * 1 followed, 2 mutual; state 0 means unread; createTime is an epoch time in milliseconds.
     */
    public static class ListBean {

        private int id;
        private long createTime;
        private int followType;
        private int state;
        private ProfileBean source;
        private ProfileBean target;

        public int getId() {
            return id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getFollowType() {
            return followType;
        }

        /**
         * Lets a row show a follow-back at once, without reloading the page; use the same 0, 1 and
         * 2 codes.
         */
        public void setFollowType(int followType) {
            this.followType = followType;
        }

        public int getState() {
            return state;
        }

        public ProfileBean getSource() {
            return source;
        }

        public ProfileBean getTarget() {
            return target;
        }

        /**
         * Only the id, nickname and avatar URL of a user are read from the reply.
         */
        public static class ProfileBean {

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
