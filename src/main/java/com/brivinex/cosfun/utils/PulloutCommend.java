package com.brivinex.cosfun.utils;

import java.util.ArrayList;

public class PulloutCommend extends Command {

    /** The targetClip to remove 拉出path*/
    private Object targetClip ;
    /** The array to remove the targetClip from 拉出path 移除*/
    @SuppressWarnings("rawtypes")
    private ArrayList targetArray;
    /** The position in the array where the element is removed from 在队列中移除path 位置*/
    private int targetIndex;

    /** 返回拉出path*/
    private String targetPath;

    /** 返回拉出path 时间值*/
    private long targetTime;

    /**
     * Creates a new PulloutCommend 创建PulloutCommend队列
     * @param targetIndex The target position in the array where the element is removed from
     * @param targetPath 返回path
     * @param targetTime path时间
     */
    public PulloutCommend(int targetIndex, String targetPath, long targetTime) {
        // The path and time are captured up front, because unapply must restore them after
        // removeVideo has dropped them from the shared lists.
        super();
        setTargetIndex(targetIndex);
        this.targetPath = targetPath;
        this.targetTime = targetTime;
    }

    /** 移除path位置*/
    public int getTargetIndex() {
        return targetIndex;
    }

    /** 移除path位置*/
    public void setTargetIndex(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    /** 获取path链表*/
    @SuppressWarnings("rawtypes")
    public ArrayList getTargetArray() {
        return VideoUtils.getIntance().getVideoPathList();
    }

    /** 获取移除的targetClip*/
    public Object getTargetClip() {
        return targetClip;
    }

    /** 设置移除的targetClip*/
    public void setTargetClip(Object targetClip) {
        this.targetClip = targetClip;
    }


    @Override
    public boolean apply() {
        VideoUtils.getIntance().removeVideo(getTargetIndex());
        return true;
    }

    @Override
    public boolean unapply() {
        // The time is passed here and then added again to the time list on the next line.
        VideoUtils.getIntance().addVideoPath(getTargetIndex(), targetPath, targetTime);
        VideoUtils.getIntance().getVideoTimeList().add(getTargetIndex(),targetTime);
        // Points the current position at the restored entry.
        VideoUtils.getIntance().setCurremtPosition(getTargetIndex());
        return true;
    }
}
