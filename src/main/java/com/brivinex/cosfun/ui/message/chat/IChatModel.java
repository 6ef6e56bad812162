package com.brivinex.cosfun.ui.message.chat;

import com.brivinex.cosfun.bean.ChatBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.callback.RxObserver;

import retrofit2.Callback;

/**
 * Network access for the chat screen; the first four report through RxObserver, the pull-black
 * state calls through Retrofit callbacks.
 */
public interface IChatModel {
    /**
     * 获取系统消息数据
     * @param parentType
     * @param page
     * @param sourceId
     * @param rxObserver
     */
    void getOfficalNotification(String parentType, int page, int sourceId, RxObserver<ChatBean> rxObserver);
    /**
     * 获取拉黑数据
     *
     * @param target_user_id
     */
    void getPullBlackData(String target_user_id, RxObserver<Integer> rxObserver);

    /**
     * 发送消息
     *
     * @param content
     * @param chatId
     * @param rxObserver
     */
    void getSendMessage(String content, long chatId, RxObserver<Integer> rxObserver);

    /**
     * 会话已读人
     * @param instantType
     * @param source
     * @param targetId
     */
    void getChatRead(String instantType, int source, int targetId, RxObserver<Integer> rxObserver);

    /**
     * Target id is an int here but a long in getCancelPullBlackInfo and a String in
     * getPullBlackData.
     */
    void getReadPullBlackStateInfo(int target_user_id, Callback<PullBlackBean> pullBlackBeanCallback);

    void getCancelPullBlackInfo(long target_user_id, Callback<PullBlackBean> pullBlackBeanCallback);
}
