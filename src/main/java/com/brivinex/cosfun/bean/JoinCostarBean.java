package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * A co-star video being made: the server's video with its sections, and the local draft that
 * DBUtils keeps as Gson JSON. Published as JSON too, so the field names are the server's.
 */
public class JoinCostarBean {

    private int profileId;
    private int parentVideoId;
    private long createTime;
    private String videoUrl;
    /**
     * Gson maps field names to JSON keys, so renaming videoCverUrl changes both the stored draft
     * and the published JSON.
     */
    private String videoCverUrl;
    private String videoDesp;
    private int videoSpan;
    private int videoSectionCount;
    /**
     * Set apart from videoSectionCount; nothing in this class keeps the list size and the count in
     * step.
     */
    private List<VideoSectionBean> videoSectionInfos;
    private int width;
    private int height;
    /**
     * As in Navigate.gotoCostar, -1 marks a video that takes part in no activity.
     */
    private long activityId;
    private String activityTitle;
    /**
     * Text, unlike the numeric activityId.
     */
    private String isActivity;
    /**
     * Local draft state: the key the draft is stored under, whether it is the user's own video,
     * whether it was changed since it was loaded, and whether a section was re-shot.
     */
    private String videoType;
    /**
     * Gson writes these under their field names, isOriginal, isModification and isFanPan, while
     * the setters drop the is prefix.
     */
    private boolean isOriginal;
    private boolean isModification;
    private boolean isFanPan;

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public void setParentVideoId(int parentVideoId) {
        this.parentVideoId = parentVideoId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCverUrl() {
        return videoCverUrl;
    }

    public void setVideoCverUrl(String videoCverUrl) {
        this.videoCverUrl = videoCverUrl;
    }

    public void setVideoDesp(String videoDesp) {
        this.videoDesp = videoDesp;
    }

    public void setVideoSpan(int videoSpan) {
        this.videoSpan = videoSpan;
    }

    public int getVideoSectionCount() {
        return videoSectionCount;
    }

    public void setVideoSectionCount(int videoSectionCount) {
        this.videoSectionCount = videoSectionCount;
    }

    public List<VideoSectionBean> getVideoSectionInfos() {
        return videoSectionInfos;
    }

    public void setVideoSectionInfos(List<VideoSectionBean> videoSectionInfos) {
        this.videoSectionInfos = videoSectionInfos;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public boolean isModification() {
        return isModification;
    }

    public void setModification(boolean modification) {
        isModification = modification;
    }

    public void setFanPan(boolean fanPan) {
        isFanPan = fanPan;
    }
}
