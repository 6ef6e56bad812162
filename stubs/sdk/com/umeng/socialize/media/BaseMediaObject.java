/*
 * Plain stand-in for BaseMediaObject of Umeng's share SDK (socialize), written for this project.
 * What a shared web page, video or image carries: its address, title, description and thumbnail.
 * Only kept; nothing is sent anywhere.
 */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    protected BaseMediaObject(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
