/*
 * Holds one page of comments: pageNo, pageSize, total and totalPages as private ints with
 * accessors, plus a data list of CommontList entries. Each CommontList holds one comment's text,
 * ids, time, author, praise figures and replay fields, with accessors that store and return values
 * unchanged. ParagraphComment also holds a CommontList, so the inner class is used outside this
 * page wrapper too.
 */
package com.brivinex.cosfun.bean;

import java.util.List;

public class PlayCommont {

    /**
     * The four paging values are stored as set; no method checks that totalPages agrees with total
     * and pageSize, or that pageNo falls within it.
     */
    private int pageNo;
    private int pageSize;
    private int total;
    private int totalPages;
    /**
     * data is public and also has accessors, so it can be read or replaced either way; it is null
     * until set.
     */
    public List<CommontList> data;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<CommontList> getData() {
        return data;
    }

    public void setData(List<CommontList> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // toString prints data through List.toString, which calls CommontList.toString on each
        // entry, so one call prints the whole page.
        return "PlayCommont{" +
                "pageNo=" + pageNo +
                ", pageSize=" + pageSize +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", data=" + data +
                '}';
    }

    /**
     * CommontList is an inner, non-static class, so code creates one through an enclosing
     * instance, as in page.new CommontList(), and each instance keeps a reference to that
     * PlayCommont.
     */
    public class CommontList {

        private String commentContent;
        private int commentId;
        /**
         * commentTime is a long and formatTime is a separate String; setting one does not update
         * the other.
         */
        private long commentTime;
        private String image;
        private String nickName;
        /**
         * pCount is a String while praiseCount is an int, and its accessors are named getpCount
         * and setpCount with a lower-case p.
         */
        private String pCount;
        private int praiseCount;
        private int profileId;
        private String replayContent;
        /**
         * replayState is an int that reads 0 until set; the setter accepts any value.
         */
        private int replayState;
        private String replayUser;
        private String replayUserImage;
        private String usetLabel;
        /**
         * praiseStatus is stored apart from praiseCount; changing one leaves the other as it was.
         */
        private int praiseStatus;

        private String formatTime;

        public String getFormatTime() {
            return formatTime;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }

        public int getPraiseStatus() {
            return praiseStatus;
        }

        public void setPraiseStatus(int praiseStatus) {
            this.praiseStatus = praiseStatus;
        }

        public String getUsetLabel() {
            return usetLabel;
        }

        public void setUsetLabel(String usetLabel) {
            this.usetLabel = usetLabel;
        }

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

        public long getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(long commentTime) {
            this.commentTime = commentTime;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getpCount() {
            return pCount;
        }

        public void setpCount(String pCount) {
            this.pCount = pCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getProfileId() {
            return profileId;
        }

        public void setProfileId(int profileId) {
            this.profileId = profileId;
        }

        public String getReplayContent() {
            return replayContent;
        }

        public void setReplayContent(String replayContent) {
            this.replayContent = replayContent;
        }

        public int getReplayState() {
            return replayState;
        }

        public void setReplayState(int replayState) {
            this.replayState = replayState;
        }

        public String getReplayUser() {
            return replayUser;
        }

        public void setReplayUser(String replayUser) {
            this.replayUser = replayUser;
        }

        public String getReplayUserImage() {
            return replayUserImage;
        }

        public void setReplayUserImage(String replayUserImage) {
            this.replayUserImage = replayUserImage;
        }

        @Override
        public String toString() {
            // String fields print inside single quotes, so an unset nickName shows as
            // nickName='null', while ints and longs print bare, for example commentId=0.
            return "CommontList{" +
                    "commentContent='" + commentContent + '\'' +
                    ", commentId=" + commentId +
                    ", commentTime=" + commentTime +
                    ", image='" + image + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", pCount='" + pCount + '\'' +
                    ", praiseCount=" + praiseCount +
                    ", profileId=" + profileId +
                    ", replayContent='" + replayContent + '\'' +
                    ", replayState=" + replayState +
                    ", replayUser='" + replayUser + '\'' +
                    ", replayUserImage='" + replayUserImage + '\'' +
                    ", usetLabel='" + usetLabel + '\'' +
                    ", praiseStatus=" + praiseStatus +
                    ", formatTime='" + formatTime + '\'' +
                    '}';
        }
    }


}
