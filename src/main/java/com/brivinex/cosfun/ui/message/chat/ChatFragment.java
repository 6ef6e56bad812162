/*
 * Chat screen for one conversation. It reads the partner's user_id and title from the hosting
 * activity's intent, loads messages through ChatPresenter and shows them with ChatManyAdapter,
 * which is given the same mList object. Sending takes two steps: the typed text is kept in
 * mContent, the block state is queried, and only a -1 reply triggers the real send. Any other
 * reply offers to unblock, and the dialog's confirm path reaches clickDialog. A successful send
 * empties the list and reloads it. The title bar's right icon opens a report/block menu.
 */
package com.brivinex.cosfun.ui.message.chat;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.app.DialogListener;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.ChatBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.DialogUtil;
import com.brivinex.cosfun.utils.KeyBoardUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;
import com.brivinex.cosfun.widget.dialog.BottomListDialog;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天界面
 */
public class ChatFragment extends BasePresenterFragment<ChatPresenter, ChatContract.IChatView> implements ChatContract.IChatView, BottomListDialog.OnClickBottomListListener, DialogListener {

    @BindView(R.id.tv_chat_title)
    TitleView tvChatTitle;
    @BindView(R.id.rv_chat_recy)
    RecyclerView rvChatRecy;
    @BindView(R.id.et_chat_content)
    EditText etChatContent;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.rela_chat)
    RelativeLayout relaChat;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.frameLayout)
    RelativeLayout frameLayout;
    /**
     * Only ever set to 1 in this class, so every load and reload asks for the first page.
     */
    private int page = 1;
    private String type = "MESSAGE";
    /**
     * Id of the conversation partner. It is 0 when the intent has no such extra, and it is used
     * for loading, blocking, unblocking and sending.
     */
    private int user_id;
    private ChatManyAdapter recyAdapter;
    private String title;
    private List<String> reportList = new ArrayList<>();
    private BottomListDialog dialog;
    private ChatBean.ListBean listBean;
    /**
     * The same list instance is held by ChatManyAdapter, so it is changed in place with clear or
     * addAll and then a notify call, never replaced.
     */
    private List<ChatBean.ListBean> mList = new ArrayList<>();
    /**
     * Keeps the typed text between the send action and the asynchronous block-state reply, because
     * the input box is cleared right after the action.
     */
    private String mContent;
    /**
     * 0 means the next non-empty load scrolls to the last item. It is set to 1 after that scroll
     * and back to 0 after a successful send.
     */
    private int count = 0;

    public static ChatFragment newInstance() {
        ChatFragment fragment = new ChatFragment();
        return fragment;
    }

    @Override
    protected void initData(View rootView) {

        //显示当前聊天人的信息
        KeyBoardUtils.searchPoint(etChatContent);
        PushAgent.getInstance(getContext()).onAppStart();
        Intent intent = getActivity().getIntent();
        user_id = intent.getIntExtra("user_id", 0);

        title = intent.getStringExtra("title");

        mPresenter.loginChatData(type, page, user_id);
        recyAdapter = new ChatManyAdapter(getContext(), mList);
        rvChatRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChatRecy.setAdapter(recyAdapter);

        tvChatTitle.setIvLeft(R.drawable.back_big_icon);
        tvChatTitle.setIvRight(R.drawable.more_icon);
        // These labels are matched by exact string in onClickItem, so both places must change
        // together.
        reportList.add("举报");
        reportList.add("拉黑");
        dialog = new BottomListDialog(getContext());
        dialog.setList(reportList);
        dialog.setOnClickBottomListListener(this);
        tvChatTitle.setTitle(title);

        tvChatTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeft() {
                getActivity().finish();
            }

            @Override
            public void onRight() {
                dialog.show();
            }

            @Override
            public void onRight2() {

            }
        });

        tvSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContent = etChatContent.getText().toString();
                // Empty text sends nothing. Whitespace-only text is not empty and goes through.
                if (!mContent.isEmpty()) {
                    // Does not send directly: showReadPullBlackStateResult decides from the reply
                    // whether mContent is sent.
                    mPresenter.getReadPullBlackState(user_id);
                    etChatContent.setText("");
                }
            }
        });

        etChatContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    KeyBoardUtils.closeKeyboard(getContext(), etChatContent);
                    mContent = etChatContent.getText().toString();
                    if (!mContent.isEmpty()) {
                        mPresenter.getReadPullBlackState(user_id);
                        etChatContent.setText("");
                    }
                }
                // Consumes the event only when it is an Enter key event. IME send or done actions
                // that arrive without a key event are handled above but return false.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        relaChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.closeKeyboard(getContext(), etChatContent);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to the first page and empties the list before reloading, so the reply
                // replaces the old messages rather than being appended to them.
                page = 1;
                mList.clear();
                recyAdapter.notifyDataSetChanged();
                mPresenter.loginChatData(type, page, user_id);
                // The refresh spinner is closed right away, not when the data arrives.
                refreshlayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only closes the load-more indicator; no further page is requested here.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    @Override
    protected void refresh() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void showChatData(ChatBean chatBean) {
        // A null list leaves the screen unchanged, and nothing is marked read.
        if (chatBean.getList() != null) {
            List<ChatBean.ListBean> chatList = chatBean.getList();
            // Reverses the returned list in place before appending, so the item sent first ends up
            // last, at the bottom. Example: a reply of [m3, m2, m1] is shown as m1, m2, m3.
            Collections.reverse(chatList);
            mList.addAll(chatList);
            recyAdapter.notifyDataSetChanged();

            if (chatList.size() != 0) {
                // Marks messages read up to the last item after the reversal, using its id and its
                // sender's id.
                mPresenter.loginChatRead("MESSAGE", chatList.get(chatList.size() - 1).getId(), chatList.get(chatList.size() - 1).getSource().getId());
                // Scrolls to the bottom only on the first non-empty load since count was last
                // reset.
                if (count == 0) {
                    rvChatRecy.scrollToPosition(mList.size() - 1);
                    count = 1;
                }
            }

        }

    }

    //拉黑某人接口返回的数据
    @Override
    public void showPullBlackResult(Integer uploadReportBean) {
        showToast(uploadReportBean.toString());
    }

    //读取拉黑的状态
    @Override
    public void showReadPullBlackStateResult(int data) {
        // -1 is the only state that sends mContent. Any other value shows the comment_handle
        // dialog built with user_id and this fragment as listener.
        if (-1 == data) {
            mPresenter.loginSendMessage(mContent, user_id);
        } else {
            String content = getResources().getString(R.string.comment_handle, title);
            DialogUtil.getContentCommentDialog(getActivity(), content, user_id, this);
        }
    }

    @Override
    public void sendMessageResult(Integer integer) {
        // Only 1 counts as success. The chat time is then recorded, the list emptied and page 1
        // reloaded, and count is reset so the new list scrolls to the newest message.
        if (integer == 1) {
            AppUtils.setChatTime();
            if (mList != null && mList.size() != 0) {
                mList.clear();
                recyAdapter.notifyDataSetChanged();
            }
            mPresenter.loginChatData(type, page, user_id);
            count = 0;
        }
    }

    @Override
    public void showFailResult(int errCode, String msg) {
        // Only error code 50072 gets a response, the comment_private dialog. Every other failure
        // is ignored here.
        if (50072 == errCode) {
            confirmDialog();
        }
    }

    @Override
    public void showCancelPullBlack(int data) {
        if (1 == data) {
            showToast(getResources().getString(R.string.cancel_black_success));
        }
    }

    @Override
    public void showReadResult(Integer integer) {
        Log.e("isRead", integer + "");
    }

    @Override
    public void onClickItem(BaseQuickAdapter adapter, View view, int position, List<String> data) {
        // Switches on the label text. A label matching neither case does nothing and leaves the
        // dialog open.
        switch (data.get(position)) {
            case "举报":
                Navigate.startReportList(getContext(), 4, user_id);
                dialog.dissMiss();
                break;
            case "拉黑":
                // The id is sent as a decimal string.
                mPresenter.loginPullBlack(user_id + "");
                dialog.dissMiss();
                break;
        }
    }

    @Override
    public void onClickBottom() {
        if (dialog != null) {
            dialog.dissMiss();
        }
    }

    private void confirmDialog() {
        String content = getResources().getString(R.string.comment_private, title);
        DialogUtil.getContentDialog(getActivity(), content);
    }

    /**
     * Dialog listener callback. It requests unblocking of the id the dialog hands back, and
     * showCancelPullBlack shows a toast only when the reply is 1.
     */
    @Override
    public void clickDialog(long user_id) {
        mPresenter.getCancelPullBlack(user_id);
    }
}
