/*
 * Holds one record's fields privately behind getters and setters that store and return values
 * unchanged. Its counters, ids, times and video fields share names and types with fields in
 * OpusBean. This class has no toString, so printing it gives Object's class-name-and-hash form.
 */
package com.brivinex.cosfun.bean;

public class VideoBean {

    /**
     * The counters are ints, so each holds at most 2147483647, and a long value needs a cast
     * before the setter accepts it.
     */
    private int commentCount;
    /**
     * costarCount has a setter here, unlike in OpusBean.
     */
    private int costarCount;
    /**
     * createTime is a long and updateTime is a String, as in OpusBean; nothing converts one to the
     * other.
     */
    private long createTime;
    private int id;
    private int likeCount;
    private int parentVideoId;
    /**
     * The profileAvatar accessors sit above the remaining fields; Java lets methods use fields
     * declared later, so this order has no effect.
     */
    private String profileAvatar;
    private int profileId;
    private int status;
    private int transpondCount;
    private String updateTime;
    private String videoCverUrl;
    private String videoDesp;

    public String getProfileAvatar() {
        return profileAvatar;
    }

    public void setProfileAvatar(String profileAvatar) {
        this.profileAvatar = profileAvatar;
    }


    /**
     * videoSectionCount is an int stored on its own; no list of sections is held here to check it
     * against.
     */
    private int videoSectionCount;
    /**
     * videoSpan and videoStatus are ints that read 0 until set; the setters accept any int.
     */
    private int videoSpan;
    private int videoStatus;
    private String videoUrl;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCostarCount() {
        return costarCount;
    }

    public void setCostarCount(int costarCount) {
        this.costarCount = costarCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getParentVideoId() {
        return parentVideoId;
    }

    public void setParentVideoId(int parentVideoId) {
        this.parentVideoId = parentVideoId;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTranspondCount() {
        return transpondCount;
    }

    public void setTranspondCount(int transpondCount) {
        this.transpondCount = transpondCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVideoCverUrl() {
        return videoCverUrl;
    }

    public void setVideoCverUrl(String videoCverUrl) {
        this.videoCverUrl = videoCverUrl;
    }

    public String getVideoDesp() {
        return videoDesp;
    }

    public void setVideoDesp(String videoDesp) {
        this.videoDesp = videoDesp;
    }

    public int getVideoSectionCount() {
        return videoSectionCount;
    }

    public void setVideoSectionCount(int videoSectionCount) {
        this.videoSectionCount = videoSectionCount;
    }

    public int getVideoSpan() {
        return videoSpan;
    }

    public void setVideoSpan(int videoSpan) {
        this.videoSpan = videoSpan;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
