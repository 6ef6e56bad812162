/*
 * Moves one clip from formIndex to toIndex in the VideoHelper list by reading its path and time,
 * removing it and inserting it again; unapply does the same from toIndex back to formIndex.
 */
package com.brivinex.cosfun.utils;

import com.brivinex.cosfun.helper.VideoHelper;

/**
 * 调整视频顺序操作类
 */
public class VideoOrderCommand extends Command {
    public int formIndex;
    public int toIndex;

    public VideoOrderCommand(int formIndex, int toIndex) {
        this.formIndex = formIndex;
        this.toIndex = toIndex;
    }

    @Override
    public boolean apply() {
        String formPath = VideoHelper.getIntence().getVideoPathByIndex(formIndex);
        long formTime = VideoHelper.getIntence().getVideoTimeByIndex(formIndex);

        boolean removeVideoInfo = VideoHelper.getIntence().removeVideoInfo(formIndex);
        // The insert runs even if the removal failed, and toIndex applies to the list as it stands
        // after the removal; the result is true only when both steps succeed.
        boolean addVideoInfo = VideoHelper.getIntence().addVideoInfo(formPath, formTime, toIndex);
        return addVideoInfo && removeVideoInfo;
    }

    @Override
    public boolean unapply() {
        String toPath = VideoHelper.getIntence().getVideoPathByIndex(toIndex);
        long toTime = VideoHelper.getIntence().getVideoTimeByIndex(toIndex);

        boolean removeVideoInfo = VideoHelper.getIntence().removeVideoInfo(toIndex);
        boolean addVideoInfo = VideoHelper.getIntence().addVideoInfo(toPath, toTime, formIndex);
        return addVideoInfo && removeVideoInfo;
    }
}
