/*
 * Holds one entry's fields (times, ids, an isDel value and three Strings) with getters and setters
 * that store and return values unchanged, plus a toString that prints all nine fields. The fields
 * are package-private, so other classes in com.brivinex.cosfun.bean can also read and write them
 * without the accessors.
 */
package com.brivinex.cosfun.bean;

public class VideoBattleComment {
    /**
     * createTime and updateTime are both longs here, while OpusBean and VideoBean keep updateTime
     * as a String, so copying between them needs a conversion.
     */
    long createTime;
    int id;
    /**
     * isDel is an int, not a boolean; it reads 0 until set, and the setter accepts any value.
     */
    int isDel;
    int parentVideoId;
    int profileId;
    long updateTime;
    String videoCverUrl;
    String videoUrl;
    String battleProfileAvatar;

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

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getVideoCverUrl() {
        return videoCverUrl;
    }

    public void setVideoCverUrl(String videoCverUrl) {
        this.videoCverUrl = videoCverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBattleProfileAvatar() {
        return battleProfileAvatar;
    }

    public void setBattleProfileAvatar(String battleProfileAvatar) {
        this.battleProfileAvatar = battleProfileAvatar;
    }

    @Override
    public String toString() {
        return "VideoBattleComment{" +
                "createTime=" + createTime +
                ", id=" + id +
                ", isDel=" + isDel +
                ", parentVideoId=" + parentVideoId +
                ", profileId=" + profileId +
                ", updateTime=" + updateTime +
                ", videoCverUrl='" + videoCverUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", battleProfileAvatar='" + battleProfileAvatar + '\'' +
                '}';
    }
}
