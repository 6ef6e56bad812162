package com.brivinex.cosfun.utils;

import java.util.ArrayList;

public class OrderCommand extends Command {

    /** The targetClip to order 循环path*/
    private Object targetClip ;
    /** The array to move the targetClip from/to 需循环的path链表*/
    private ArrayList<String> targetArray;
    /** The position in the array where the element is moved to 调动的位置*/
    private int targetIndex;
    /** 调动的path 的前位置*/
    private int formIndex;


    /**
     * Creates a new OrderCommand 创建OrderCommand队列
     * @param path The path set to move the targetClip from/to
     * @param formIndex 原位置
     * @param targetIndex The target position in the array where the element is moved to
     */
    public OrderCommand(ArrayList<String> path, int formIndex, int targetIndex) {
        super();
        setTargetIndex(targetIndex);
        setFormIndex(formIndex);
        setTargetArray(path);
    }

    /** 获取循环位置*/
    public int getTargetIndex() {
        return targetIndex;
    }

    /** 设置循环位置*/
    public void setTargetIndex(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    public ArrayList<String> getTargetArray() {
        return targetArray;
    }

    /** 获取循环的targetClip*/
    public Object getTargetClip() {
        return targetClip;
    }

    /** 设置循环的targetClip*/
    public void setTargetClip(Object targetClip) {
        this.targetClip = targetClip;
    }

    public void setFormIndex(int formIndex) {
        this.formIndex = formIndex;
    }

    private void setTargetArray(ArrayList<String> targetArray) {
        this.targetArray = targetArray;
    }

    @Override
    public boolean apply() {
        // The check covers only the target index; an out-of-range formIndex still throws from
        // remove.
        if(getTargetArray()!=null&& getTargetIndex() <= getTargetArray().size()){
            // Removing first shifts later entries left, so targetIndex counts positions in the
            // shortened list. Example: [a,b,c], from 0 to 2 gives [b,c,a].
            String pathPlace = getTargetArray().remove(formIndex);
            getTargetArray().add(targetIndex,pathPlace);
            return true;
        }
        return false;
    }

    @Override
    public boolean unapply() {
        // Stricter than apply because remove needs targetIndex below size; after apply the moved
        // entry sits exactly at targetIndex.
        if(getTargetArray()!=null&& getTargetIndex()< getTargetArray().size()){
            // Reverses apply: take the entry back out of targetIndex and put it at formIndex,
            // giving [a,b,c] again in the example.
            String pathPlace = getTargetArray().remove(targetIndex);
            getTargetArray().add(formIndex,pathPlace);
            return true;
        }
        return false;
    }
}
