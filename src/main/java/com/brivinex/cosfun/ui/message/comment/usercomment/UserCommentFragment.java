/*
 * Shows a bottom sheet that lists the comments for the id given to newInstance and lets the user
 * post, reply to, praise or delete comments. onCreateView binds the views, reads the id from the
 * arguments, loads the first page through UserCommentPresenter and wires up the adapter and input
 * listeners. Results come back through the IUserCommentView callbacks. Tapping a row offers
 * deletion when the comment belongs to the stored profile and otherwise switches the input into
 * reply mode for that comment. A praise tap stores the row's item and views in fields for
 * showPraiseResult to update, and posting or deleting dismisses the sheet.
 */
package com.brivinex.cosfun.ui.message.comment.usercomment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.Bean;
import com.brivinex.cosfun.bean.PullBlackBean;
import com.brivinex.cosfun.bean.UserCommentResultBean;
import com.brivinex.cosfun.utils.KeyBoardUtils;
import com.brivinex.cosfun.utils.SPUtils;
import com.brivinex.cosfun.widget.dialog.BaseBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情底部弹框
 */
public class UserCommentFragment extends BaseBottomSheetFragment implements UserCommentContract.IUserCommentView, BaseQuickAdapter.OnItemClickListener, UserCommentAdapter.OnPlayDetailClickListener {
    private RecyclerView user_comm_recycler;
    private EditText user_comm_et;
    private TextView user_comm_at;
    private TextView user_comm_empty;
    private UserCommentAdapter userCommentAdapter;
    /**
     * Never reassigned, so only the first page is ever requested.
     */
    private int page = 1;
    private int id;
    private int workId;
    /**
     * Sent with every post; it keeps the value "0" throughout.
     */
    private String reply_id = "0";
    private UserCommentPresenter userCommentPresenter;
    /**
     * Set to true by onItemClick and never back to false, so once any row has been tapped every
     * later post goes out as a reply.
     */
    private boolean isReply = false;
    /**
     * Id of the last tapped row; it is 0 until a row is tapped and serves as both the reply target
     * and the comment to delete.
     */
    private int commentId;
    private TextView user_comm_count;
    private int rid;
    private RelativeLayout top_rel;
    private FrameLayout frameLayout;
    private RelativeLayout rela;
    private List<Bean.DataBeanX.DataBean> mList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static UserCommentFragment newInstance(int id) {
        UserCommentFragment userCommentFragment = new UserCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wid", id);
        userCommentFragment.setArguments(bundle);
        return userCommentFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_comment, container, false);
        initView(view);
        // Reads "wid" and "rid"; newInstance puts only "wid" in the arguments, and both default to
        // 0 when absent.
        workId = getArguments().getInt("wid");
        rid = getArguments().getInt("rid");
        userCommentAdapter = new UserCommentAdapter();
        user_comm_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        user_comm_recycler.setAdapter(userCommentAdapter);
        userCommentPresenter = new UserCommentPresenter(this);
        // rid defaults to 0 when absent, and UserCommentModel then builds the list request without
        // a comment id. The adapter and its layout manager are set first so the result has
        // somewhere to be appended.
        userCommentPresenter.getPlayCommentList(workId, page, rid);
        userCommentAdapter.setOnItemClickListener(this);
        userCommentAdapter.setOnPlayDetailClickListener(this);
        user_comm_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only ENTER on key down sends. Returning true consumes it so no line break is
                // typed, while other keys, including ENTER's key up, return false and reach the
                // field.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyBoardUtils.losePoint(user_comm_et);
                    String userInput = user_comm_et.getText().toString().trim();
                    if (TextUtils.isEmpty(userInput)) {
                        Toast.makeText(getContext(), "评论不能为空!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (isReply) {
                            // Content type "1" makes UserCommentModel send a reply carrying
                            // commentId, and "0" sends a plain comment.
                            userCommentPresenter.getMyPlayComment(workId, "1", commentId, userInput, reply_id);
                        } else {
                            userCommentPresenter.getMyPlayComment(workId, "0", commentId, userInput, reply_id);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        user_comm_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field clears it, including any reply prefix written by onItemClick.
                user_comm_et.setText("");
            }
        });
        // Same empty check and send as the ENTER handler, triggered from the send label.
        user_comm_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userInput = user_comm_et.getText().toString().trim();
                if (TextUtils.isEmpty(userInput)) {
                    Toast.makeText(getContext(), "评论不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    if (isReply) {
                        userCommentPresenter.getMyPlayComment(workId, "1", commentId, userInput, reply_id);
                    } else {
                        userCommentPresenter.getMyPlayComment(workId, "0", commentId, userInput, reply_id);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both fields are taken before the branch, so delete and reply each act on this row.
        Bean.DataBeanX.DataBean dataBean = (Bean.DataBeanX.DataBean) adapter.getData().get(position);
        id = dataBean.getProfileId();
        commentId = dataBean.getCommentId();
        // A row whose profile id matches the stored profile_id is the current user's own comment
        // and is offered only for deletion, not for a reply.
        if (SPUtils.init().getInt("profile_id") == dataBean.getProfileId()) {
            new AlertDialog.Builder(getContext()).setTitle("提示")
                    .setMessage("确认要删除此条评论吗？")
                    .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            userCommentPresenter.loginDeleteComment(commentId);
                        }
                    })
                    .setPositiveButton("取消", null)
                    .create().show();
        } else {
            user_comm_et.setText("");
            KeyBoardUtils.searchPoint(user_comm_et);
            // The prefix becomes part of the text that is sent. For a nickname "Ann" the field
            // reads "回复Ann:", which is 6 characters, and the next line puts the cursor at 6; the
            // trimmed length equals the full length because the text ends with a colon.
            user_comm_et.setText("回复" + dataBean.getNickName() + ":");
            user_comm_et.setSelection(user_comm_et.getText().toString().trim().length());
            isReply = true;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void collect(boolean isCollect, String result) {

    }

    @Override
    public void showCommentListResult(Bean userCommentBean) {
        // A null bean or a null data list leaves both the list and the count unchanged.
        if (userCommentBean != null) {
            List<Bean.DataBeanX.DataBean> data = userCommentBean.getData().getData();
            if (data != null) {
                // The label counts only this page's rows; for 15 rows it reads "评论15".
                user_comm_count.setText("评论" + data.size());
                userCommentAdapter.addData(data);
            }
        }
    }

    @Override
    public void showMyPlayCommentResult(UserCommentResultBean userCommentResultBean) {
        // A successful post closes the sheet instead of adding the new comment to the list.
        dismiss();
    }

    @Override
    public void showPraiseResult(Integer data) {
        // Relies on onPraiseClick having stored item, imageView and greatNum first. A result of 1
        // marks the item praised and adds one to its count, so 4 becomes 5 and the row shows "5".
        // Any other value subtracts one and marks the item unpraised.
        if (data == 1) {
            item.setPraiseStatus(1);
            int pc = Integer.valueOf(item.getPraiseCount()) + 1;
            item.setPraiseCount(pc);
            greatNum.setText(String.valueOf(pc));
            Toast.makeText(getContext(), "点赞成功!", Toast.LENGTH_SHORT).show();
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.great_pink_small_icon));
        } else {
            int pc = Integer.valueOf(item.getPraiseCount()) - 1;
            item.setPraiseCount(pc);
            greatNum.setText(String.valueOf(pc));
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.great_small_icon));
            Toast.makeText(getContext(), "取消点赞成功!!", Toast.LENGTH_SHORT).show();
            item.setPraiseStatus(0);
        }
    }

    @Override
    public void showDeleteCommentResult(PullBlackBean body) {
        dismiss();
        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
    }

    private void initView(View view) {
        user_comm_count = view.findViewById(R.id.user_comm_count);
        top_rel = view.findViewById(R.id.top_rel);
        user_comm_recycler = view.findViewById(R.id.user_comm_recycler);
        user_comm_et = view.findViewById(R.id.user_comm_et);
        user_comm_at = view.findViewById(R.id.user_comm_at);
        frameLayout = view.findViewById(R.id.frameLayout);
        rela = view.findViewById(R.id.rela);
        user_comm_empty = view.findViewById(R.id.user_comm_empty);
    }

    /**
     * Targets of the latest praise tap, kept for showPraiseResult; each tap overwrites them.
     */
    private TextView greatNum;
    private ImageView imageView;
    private Bean.DataBeanX.DataBean item;

    @Override
    public void onPraiseClick(Bean.DataBeanX.DataBean item, ImageView mCreat, TextView mGreatNum) {

        this.imageView = mCreat;
        this.greatNum = mGreatNum;
        this.item = item;
        String s = String.valueOf(item.getCommentId());
        // A status of 1 sends "-1" and any other status sends "1", both with the comment id as
        // text and a fixed "1" as the type.
        if (item.getPraiseStatus() == 1) {
            userCommentPresenter.getPraiseOrNotData("-1", s, "1");
        } else {
            userCommentPresenter.getPraiseOrNotData("1", s, "1");

        }


    }
}
