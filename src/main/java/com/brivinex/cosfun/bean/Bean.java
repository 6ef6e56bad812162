package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * Envelope of a play's comment page, read without BaseDataBean: data.data is the list of
 * comments.
 */
public class Bean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One comment. pCount is the like count as display text; praiseCount the same count as a
         * number, which the screen changes after a like. praiseStatus is 1 when liked.
         */
        public static class DataBean {

            private int commentId;
            private int profileId;
            private String nickName;
            private String image;
            private String commentContent;
            private String formatTime;
            /**
             * Display text only. After a like the screen updates praiseCount, so the two can
             * differ.
             */
            private String pCount;
            private int praiseCount;
            private int praiseStatus;

            public int getCommentId() {
                return commentId;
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

            public String getCommentContent() {
                return commentContent;
            }

            public String getFormatTime() {
                return formatTime;
            }

            /**
             * Gson fills pCount from the JSON key of the same name, so renaming the field breaks
             * the mapping.
             */
            public String getPCount() {
                return pCount;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            /**
             * Setters exist only for the like state, which is changed locally after a like.
             */
            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public int getPraiseStatus() {
                return praiseStatus;
            }

            public void setPraiseStatus(int praiseStatus) {
                this.praiseStatus = praiseStatus;
            }
        }
    }
}
