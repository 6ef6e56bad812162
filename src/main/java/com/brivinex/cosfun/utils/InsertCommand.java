package com.brivinex.cosfun.utils;

import java.util.ArrayList;

/**
 * Command to insert an Element 插入元素
 */
public class InsertCommand extends Command {

    /** The targetClip to insert 插入path*/
    private Object targetClip ;
    /** The array to insert the targetClip into 插入path链表*/
    @SuppressWarnings("rawtypes")
    private ArrayList targetArray;
    /** The position in the array to insert the targetClip to 插入path的位置*/
    private int targetIndex;

    /**
     * Creates a new InsertCommand 创建insert队列
     * @param targetIndex The target position in the array to insert the targetClip to
     */
    public InsertCommand(int targetIndex) {
        // The index is all this command keeps; the inserted entry is always an empty path, so undo
        // removes by position rather than by value.
        super();
        setTargetIndex(targetIndex);
    }

    /**插入的位置*/
    public int getTargetIndex() {
        return targetIndex;
    }

    public void setTargetIndex(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    /**path链表*/
    @SuppressWarnings("rawtypes")
    public ArrayList getTargetArray() {
        // Reads the shared list on every call, so the targetArray field stays unused.
        return VideoUtils.getIntance().getVideoPathList();
    }

    /** 获取插入的path*/
    public Object getTargetClip() {
        return targetClip;
    }

    /** 设置path*/
    public void setTargetClip(Object targetClip) {
        this.targetClip = targetClip;
    }

    /** 添加路径*/
    @Override
    public boolean apply() {
        // Path and time lists are grown at the same index so they stay aligned; the new slot holds
        // a null path and a zero duration.
        VideoUtils.getIntance().addVideoPath(getTargetIndex(),null,0L);
        VideoUtils.getIntance().addVideoTimeList(getTargetIndex(),0L);
        VideoUtils.getIntance().setCurremtPosition(getTargetIndex());
        return true;
    }


    @Override
    public boolean unapply() {
        // Only the size of the path list is checked; the time list is assumed to be the same
        // length.
        if(getTargetArray()!=null&& getTargetIndex()< getTargetArray().size()){
            VideoUtils.getIntance().getVideoPathList().remove(getTargetIndex());
            VideoUtils.getIntance().getVideoTimeList().remove(getTargetIndex());
            // Keeps the current position at the removed index, which now points at the entry that
            // followed it.
            VideoUtils.getIntance().setCurremtPosition(getTargetIndex());
            return true;
        }
        return false;
    }
}
