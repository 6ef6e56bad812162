/*
 * Starts the chat screen's network requests. Four go through the Rx client with io_main scheduling
 * and report to an RxObserver. Reading the block state and cancelling a block enqueue a Retrofit
 * call and report to a Callback. Each method only starts its request, and results arrive
 * asynchronously.
 */
package com.brivinex.cosfun.ui.message.chat;

import com.brivinex.cosfun.bean.ChatBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

import retrofit2.Callback;

public class ChatModel extends BaseModel implements IChatModel {
    @Override
    public void getOfficalNotification(String type, int page, int profile_id, RxObserver<ChatBean> rxObserver) {
        // The page size is fixed at 15 per request.
        doRxRequest().getChatNotification(type, page, 15, profile_id).compose(RxSchedulers.<ChatBean>io_main()).subscribe(rxObserver);
    }

    @Override
    public void getPullBlackData(String user_id, RxObserver<Integer> rxObserver) {
        doRxRequest().pullBlack(user_id).compose(RxSchedulers.<Integer>io_main()).subscribe(rxObserver);
    }

    @Override
    public void getSendMessage(String type, long user_id, RxObserver<Integer> rxObserver) {
        // The first argument is always "MESSAGE"; the caller's type value goes second.
        doRxRequest().getChatSendMessage("MESSAGE", type, user_id).compose(RxSchedulers.<Integer>io_main()).subscribe(rxObserver);
    }

    @Override
    public void getChatRead(String type, int maxid, int sourceId,  RxObserver<Integer> rxObserver) {
        doRxRequest().getChatReadReslt(type, maxid, sourceId).compose(RxSchedulers.<Integer>io_main()).subscribe(rxObserver);
    }

    @Override
    public void getReadPullBlackStateInfo(int user_id , Callback<PullBlackBean> workCallback) {
        // The numeric id is sent as a decimal string.
        doRxRequest().readPullBlackBlack(user_id+"").enqueue(workCallback);
    }

    @Override
    public void getCancelPullBlackInfo(long user_id, Callback<PullBlackBean> workCallback) {
        doRxRequest().cancelPullBlack(user_id+"").enqueue(workCallback);
    }

}
