package com.brivinex.cosfun.bean;

/**
 * Reply to liking or unliking a video comment; status 1 means the comment is now liked.
 */
public class VideoPriseResultBean {

    /**
     * Any value other than 1 means the comment is not liked now.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
