/*
 * Describes one background-music track. Name, description, cover image and audio address have
 * getters only, so select is the only field that changes after loading.
 */
package com.brivinex.cosfun.bean;

/**
 * One piece of background music; select marks the row chosen on screen.
 */
public class VideoMusicBean {

    private String musicName;
    private String description;
    private String musicImg;
    private String musicUrl;
    private boolean select;

    public String getMusicName() {
        return musicName;
    }

    public String getDescription() {
        return description;
    }

    public String getMusicImg() {
        return musicImg;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Nothing here clears the other rows, so a caller that keeps a single choice must unset the
     * row chosen before.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
