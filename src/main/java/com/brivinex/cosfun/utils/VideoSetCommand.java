/*
 * Replaces the path and duration stored at index, remembering the previous values so unapply can
 * write them back.
 */
package com.brivinex.cosfun.utils;

import com.brivinex.cosfun.helper.VideoHelper;

/**
 * 更新视频操作类
 */
public class VideoSetCommand extends Command {
    public int index;
    public long videoTime;
    public String videoPath;

    public String oldVideoPath;
    public long oldVideoTime;


    public VideoSetCommand(int index, long videoTime, String videoPath) {
        this.index = index;
        this.videoTime = videoTime;
        this.videoPath = videoPath;
    }

    @Override
    public boolean apply() {
        // The snapshot is taken before the replacement; unapply depends on apply having run first,
        // because oldVideoPath and oldVideoTime are only filled here. A negative index returns
        // false from both calls.
        if (index >= 0) {
            //保存旧的视频信息
            oldVideoPath = VideoHelper.getIntence().getVideoPathByIndex(index);
            oldVideoTime = VideoHelper.getIntence().getVideoTimeByIndex(index);
            return VideoHelper.getIntence().setVideoInfo(videoPath, videoTime, index);
        }
        return false;
    }

    @Override
    public boolean unapply() {
        if (index >= 0) {
            return VideoHelper.getIntence().setVideoInfo(oldVideoPath, oldVideoTime, index);
        }
        return false;
    }
}
