/*
 * Builds a new AVOptions object for the pldroid player on each call, so a caller can change the
 * returned options without affecting other callers.
 */
package com.brivinex.cosfun.utils;

import com.pili.pldroid.player.AVOptions;

public class AVOptionsUtil {

    public static AVOptions getAVOptions() {
        AVOptions options = new AVOptions();
        /**
         * 解码模式
         */
        options.setInteger("mediacodec", 2);
        /**
         * 直播模式
         */
        options.setInteger("live-streaming", 1);
        /**
         * 快速打开 加快加载过程
         */
        options.setInteger("fast-open", 1);
        /**
         * 连接失败重试次数
         */
        options.setInteger("open-retry-times", 5);
        /**
         * 日志等级
         */
        options.setInteger("log-level", 2);
        /**
         * 超时时间 毫秒
         */
        options.setInteger("timeout", 10000);
        /**
         * 缓存区间时长与最大值（毫秒）、精准 seek、视频格式、视频数据回调、开始播放位置（毫秒）
         **/
        options.setInteger("cache-buffer-duration", 500);
        // Read with the 500 ms cache-buffer-duration above, the playback buffer runs from half a
        // second up to four seconds.
        options.setInteger("max-cache-buffer-duration", 4000);
        options.setInteger("live-streaming", 1);
        options.setInteger("accurate-seek", 1);
        options.setInteger("prefer-format", 1);
        options.setInteger("video-data-callback", 1);
        options.setInteger("video-data-callback", 1);
        // The comment above gives this in milliseconds, so 10000 asks playback to start ten
        // seconds in.
        options.setInteger("start-position", 10000);
        return options;

    }


}
