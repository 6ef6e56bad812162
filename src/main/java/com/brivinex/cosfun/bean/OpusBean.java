/*
 * Holds one record's data in fields: activity details, counters, timestamps, profile and costar
 * details, video strings and location, size, and two lists of VideoBattleComment and VideoSection
 * objects. Most fields have a getter and setter that store and return the value unchanged. Some
 * package-private fields have no accessors, so other packages can reach them only by reflection.
 * toString builds one line from the fields. The class implements Serializable, so it can be
 * written with Java object streams when everything it holds can be too.
 */
package com.brivinex.cosfun.bean;

import java.io.Serializable;
import java.util.List;

public class OpusBean implements Serializable{

    /**
     * The three activity fields are private with accessors, and they are the only fields toString
     * leaves out.
     */
    private long activityId;
    /**
     * isActivity is a String, not an int flag like isLike, so a check on it compares text rather
     * than a number.
     */
    private String isActivity;
    private String activityTitle;

    public String getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    /**
     * getActivityId returns a long; assigning it to an int needs a cast, which keeps only the low
     * 32 bits.
     */
    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    /**
     * adminName and approvalStatus have no accessors in this class; they are package-private, so
     * outside com.brivinex.cosfun.bean they show only through toString or reflection.
     */
    String adminName;
    int approvalStatus;

    /**
     * isLike is an int; it reads 0 until set, and the setter stores any int without a range check.
     */
    int isLike;

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * commentCount has both accessors, but costarCount, costarProfileId and costarVideoInfoUrl
     * below have getters only, so code outside the package cannot change them through methods.
     */
    int commentCount;
    int costarCount;
    int costarProfileId;


    String costarVideoInfoUrl;
    /**
     * createTime is a long, while updateTime is a String and createTimeByDate is a String without
     * accessors; the class does not convert between them.
     */
    long createTime;
    String createTimeByDate;
    /**
     * grade, profilePhone, recommendIndex, tagId, videoIsNativeAudio and viewCount also have no
     * accessors here; within this class only toString reads them.
     */
    int grade;
    int id;
    int isAttention;
    int likeCount;
    int parentVideoId;
    String profileAvatar;
    int profileId;
    String profileName;
    String profilePhone;
    int recommendIndex;
    int status;
    String tagId;
    int transpondCount;
    String updateTime;
    String videoCverUrl;
    String videoDesp;
    String videoGifUrl;
    int videoIsNativeAudio;
    /**
     * Latitude and longitude are doubles, and both setters take doubles, so fractional parts are
     * kept.
     */
    double videoLocationLat;
    double videoLocationLon;
    /**
     * videoSectionCount is stored on its own; nothing here compares it with the size of
     * videoSectionInfoList.
     */
    int videoSectionCount;
    int videoSpan;
    int videoStatus;
    String videoUrl;
    int viewCount;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCostarCount() {
        return costarCount;
    }

    public int getCostarProfileId() {
        return costarProfileId;
    }

    public String getCostarVideoInfoUrl() {
        return costarVideoInfoUrl;
    }

    public String getCostarProfileAvatar() {
        return costarProfileAvatar;
    }

    public void setCostarProfileAvatar(String costarProfileAvatar) {
        this.costarProfileAvatar = costarProfileAvatar;
    }

    public String getCostarProfileName() {
        return costarProfileName;
    }

    public void setCostarProfileName(String costarProfileName) {
        this.costarProfileName = costarProfileName;
    }

    public String getCostarTag() {
        return costarTag;
    }

    public void setCostarTag(String costarTag) {
        this.costarTag = costarTag;
    }

    /**
     * The accessors above can use these fields before their declaration, because in Java field
     * order matters only for initializers, and these fields have none.
     */
    String costarProfileAvatar;
    String costarProfileName;
    String costarTag;
    /**
     * width and height are ints that read 0 until set, and the setters accept any int, negative
     * values included.
     */
    int width;
    int height;
    /**
     * Both lists start as null, so code that loops over them must check for null first.
     */
    List<VideoBattleComment> videoBattleCommentList;
    List<VideoSection> videoSectionInfoList;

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

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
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

    public String getProfileAvatar() {
        return profileAvatar;
    }

    public void setProfileAvatar(String profileAvatar) {
        this.profileAvatar = profileAvatar;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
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

    public void setVideoGifUrl(String gif) {
        this.videoGifUrl = gif;
    }

    public String getVideoGifUrl() {
        return videoGifUrl;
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

    public double getVideoLocationLat() {
        return videoLocationLat;
    }

    public void setVideoLocationLat(double videoLocationLat) {
        this.videoLocationLat = videoLocationLat;
    }

    public double getVideoLocationLon() {
        return videoLocationLon;
    }

    /**
     * An int argument widens to double at the call, so 116 is stored as 116.0.
     */
    public void setVideoLocationLon(double videoLocationLon) {
        this.videoLocationLon = videoLocationLon;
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

    /**
     * The getter returns the held list itself, so adding to it changes this bean's list; the
     * setter keeps the caller's list the same way.
     */
    public List<VideoBattleComment> getVideoBattleCommentList() {
        return videoBattleCommentList;
    }

    public void setVideoBattleCommentList(List<VideoBattleComment> videoBattleCommentList) {
        this.videoBattleCommentList = videoBattleCommentList;
    }

    public List<VideoSection> getVideoSectionInfoList() {
        return videoSectionInfoList;
    }

    public void setVideoSectionInfoList(List<VideoSection> videoSectionInfoList) {
        this.videoSectionInfoList = videoSectionInfoList;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * String fields are printed inside quotes, so a null one prints as profileName='null', while
     * numbers and lists print bare, for example videoLocationLat=39.9 and
     * videoBattleCommentList=null. List contents print through each element's own toString.
     */
    @Override
    public String toString() {
        return "OpusBean{" +
                "adminName='" + adminName + '\'' +
                ", approvalStatus=" + approvalStatus +
                ", commentCount=" + commentCount +
                ", costarCount=" + costarCount +
                ", costarProfileId=" + costarProfileId +
                ", costarVideoInfoUrl='" + costarVideoInfoUrl + '\'' +
                ", createTime=" + createTime +
                ", createTimeByDate='" + createTimeByDate + '\'' +
                ", grade=" + grade +
                ", id=" + id +
                ", isAttention=" + isAttention +
                ", isLike=" + isLike +
                ", likeCount=" + likeCount +
                ", parentVideoId=" + parentVideoId +
                ", profileAvatar='" + profileAvatar + '\'' +
                ", profileId=" + profileId +
                ", profileName='" + profileName + '\'' +
                ", profilePhone='" + profilePhone + '\'' +
                ", recommendIndex=" + recommendIndex +
                ", status=" + status +
                ", tagId='" + tagId + '\'' +
                ", transpondCount=" + transpondCount +
                ", updateTime='" + updateTime + '\'' +
                ", videoCverUrl='" + videoCverUrl + '\'' +
                ", videoDesp='" + videoDesp + '\'' +
                ", videoGifUrl='" + videoGifUrl + '\'' +
                ", videoIsNativeAudio=" + videoIsNativeAudio +
                ", videoLocationLat=" + videoLocationLat +
                ", videoLocationLon=" + videoLocationLon +
                ", videoSectionCount=" + videoSectionCount +
                ", videoSectionInfoList=" + videoSectionInfoList +
                ", videoSpan=" + videoSpan +
                ", videoStatus=" + videoStatus +
                ", videoUrl='" + videoUrl + '\'' +
                ", viewCount=" + viewCount +
                ", costarProfileAvatar='" + costarProfileAvatar + '\'' +
                ", costarProfileName='" + costarProfileName + '\'' +
                ", costarTag='" + costarTag + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", videoBattleCommentList=" + videoBattleCommentList +
                '}';
    }

}
