/*
 * Mutable data holder for one video section entry. It carries a costar's avatar, id and name, a
 * follow flag, and the section's index, start point, end point and span. Each field has a matching
 * getter and setter that stores the value as given, with no validation or conversion.
 */
package com.brivinex.cosfun.bean;

public class VideoListResp{

    /**
     * The id fields here are long, while VideoSection declares the same-named ids as int, so
     * copying from this class into that one needs a narrowing cast.
     */
    private String costarProfileAvatar;
    private long costarProfileId;
    private String costarProfileName;
    private long id;
    /**
     * Kept as an int flag rather than a boolean; the setter accepts any int, and no value range is
     * enforced.
     */
    private int isAttentionCostar;
    /**
     * Start point, end point and span are stored independently; nothing here checks that span
     * equals end minus start, or that start comes before end.
     */
    private long sectionEndPoint;
    private long sectionIndex;
    private long sectionStartPoint;
    private long sectionVideoSpan;


    public String getCostarProfileAvatar() {
        return costarProfileAvatar;
    }

    public void setCostarProfileAvatar(String costarProfileAvatar) {
        this.costarProfileAvatar = costarProfileAvatar;
    }

    public long getCostarProfileId() {
        return costarProfileId;
    }

    public void setCostarProfileId(long costarProfileId) {
        this.costarProfileId = costarProfileId;
    }

    public String getCostarProfileName() {
        return costarProfileName;
    }

    public void setCostarProfileName(String costarProfileName) {
        this.costarProfileName = costarProfileName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsAttentionCostar() {
        return isAttentionCostar;
    }

    public void setIsAttentionCostar(int isAttentionCostar) {
        this.isAttentionCostar = isAttentionCostar;
    }

    public long getSectionEndPoint() {
        return sectionEndPoint;
    }

    public void setSectionEndPoint(long sectionEndPoint) {
        this.sectionEndPoint = sectionEndPoint;
    }

    public long getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(long sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public long getSectionStartPoint() {
        return sectionStartPoint;
    }

    public void setSectionStartPoint(long sectionStartPoint) {
        this.sectionStartPoint = sectionStartPoint;
    }

    public long getSectionVideoSpan() {
        return sectionVideoSpan;
    }

    public void setSectionVideoSpan(long sectionVideoSpan) {
        this.sectionVideoSpan = sectionVideoSpan;
    }

}
