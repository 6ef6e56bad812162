/*
 * Declares the event codes and the single callback that observers registered with a subject
 * receive; the codes are not contiguous, so treat each as a fixed id.
 */
package com.brivinex.cosfun.ui.cosfun.cosinterface;

public interface ObserverListener {

    /**
     * 通知作品更换了
     */
    int EVENT_CHANGE_OPUS = 0;
    /**
     * 关注作品视频开始播放
     */
    int EVENT_FOCUS_OPUS_VIDEO_START = 6;
    /**
     * 点赞数加一
     */
    int EVENT_ZAN_ADD = 2;
    /**
     * 点赞数减一
     */
    int EVENT_ZAN_MINUS = 3;

    int EVENT_COMM = 100;
    int EVENT_SHARE = 101;
    int EVENT_AWKWARD = 102;
    int EVENT_COMM_SUCCESS = 103;
    int KEYCODE_VOLUME_UP = 104;
    int KEYCODE_VOLUME_DOWN = 105;

    void observerUpData(final int eventType,final int value,final int sureCancel);
}
