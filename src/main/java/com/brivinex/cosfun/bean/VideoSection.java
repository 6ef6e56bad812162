/*
 * Mutable data holder for a video section together with its costar's profile. It records the
 * costar's avatar, name, tag and follow flag, ids that link the section to an original profile and
 * original section video, and the section's index, frame and point bounds, description, span, URL
 * and owning video id. Every field is a plain int, long or String with a pass-through getter and
 * setter. toString joins all fields into a single line of text.
 */
package com.brivinex.cosfun.bean;

public class VideoSection {

    /**
     * These fields have no access modifier, so any class in the same package can read or change
     * them directly without going through the setters.
     */
    String costarProfileAvatar;
    int costarProfileId;
    String costarProfileName;
    String costarTag;
    /**
     * createTime is the only long field here; every other numeric field is an int, so values above
     * 2147483647 cannot be held by those fields.
     */
    long createTime;
    int id;
    int isAttentionCostar; //是否关注
    int originalProfileId;
    int originalSectionVideoId;
    /**
     * Frame bounds (sectionStartFrame, sectionEndFrame) and point bounds (sectionStartPoint,
     * sectionEndPoint) are separate fields with no enforced relation between them; updating one
     * pair leaves the other pair unchanged.
     */
    int sectionEndFrame;
    int sectionEndPoint;
    int sectionIndex;
    int sectionStartFrame;
    int sectionStartPoint;
    String sectionVideoDesp; //剧集名称
    int sectionVideoSpan;
    /**
     * Stored as a raw String and never parsed or checked here; it may be null until a setter or
     * the same package assigns it.
     */
    String sectionVideoUrl;
    int videoId;

    public String getCostarProfileAvatar() {
        return costarProfileAvatar;
    }

    public void setCostarProfileAvatar(String costarProfileAvatar) {
        this.costarProfileAvatar = costarProfileAvatar;
    }

    public int getCostarProfileId() {
        return costarProfileId;
    }

    public void setCostarProfileId(int costarProfileId) {
        this.costarProfileId = costarProfileId;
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

    public int getIsAttentionCostar() {
        return isAttentionCostar;
    }

    public void setIsAttentionCostar(int isAttentionCostar) {
        this.isAttentionCostar = isAttentionCostar;
    }

    public int getOriginalProfileId() {
        return originalProfileId;
    }

    public void setOriginalProfileId(int originalProfileId) {
        this.originalProfileId = originalProfileId;
    }

    public int getOriginalSectionVideoId() {
        return originalSectionVideoId;
    }

    public void setOriginalSectionVideoId(int originalSectionVideoId) {
        this.originalSectionVideoId = originalSectionVideoId;
    }

    public int getSectionEndFrame() {
        return sectionEndFrame;
    }

    public void setSectionEndFrame(int sectionEndFrame) {
        this.sectionEndFrame = sectionEndFrame;
    }

    public int getSectionEndPoint() {
        return sectionEndPoint;
    }

    public void setSectionEndPoint(int sectionEndPoint) {
        this.sectionEndPoint = sectionEndPoint;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public int getSectionStartFrame() {
        return sectionStartFrame;
    }

    public void setSectionStartFrame(int sectionStartFrame) {
        this.sectionStartFrame = sectionStartFrame;
    }

    public int getSectionStartPoint() {
        return sectionStartPoint;
    }

    public void setSectionStartPoint(int sectionStartPoint) {
        this.sectionStartPoint = sectionStartPoint;
    }

    public String getSectionVideoDesp() {
        return sectionVideoDesp;
    }

    public void setSectionVideoDesp(String sectionVideoDesp) {
        this.sectionVideoDesp = sectionVideoDesp;
    }

    public int getSectionVideoSpan() {
        return sectionVideoSpan;
    }

    public void setSectionVideoSpan(int sectionVideoSpan) {
        this.sectionVideoSpan = sectionVideoSpan;
    }

    public String getSectionVideoUrl() {
        return sectionVideoUrl;
    }

    public void setSectionVideoUrl(String sectionVideoUrl) {
        this.sectionVideoUrl = sectionVideoUrl;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        // The text begins with the label VideoSelect, not the class name. String fields are
        // wrapped in single quotes and numbers are printed raw. A null String prints as null
        // inside the quotes, so an unset tag appears as costarTag='null'. An unset int such as id
        // appears as id=0.
        return "VideoSelect{" +
                "costarProfileAvatar='" + costarProfileAvatar + '\'' +
                ", costarProfileId=" + costarProfileId +
                ", costarProfileName='" + costarProfileName + '\'' +
                ", costarTag='" + costarTag + '\'' +
                ", createTime=" + createTime +
                ", id=" + id +
                ", isAttentionCostar=" + isAttentionCostar +
                ", originalProfileId=" + originalProfileId +
                ", originalSectionVideoId=" + originalSectionVideoId +
                ", sectionEndFrame=" + sectionEndFrame +
                ", sectionEndPoint=" + sectionEndPoint +
                ", sectionIndex=" + sectionIndex +
                ", sectionStartFrame=" + sectionStartFrame +
                ", sectionStartPoint=" + sectionStartPoint +
                ", sectionVideoDesp='" + sectionVideoDesp + '\'' +
                ", sectionVideoSpan=" + sectionVideoSpan +
                ", sectionVideoUrl='" + sectionVideoUrl + '\'' +
                ", videoId=" + videoId +
                '}';
    }
}
