package com.brivinex.cosfun.bean;

/**
 * A recommended video: its address and its cover picture.
 */
public class RecommentBean {

    /**
     * Gson alone fills both fields; this class has no setters.
     */
    private String url;
    private String pic;

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }
}
