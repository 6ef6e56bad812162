/*
 * Read-only holder for one page of chat messages; there are no setters. Each message has its text,
 * its time and a SourceBean with the sender's id and avatar.
 */
package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * A page of chat messages, newest first. createTime is an epoch time in milliseconds.
 */
public class ChatBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String content;
        /**
         * This time is in milliseconds, so it can go straight into java.util.Date. For example,
         * 1500000000000 is 1500000000 seconds.
         */
        private long createTime;
        private SourceBean source;

        public int getId() {
            return id;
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

        /**
         * The sender of the message.
         */
        public static class SourceBean {

            private int id;
            private String image;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
