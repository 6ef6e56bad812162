/*
 * Declares how the chat screen and its presenter talk to each other. The view asks the presenter
 * to load messages, mark them read, block or unblock a user, send a message or check the block
 * state. The presenter answers through the matching show and result methods.
 */
package com.brivinex.cosfun.ui.message.chat;

import com.brivinex.cosfun.bean.ChatBean;
import com.brivinex.cosfun.mvp.view.IView;

public class ChatContract {

    interface IChatView extends IView {
        void showChatData(ChatBean chatBean);

        void showPullBlackResult(Integer uploadReportBean);

        void sendMessageResult(Integer integer);

        void showReadResult(Integer integer);

        void showFailResult(int errCode, String msg);

        void showCancelPullBlack(int status);

        void showReadPullBlackStateResult(int state);
    }

    interface IChatPresenter {
        void loginChatData(String type, int page, int profile_id);
        /**
         * The chat fragment passes the id of the last message shown as maxid and that message's
         * sender id as sourceId.
         */
        void loginChatRead(String type, int maxid, int sourceId);
        void loginPullBlack(String user_id);
        void loginSendMessage(String msg, long user_id);
        void getCancelPullBlack(long user_id);
        void getReadPullBlackState(int user_id);
    }


}
