/*
 * Inserts a clip's path and duration into the VideoHelper list at index on apply, and removes the
 * entry at that same index on unapply. A negative index makes both calls return false without
 * touching the list.
 */
package com.brivinex.cosfun.utils;

import com.brivinex.cosfun.helper.VideoHelper;

/**
 * 插入视频操作类
 */
public class VideoAddCommand extends Command {
    public int index;
    public long videoTime;
    public String videoPath;

    public VideoAddCommand(int index, long videoTime, String videoPath) {
        this.index = index;
        this.videoTime = videoTime;
        this.videoPath = videoPath;
    }

    @Override
    public boolean apply() {
        if (index >= 0) {
            return VideoHelper.getIntence().addVideoInfo(videoPath, videoTime, index);
        }
        return false;
    }

    @Override
    public boolean unapply() {
        if (index >= 0) {
            return VideoHelper.getIntence().removeVideoInfo(index);
        }
        return false;
    }
}
