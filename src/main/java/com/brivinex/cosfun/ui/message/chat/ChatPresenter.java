/*
 * Connects the chat screen to ChatModel. Each public method stores the current view from
 * getView(), hands ChatModel a request plus a callback, and that callback forwards the result to a
 * matching view method. The four login* methods use RxObserver callbacks that are also passed to
 * addDisposable. The two pull-black state methods use plain Retrofit Callbacks that are not
 * registered there. The view field is shared by all six methods and is rewritten on every call, so
 * each callback reads whatever view was stored last. loginSendMessage is the only request whose
 * failure reaches the view.
 */
package com.brivinex.cosfun.ui.message.chat;

import android.util.Log;

import com.brivinex.cosfun.bean.ChatBean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatPresenter extends BasePresenter<ChatContract.IChatView> implements ChatContract.IChatPresenter {

    private final ChatModel chatModel = new ChatModel();
    /**
     * Set from getView() at the start of every request method, not once, and read later inside the
     * asynchronous callbacks.
     */
    private      ChatContract.IChatView view;

    @Override
    public void loginChatData(String parentType, int page, int sourceId) {
        view = getView();
        RxObserver<ChatBean> rxObserver = new RxObserver<ChatBean>(this) {
            @Override
            protected void onSuccess(ChatBean listBean) {
                view.showChatData(listBean);
            }

            @Override
            protected void onFaile(int state, String err) {
            }
        };
        // The observer is created before the request and handed to addDisposable right after it,
        // so one instance both receives the result and is given to the base presenter.
        chatModel.getOfficalNotification(parentType, page, sourceId, rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void loginPullBlack(String target_user_id) {
        view = getView();
        RxObserver<Integer> rxObserver = new RxObserver<Integer>(this) {
            @Override
            protected void onSuccess(Integer uploadReportBean) {
                view.showPullBlackResult(uploadReportBean);
            }

            @Override
            protected void onFaile(int state, String err) {
                Log.e("-----", err);
            }
        };
        chatModel.getPullBlackData(target_user_id, rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void loginSendMessage(String content, long chatId) {
        view = getView();
        RxObserver<Integer> rxObserver = new RxObserver<Integer>(this) {
            @Override
            protected void onSuccess(Integer integer) {
                view.sendMessageResult(integer);
            }

            @Override
            protected void onFaile(int state, String err) {
                // Passes the state code and the error text to the view unchanged.
                view.showFailResult(state,err);
            }
        };
        chatModel.getSendMessage(content, chatId, rxObserver);
        addDisposable(rxObserver);

    }

    @Override
    public void loginChatRead(String instantType, int source, int targetId) {
        view = getView();
        RxObserver<Integer> rxObserver = new RxObserver<Integer>(this) {
            @Override
            protected void onSuccess(Integer integer) {
                view.showReadResult(integer);
            }

            @Override
            protected void onFaile(int state, String err) {
                Log.e("^^^^^", err);
            }
        };
        chatModel.getChatRead(instantType, source, targetId, rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getReadPullBlackState(int target_user_id) {
        view = getView();
        Callback<PullBlackBean> workCallback = new Callback<PullBlackBean>() {
            @Override
            public void onResponse(Call<PullBlackBean> call, Response<PullBlackBean> response) {
                // Retrofit's body() is null for responses that did not succeed, so only a parsed
                // successful body reaches showReadPullBlackStateResult. Other outcomes and
                // onFailure leave the view untouched.
                if (response != null) {
                    PullBlackBean body    = response.body();
                    if(body!=null){
                        int           isBlack = body.getData();
                        view.showReadPullBlackStateResult(isBlack);
                    }
                }
            }

            @Override
            public void onFailure(Call<PullBlackBean> call, Throwable t) {

            }
        };
        // Unlike the RxObserver requests, this Callback is not passed to addDisposable.
        chatModel.getReadPullBlackStateInfo(target_user_id, workCallback);
    }

    @Override
    public void getCancelPullBlack(long target_user_id) {
        view = getView();
        Callback<PullBlackBean> workCallback = new Callback<PullBlackBean>() {
            @Override
            public void onResponse(Call<PullBlackBean> call, Response<PullBlackBean> response) {
                // A null body, as Retrofit returns for unsuccessful responses, skips the view
                // update and logs nothing. Only transport failures reach onFailure below.
                PullBlackBean body    = response.body();
                if (body != null) {
                    int           isBlack = body.getData();
                    view.showCancelPullBlack(isBlack);
                }

            }

            @Override
            public void onFailure(Call<PullBlackBean> call, Throwable t) {
                // The message goes through String.valueOf, since Log.e's message argument must
                // not be null.
                Log.e("/////", String.valueOf(t.getMessage()));
            }
        };
        chatModel.getCancelPullBlackInfo(target_user_id, workCallback);
    }
}
