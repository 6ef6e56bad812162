/*
 * Switches the editor's built-in filter and the beauty filter level together, keeping the old and
 * new values of both so apply and unapply can swap between them. Both calls always return true,
 * since neither setter's outcome is checked.
 */
package com.brivinex.cosfun.utils;

import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;

/**
 * 视频滤镜操作类
 */
public class VideoFilterCommand extends Command {
    private final PLShortVideoEditor plShortVideoEditor;

    public int newIndex;
    public int oldIndex;

    public String newFilterName;
    public String oldFilterName;

    public VideoFilterCommand(PLShortVideoEditor plShortVideoEditor, int newIndex, int oldIndex, String newFilterName, String oldFilterName) {
        this.newIndex = newIndex;
        this.oldIndex = oldIndex;
        this.newFilterName = newFilterName;
        this.oldFilterName = oldFilterName;
        this.plShortVideoEditor = plShortVideoEditor;
    }

    @Override
    public boolean apply() {
        plShortVideoEditor.setBuiltinFilter(newFilterName);
        AppUtils.setBeautyFilterLevel(newIndex);
        return true;
    }

    @Override
    public boolean unapply() {
        // Restores in the reverse order of apply: level first, then filter.
        AppUtils.setBeautyFilterLevel(oldIndex);
        plShortVideoEditor.setBuiltinFilter(oldFilterName);
        return true;
    }
}
