/*
 * Removes the clip at index on apply and reinserts the path and duration given at construction on
 * unapply, mirroring VideoAddCommand. The caller must pass the removed clip's own path and time
 * for undo to restore it, and a negative index returns false.
 */
package com.brivinex.cosfun.utils;

import com.brivinex.cosfun.helper.VideoHelper;

/**
 * 删除视频操作类
 */
public class VideoDeleteCommand extends Command {
    public int index ;
    public long videoTime ;
    public String videoPath;

    public VideoDeleteCommand(int index, long videoTime, String videoPath) {
        this.index = index;
        this.videoTime = videoTime;
        this.videoPath = videoPath;
    }

    @Override
    public boolean apply() {
        if (index >= 0) {
            return VideoHelper.getIntence().removeVideoInfo(index);
        }
        return false;
    }

    @Override
    public boolean unapply() {
        if (index >= 0) {
            return VideoHelper.getIntence().addVideoInfo(videoPath, videoTime, index);
        }
        return false;
    }
}
