package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * A page of the video replies shown in the awkward-comment feed.
 */
public class AwkwardBean {

    private List<Awkward> data;

    public List<Awkward> getData() {
        return data;
    }

    public static class Awkward {

        private String videoUrl;
        /**
         * The spelling must match the JSON key, because Gson maps by field name.
         */
        private String videoCverUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCverUrl() {
            return videoCverUrl;
        }
    }
}
