/*
 * Keeps the draft-box state for the whole app. init reads every video draft through DBUtils, takes
 * the first section video of the last draft and caches one frame of it as the cover. isHaveDrafts
 * queries both the video drafts and the "play" drafts on each call. getDraftsCover only returns
 * the cached bitmap, so the cover stays as it was until init runs again.
 */
package com.brivinex.cosfun.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.utils.DBUtils;

import java.util.List;

/**
 * 全局上下文, 以及草稿箱的状态 (有无草稿, 最新视频草稿的封面)
 */
public class AppContext {

    /**
     * Null when there are no video drafts, when the last draft has no section video, or when
     * reading a frame failed.
     */
    private static Bitmap draftsCover;

    public static Context getContext() {
        return App.getContext();
    }

    /**
     * 重新读取最新视频草稿的封面: 启动和登录状态变化时调用
     */
    public static void init() {
        List<JoinCostarBean> drafts = DBUtils.getAllJoinCostarBean();
        // Cleared first so that a draft removed since the last call does not keep its old cover.
        draftsCover = null;
        if (!drafts.isEmpty()) {
            // Takes the last row of the list as the newest draft.
            JoinCostarBean last = drafts.get(drafts.size() - 1);
            String video = null;
            if (last.getVideoSectionInfos() != null && !last.getVideoSectionInfos().isEmpty()) {
                video = last.getVideoSectionInfos().get(0).getSectionVideoUrl();
            }
            if (!TextUtils.isEmpty(video)) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(video);
                    draftsCover = retriever.getFrameAtTime();
                    retriever.release();
                } catch (Exception e) {
                    draftsCover = null;
                }
            }
        }
    }

    /**
     * 草稿箱现在是否有草稿: 视频草稿或剧本草稿
     */
    public static boolean isHaveDrafts() {
        return !DBUtils.getAllJoinCostarBean().isEmpty() || !DBUtils.selectPlayDB("play").isEmpty();
    }

    public static Bitmap getDraftsCover() {
        return draftsCover;
    }
}
