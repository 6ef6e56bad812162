/*
 * Wraps a private list of VideoBean items; the class declares no accessors.
 */
package com.brivinex.cosfun.bean;

import java.util.List;

public class VideoListBean {
    private List<VideoBean> data;
}
