package com.brivinex.cosfun.bean;

/**
 * Envelope of the add-comment reply, read without BaseDataBean. data is null when the comment was
 * refused (status 50072: blocked relation, 50073: the author has blocked the user, msg says why).
 */
public class BaseBackBean {

    private int status;
    private String msg;
    /**
     * Check for null before reading commentUserId, because a refused comment carries no data.
     */
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * The comment just added; the caller keeps commentUserId as the id of the new comment row.
     */
    public static class Data {

        private String commentUserId;

        public String getCommentUserId() {
            return commentUserId;
        }
    }
}
