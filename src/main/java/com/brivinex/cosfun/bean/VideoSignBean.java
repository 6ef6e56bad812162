package com.brivinex.cosfun.bean;

/**
 * Upload credentials for the file store: sign is the upload token, path the key prefix, domain
 * the address files are served from.
 */
public class VideoSignBean {

    private String sign;
    private String path;
    private String domain;

    /**
     * The token, key prefix and domain come from one reply and belong together for an upload.
     */
    public String getSign() {
        return sign;
    }

    public String getPath() {
        return path;
    }

    public String getDomain() {
        return domain;
    }
}
