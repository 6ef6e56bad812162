/*
 * Wraps one ParagraphCommentBean, a comment with content, id, formatTime, pCount and usetLabel,
 * behind a getter and setter. toString on the wrapper calls the nested bean's toString, so a full
 * result prints on one line.
 */
package com.brivinex.cosfun.bean;

public class UserCommentResultBean {

    /**
     * Null until set; toString then prints paragraphComment=null.
     */
    private ParagraphCommentBean paragraphComment;

    public ParagraphCommentBean getParagraphComment() {
        return paragraphComment;
    }

    public void setParagraphComment(ParagraphCommentBean paragraphComment) {
        this.paragraphComment = paragraphComment;
    }

    @Override
    public String toString() {
        return "UserCommentResultBean{" +
                "paragraphComment=" + paragraphComment +
                '}';
    }

    /**
     * Static nested, unlike PlayCommont.CommontList, so it can be created with new
     * UserCommentResultBean.ParagraphCommentBean() and holds no reference to a wrapper.
     */
    public static class ParagraphCommentBean {

        private String commentContent;
        private int commentId;
        private String formatTime;
        /**
         * Its accessors are getPCount and setPCount with a capital P, unlike getpCount in
         * PlayCommont.CommontList, so code that copies values between the two must use each name
         * as spelled.
         */
        private String pCount;
        private String usetLabel;

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }

        public String getPCount() {
            return pCount;
        }

        public void setPCount(String pCount) {
            this.pCount = pCount;
        }

        public String getUsetLabel() {
            return usetLabel;
        }

        public void setUsetLabel(String usetLabel) {
            this.usetLabel = usetLabel;
        }

        @Override
        public String toString() {
            return "ParagraphCommentBean{" +
                    "commentContent='" + commentContent + '\'' +
                    ", commentId=" + commentId +
                    ", formatTime='" + formatTime + '\'' +
                    ", pCount='" + pCount + '\'' +
                    ", usetLabel='" + usetLabel + '\'' +
                    '}';
        }
    }
}
