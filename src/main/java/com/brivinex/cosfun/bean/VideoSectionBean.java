/*
 * Mutable data holder for one video section as shown in a list. It adds a cover URL and a boolean
 * flag to section fields that also appear in VideoSection, and leaves out that class's costar
 * fields and start frame. Each field has a plain getter and setter with no checks. Field order in
 * the source has no effect on behaviour.
 */
package com.brivinex.cosfun.bean;

public class VideoSectionBean {
    /**
     * The boolean field is named with an is prefix, and its accessors are isFanPan() and
     * setFanPan(). Bean tooling that derives property names from accessors therefore sees a
     * property called fanPan, while tools that map by field name see isFanPan.
     */
    private boolean isFanPan;
    private String urlCover;
    /**
     * The start point is a long but sectionEndPoint is an int, so end minus start promotes to
     * long: for example, 5000 - 2000L gives 3000L.
     */
    private long sectionStartPoint;

    public String getUrlCover() {
        return urlCover;
    }

    public void setUrlCover(String urlCover) {
        this.urlCover = urlCover;
    }

    public boolean isFanPan() {
        return isFanPan;
    }

    public void setFanPan(boolean fanPan) {
        isFanPan = fanPan;
    }

    public long getSectionStartPoint() {
        return sectionStartPoint;
    }

    public void setSectionStartPoint(long sectionStartPoint) {
        this.sectionStartPoint = sectionStartPoint;
    }

    /**
     * These fields mirror same-named fields of VideoSection and use the same int widths, except
     * that sectionStartPoint above is a long.
     */
    private long createTime;
    private int id;
    private int originalProfileId;
    private int originalSectionVideoId;
    private int sectionEndFrame;
    private int sectionEndPoint;
    private int sectionIndex;
    private String sectionVideoDesp;
    private int sectionVideoSpan;
    private String sectionVideoUrl;
    /**
     * Defaults to 0 until set, so a 0 here cannot be told apart from a video id that was never
     * assigned.
     */
    private int videoId;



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
}
