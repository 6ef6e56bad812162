package com.brivinex.cosfun.bean;

/**
 * One play (text script) with its author. The counts are numbers as text; praiseStatus is 1 when
 * the current user likes it; relationType is the author's relation to the user (-1 oneself,
 * 0 not followed, 1 followed, 2 mutual).
 */
public class PlayDetailsBean {

    /**
     * Same fields as PlayBean.PlayListBean except videoInfos; keep the two in step when the server
     * adds a field.
     */
    private int id;
    private int profileId;
    private String nickName;
    private String image;
    private String operatorLabel;
    private String content;
    private String praiseCount;
    private String commentCount;
    private String forwardCount;
    private String videoCount;
    private int praiseStatus;
    private int relationType;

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

    /**
     * Text; a like writes the new count back as text, so "9" becomes "10".
     */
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
}
