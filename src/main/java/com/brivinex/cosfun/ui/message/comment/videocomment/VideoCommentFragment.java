/*
 * Bottom sheet that lists a work's comments and lets the user post a comment, reply to one, or
 * like one. Creating the view builds the adapter and presenter and requests page 1; tapping a row
 * switches the input into reply mode by saving that comment's id and author. Sending goes through
 * the presenter, and a successful post closes the sheet. Liking stores the tapped bean and icon in
 * fields so that showPriseCount, called later from the network callback, can update them.
 */
package com.brivinex.cosfun.ui.message.comment.videocomment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.brivinex.cosfun.bean.AddVideoCommentResultBean;
import com.brivinex.cosfun.bean.MessageVideoCommentBean;
import com.brivinex.cosfun.utils.KeyBoardUtils;
import com.brivinex.cosfun.widget.dialog.BaseBottomSheetFragment;

/**
 * Acts as the presenter's view, as the row-click handler and as the like-click listener for its
 * adapter.
 */
public class VideoCommentFragment extends BaseBottomSheetFragment implements VideoCommentContract.IVideoCommentView, BaseQuickAdapter.OnItemClickListener, VideoCommentAdapter.OnPlayDetailClickListener {
    private int id;
    private VideoCommentPresenter mPresenter;
    private VideoCommentAdapter videoCommentAdapter;
    private TextView user_comm_count;
    private RelativeLayout top_rel;
    private RecyclerView user_comm_recycler;
    private EditText user_comm_et;
    private TextView user_comm_at;
    private FrameLayout frameLayout;
    private RelativeLayout rela;
    private TextView user_comm_empty;
    private ImageView mIvClose;
    /**
     * Stays 1 in this class, so only the first page is ever requested.
     */
    private int page = 1;
    private String reply_id = "";
    /**
     * Set by a row tap and not reset here, so every later send is a reply until the sheet is
     * recreated.
     */
    private boolean isReply = false;
    /**
     * Id of the last tapped comment, 0 until a row is tapped; it is sent as content_type and
     * becomes the parent id of a reply.
     */
    private int commentId;
    private int pointerUserId;
    private ImageView mCreat;
    private ImageView mCreat1;
    /**
     * Bean of the last like tap; showPriseCount changes this bean and the icon stored in mCreat1.
     */
    private MessageVideoCommentBean.DataBean.CommentListBean item1;
    private boolean isComment = false;

    /**
     * The id is stored under workId, which onCreateView reads back.
     */
    public static VideoCommentFragment newInstance(int id) {

        VideoCommentFragment container = new VideoCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("workId", id);
        container.setArguments(bundle);
        return container;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_comment, container, false);
        initView(view);
        // The fragment needs arguments from newInstance; without them getArguments() is null and
        // this line throws.
        id = getArguments().getInt("workId");
        videoCommentAdapter = new VideoCommentAdapter();
        user_comm_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        user_comm_recycler.setAdapter(videoCommentAdapter);
        videoCommentAdapter.setOnItemClickListener(this);
        videoCommentAdapter.setOnPlayDetailClickListener(this);
        mPresenter = new VideoCommentPresenter(this);
        // Needs id to be read first; the result arrives later in showVideoCommentListResult.
        mPresenter.getVideoCommentList(id, page);


        user_comm_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Reacts only to the Enter key-down, so one press sends once; returning true keeps
                // the newline out of the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyBoardUtils.losePoint(user_comm_et);
                    String trim = user_comm_et.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        Toast.makeText(getContext(), "评论不能为空!", Toast.LENGTH_SHORT).show();
                    } else {
                        // commentId and pointerUserId are passed as content_type and
                        // video_curr_user_id. For example, after tapping comment 42 and entering
                        // text, the last argument is 1 and the model sends "42" as the parent id.
                        if (isReply) {
                            mPresenter.getMyVideoComment(id + "", commentId, pointerUserId, trim, 1);
                        } else {
                            mPresenter.getMyVideoComment(id + "", commentId, pointerUserId, trim, 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping the field clears it, including any reply prefix set by a row tap.
        user_comm_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_comm_et.setText("");
            }
        });
        // The send button uses the same rules as Enter but does not hide the keyboard first.
        user_comm_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trim = user_comm_et.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(getContext(), "评论不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    if (isReply) {
                        mPresenter.getMyVideoComment(id + "", commentId, pointerUserId, trim, 1);
                    } else {
                        mPresenter.getMyVideoComment(id + "", commentId, pointerUserId, trim, 0);
                    }
                }
            }
        });

        return view;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageVideoCommentBean.DataBean.CommentListBean item = (MessageVideoCommentBean.DataBean.CommentListBean) videoCommentAdapter
                .getData().get(position);
        // These two values are what a later send uses for the reply's parent id and target user.
        commentId = item.getCommentId();
        pointerUserId = item.getPointerUserId();

        reply_id = commentId + "";
        user_comm_et.setText("");

        MessageVideoCommentBean.DataBean.CommentListBean myResultComment = (MessageVideoCommentBean.DataBean.CommentListBean) adapter.getData()
                .get(position);

        KeyBoardUtils.searchPoint(user_comm_et);
        // The prefix is part of the text, so it is sent with the reply unless the user deletes it.
        user_comm_et.setText("回复" + myResultComment.getCommentUserName() + ":");
        // Puts the cursor after the prefix so typing continues after it.
        user_comm_et.setSelection(user_comm_et.getText().toString().trim().length());

        isReply = true;

    }

    @Override
    public void showVideoCommentListResult(MessageVideoCommentBean body) {

        // addData appends to the rows already shown, so a second result for the same page would
        // duplicate rows.
        videoCommentAdapter.addData(body.getData().getCommentList());
        videoCommentAdapter.notifyDataSetChanged();
        // The header shows the total count from the server, not the number of rows loaded.
        user_comm_count.setText("评论 " + body.getData().getCount());
    }

    @Override
    public void showMyVideoCommentResult(AddVideoCommentResultBean body) {
        Toast.makeText(getContext(), "评论成功！", Toast.LENGTH_SHORT).show();
        // A successful post closes the sheet; the list is not reloaded here.
        dismiss();
    }

    @Override
    public void showPriseCount(int status) {
        // Both branches make the same changes; only this one resets isComment. For example, with
        // likeTimes 5, status 1 gives 6 and a pink icon, while any other status gives 4 and a
        // plain icon.
        if (isComment) {
            if (status == 1) {

                item1.setIsLike(1);
                //是否点过赞1 是，0 否
                int likeTimes = Integer.valueOf(item1.getLikeTimes()) + 1;
                // Only the bean and icon change; the number shown in the row follows the new
                // likeTimes the next time the row is bound.
                item1.setLikeTimes(likeTimes);
                Toast.makeText(getContext(), "点赞成功!", Toast.LENGTH_SHORT).show();
                mCreat1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.great_pink_small_icon));
            } else {

                int likeTimes = Integer.valueOf(item1.getLikeTimes()) - 1;
                item1.setLikeTimes(likeTimes);
                mCreat1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.great_small_icon));
                Toast.makeText(getContext(), "取消点赞成功!!", Toast.LENGTH_SHORT).show();
                // After a cancel, isLike ends at 0.
                item1.setIsLike(0);

            }
            isComment = false;
        } else {
            if (status == 1) {

                item1.setIsLike(1);
                //是否点过赞1 是，0 否
                int likeTimes = Integer.valueOf(item1.getLikeTimes()) + 1;
                item1.setLikeTimes(likeTimes);
                Toast.makeText(getContext(), "点赞成功!", Toast.LENGTH_SHORT).show();
                mCreat1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.great_pink_small_icon));
            } else {

                int likeTimes = Integer.valueOf(item1.getLikeTimes()) - 1;
                item1.setLikeTimes(likeTimes);
                mCreat1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.great_small_icon));
                Toast.makeText(getContext(), "取消点赞成功!", Toast.LENGTH_SHORT).show();
                item1.setIsLike(0);
            }
        }


    }


    /**
     * The loading, error, empty and collect callbacks of IView do nothing on this screen.
     */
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
    public void collect(boolean iscollect, String msg) {

    }

    /**
     * Must run before the adapter and listeners are set up, since they use these views.
     */
    private void initView(View view) {
        user_comm_count = (TextView) view.findViewById(R.id.user_comm_count);
        top_rel = (RelativeLayout) view.findViewById(R.id.top_rel);
        user_comm_recycler = (RecyclerView) view.findViewById(R.id.user_comm_recycler);
        user_comm_et = (EditText) view.findViewById(R.id.user_comm_et);
        user_comm_at = (TextView) view.findViewById(R.id.user_comm_at);
        frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
        rela = (RelativeLayout) view.findViewById(R.id.rela);
        user_comm_empty = (TextView) view.findViewById(R.id.user_comm_empty);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
    }

    @Override
    public void onPraiseClick(MessageVideoCommentBean.DataBean.CommentListBean item, ImageView iv_great) {
        // A second tap before the first answer arrives replaces these fields, so the first answer
        // updates the newer row.
        mCreat1 = iv_great;
        item1 = item;
        isComment = true;
        // Sends 0 to cancel when the comment is already liked and 1 to like otherwise. The
        // server's status then decides the new state.
        if (item1.getIsLike() == 1) {
            mPresenter.getPriseCount(String.valueOf(item.getCommentId()), 0);
        } else {
            mPresenter.getPriseCount(String.valueOf(item.getCommentId()), 1);
        }
    }
}
