/*
 * Shows the comments of one work in a bottom sheet, with paged loading, posting, replying, liking,
 * deleting and reporting. setParam must supply the work id before the view is created, because
 * onViewCreated sends the first page request through CommPresenter. The results come back in
 * succeed, which appends them to commList and updates the footer state and the count header. Posts
 * made through CommentDialog and deletes edit commList and totalCount in place instead of
 * reloading, and they tell the optional CommLisenter. A comment event from ObserverManager clears
 * the list and reloads from page one; the fragment registers in onCreateView and unregisters in
 * onDestroy.
 */
package com.brivinex.cosfun.ui.cosfun;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.app.DialogListener;
import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.bean.BaseBackBean;
import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.ui.cosfun.adapter.CommListAdapter;
import com.brivinex.cosfun.ui.cosfun.contract.CommContract;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverListener;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.ui.cosfun.cosinterface.RecyclerOnScrollListener;
import com.brivinex.cosfun.ui.cosfun.presenter.CommPresenter;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.widget.dialog.BaseBottomSheetFragment;
import com.brivinex.cosfun.widget.dialog.BottomListDialog;
import com.brivinex.cosfun.widget.dialog.CommSelectDialog;
import com.brivinex.cosfun.widget.dialog.CommentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class CommentListDialogFragment extends BaseBottomSheetFragment implements CommContract.ICommView,
        CommListAdapter.OnItemClickListener, ObserverListener, CommSelectDialog.OnItemClickListener, DialogListener {

    private static final String ARG_ITEM_COUNT = "item_count";

    private CommSelectDialog dialog = null;
    private CommSelectDialog.Builder builder = null;
    private CommPresenter commPresenter = null;
    /**
     * Next page number to request; it starts at 1, and succeed advances it only once the
     * accumulated list holds at least 15 items.
     */
    private int pageNo = 1;
    private List<CommBean.CommData> commList = null;
    private CommListAdapter commListAdapter = null;
    private String workId = "";
    private RecyclerView recyclerView = null;
    private TextView empty_tv = null;
    private TextView comm_count = null;
    /**
     * Optional host callback, told of each local add (tag 1) or delete (tag 0) together with
     * opus_position.
     */
    private CommLisenter commLisenter = null;
    /**
     * Server-reported comment total, shifted by one on each local post or delete until the next
     * response overwrites it.
     */
    private int totalCount = 0;
    /**
     * Position of the work in the caller's list; it is only handed back through commLisenter.
     */
    private int opus_position;
    /**
     * The footer state is remembered here because the adapter's footer holder may not exist yet
     * when the state is set.
     */
    protected CommListAdapter.FooterState mState = CommListAdapter.FooterState.Normal;

    private int profileId;
    private String mNickname;

    public static CommentListDialogFragment newInstance() {
        CommentListDialogFragment fragment = new CommentListDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, 20);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before the sheet is shown: onViewCreated loads comments for opusId, and
     * profileId and mNickname are forwarded to every CommentDialog opened here.
     */
    public void setParam(int position, String opusId, int profileId, String mNickname) {
        this.workId = opusId;
        this.opus_position = position;
        this.profileId = profileId;
        this.mNickname = mNickname;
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

    /**
     * Lets the host screen follow local count changes; tag is 1 after a post and 0 after a delete.
     */
    public interface CommLisenter {
        void commSuccess(int position, int tag);
    }

    public void setCommLisenter(CommLisenter commLisenter) {
        this.commLisenter = commLisenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_dialog, container, false);
        commPresenter = new CommPresenter(this);
        commList = new ArrayList<>();
        builder = new CommSelectDialog.Builder(getActivity(), getActivity());
        // Registered here and removed in onDestroy, so comment events raised elsewhere trigger a
        // reload while the sheet exists.
        ObserverManager.getInstance().add(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.comm_recycler);
        empty_tv = view.findViewById(R.id.comm_empty);
        comm_count = view.findViewById(R.id.comm_count);
        ImageView close_img = view.findViewById(R.id.comm_close);
        TextView comm_at = view.findViewById(R.id.comm_at);
        comm_at.setText("@");
        commListAdapter = new CommListAdapter(getActivity(), commList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(commListAdapter);
        EditText et = view.findViewById(R.id.comm_et);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Tapping the input opens a new top-level comment (position -1, no parent id) only for
        // logged-in users; anyone else is sent to the login screen.
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LogonUtils.getIsLogin()) {
                    showCommentDialog(-1, workId, "", null);
                } else {
                    Navigate.startLogon(getContext(), false, 0);
                }
            }
        });

        // The @ button opens a user picker; choosing someone opens the comment dialog with that
        // user attached and closes the picker.
        view.findViewById(R.id.comm_at).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AtFragment atFragment = AtFragment.newInstance();
                atFragment.setOnItemSelectLisenter(new AtFragment.OnItemSelectLisenter() {
                    @Override
                    public void selected(AttentFansbean.Data data) {
                        showCommentDialog(-1, workId, "", data);
                        atFragment.dismiss();
                    }
                });
                atFragment.show(getActivity().getSupportFragmentManager(), "myFragment");
            }
        });

        recyclerView.addOnScrollListener(onScrollListener);
        setState(CommListAdapter.FooterState.Normal);
        // First page request; the 15 here matches the threshold that succeed compares the list
        // size against.
        commPresenter.getOpusCommList("", "1", workId, "" + pageNo, "15", "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().remove(this);
    }

    @Override
    public void collect(boolean success, String message) {

    }

    /**
     * 修改底部View的状态
     */
    protected void setState(CommListAdapter.FooterState state) {
        mState = state;
        changeAdaperState();
    }

    /**
     * 改变Adapter状态
     */
    protected void changeAdaperState() {
        // Before the footer has been bound the holder is null, so the state only waits in mState
        // until a later call applies it.
        if (commListAdapter != null && commListAdapter.mFooterHolder != null) {
            commListAdapter.mFooterHolder.setStatus(mState);
        }
    }

    @Override
    public void successStatus(BaseBackBean msg) {

    }

    @Override
    public void succeed(CommBean data) {
        // Appends rather than replaces, so a reload must clear commList first, as observerUpData
        // does.
        commList.addAll(data.getCommentList());
        commListAdapter.notifyDataSetChanged();
        if (commList.size() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            empty_tv.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.INVISIBLE);
            // An empty page after earlier ones means there is nothing more to fetch.
            if (null == data.getCommentList() || data.getCommentList().size() == 0) {
                //没下一页
                setState(CommListAdapter.FooterState.TheEnd);
            }

            // Compares the whole accumulated list, not the page just received: a first page of 10
            // ends paging with pageNo left at 1, while a first page of 15 moves pageNo to 2, and
            // later pages keep advancing it until one comes back empty.
            if (commList.size() < 15)
                setState(CommListAdapter.FooterState.TheEnd);
            else
                pageNo++;
        }
        // The header always takes the server total from the latest response, replacing any local
        // adjustments.
        totalCount = data.getTotal();
        comm_count.setText("评论 " + StringUtils.formatZanCount(totalCount));
    }

    @Override
    public void failure(int code, String msg) {

    }

    @Override
    public void showCancelPullBlack(int isBlack) {
        if (1 == isBlack)
            ToastUtils.showToast(getResources().getString(R.string.cancel_black_success));
    }

    /**
     * 评论的是否点赞
     *
     * @param position
     * @param isLike
     */
    @Override
    public void onLikeClick(int position, String commId, String isLike) {
        // The request goes out first, and the like flag and count change locally without waiting
        // for the reply; isLike "1" means like (count +1), and any other value means unlike (count
        // -1).
        commPresenter.getCommlike(commId, "", commId, isLike);
        if ("1".equals(isLike)) {
            commList.get(position).setIslike(1);
            commList.get(position).setLikeTimes(commList.get(position).getLikeTimes() + 1);
        } else {
            commList.get(position).setLikeTimes(commList.get(position).getLikeTimes() - 1);
            commList.get(position).setIslike(0);
        }
        commListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserClick(String userId) {
        // Integer.parseInt throws NumberFormatException if userId is not a decimal integer; the
        // sheet is dismissed once the profile page has been opened.
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", Integer.parseInt(userId));
        bundle.putInt("tag", 1);
        TerminalActivity.showFragment(getActivity(), HomeMineFragment.class, bundle);
        dismiss();
    }

    /**
     * 评论项被点击了
     *
     * @param index
     * @param commId
     */
    @Override
    public void onItemClick(final int index, final String commId) {
        // Comments written by the logged-in profile offer only delete. Others offer reply and
        // report, and onClickItem maps index 0 and index 1 to those entries in that order.
        if (commList.get(index).getCommentUserId() == LogonUtils.getProFildId()) {
            List<String> list = new ArrayList<>();
            list.add("删除");
            BottomListDialog bottomListDialog = new BottomListDialog(getActivity());
            bottomListDialog.setList(list);
            bottomListDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
                @Override
                public void onClickBottom() {

                }

                @Override
                public void onClickItem(BaseQuickAdapter adapter, View view, int i, List<String> selectStr) {
                    // The selected index is not checked because delete is the only entry.
                    deleteComm(index);
                }
            });
            bottomListDialog.show();
        } else {
            List<String> list = new ArrayList<>();
            list.add("回复");
            list.add("举报");
            BottomListDialog bottomListDialog = new BottomListDialog(getActivity());
            bottomListDialog.setList(list);
            bottomListDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
                @Override
                public void onClickBottom() {

                }

                @Override
                public void onClickItem(BaseQuickAdapter adapter, View view, int i, List<String> selectStr) {
                    if (i == 0) {
                        showCommentDialog(index, workId, commId, null);
                    } else if (i == 1) {
                        // 举报类型: 3 = 评论
                        Navigate.startReportList(getContext(), 3, Integer.parseInt(commId));
                    }
                }
            });
            bottomListDialog.show();
        }
    }

    @Override
    public void observerUpData(int type, int action, int val) {
        switch (type) {
            case EVENT_COMM_SUCCESS:
                // Clears the list and re-requests from the first page.
                commList.clear();
                // The adapter is not notified here; the emptied list is redrawn when succeed
                // handles the new first page.
                pageNo = 1;
                commPresenter.getOpusCommList("", "1", workId, "" + pageNo, "15", "");
                break;
        }
    }

    RecyclerOnScrollListener onScrollListener = new RecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Once the footer shows TheEnd, no further pages are requested; otherwise the footer
            // switches to Loading while the page at pageNo is fetched.
            if (commListAdapter.mFooterHolder.status == CommListAdapter.FooterState.TheEnd)
                return;
            commPresenter.getOpusCommList("", "1", workId, "" + pageNo, "15", "");
            setState(CommListAdapter.FooterState.Loading);
        }
    };

    @Override
    public void onAnswer(int position, String opusId, String commId, String parentCommId) {
        // Replies always target this fragment's workId, not the opusId passed in.
        showCommentDialog(position, workId, commId, null);
    }

    @Override
    public void onReport(int position, String opusId, String commId, String parentCommId) {
        // 举报类型: 3 = 评论
        Navigate.startReportList(getContext(), 3, Integer.parseInt(commId));
    }


    /**
     * pos -1 posts a top-level comment; any other value is an index into commList whose entry
     * becomes the parent. data is the user picked via @, or null. On success the dialog calls
     * showNewComm instead of triggering a reload.
     */
    private void showCommentDialog(int pos, String opusId, String commId, AttentFansbean.Data data) {
        CommentDialog mCommentDialog = new CommentDialog(pos, opusId, commId, data, new CommentDialog.CommentDialogListener() {
            @Override
            public void commSuccess(int pos, String commId, String commStr) {
                LogUtils.e("testcomm", "评论成功  position=" + pos);
                showNewComm(pos, commId, commStr);
            }
        },this);
        mCommentDialog.setAttentData(profileId,mNickname);
        mCommentDialog.show(getActivity().getSupportFragmentManager(), "comment");
    }

    /**
     * 显示最新评论
     */
    private void showNewComm(int pos, String commId, String commStr) {
        // Builds the new comment from the logged-in user's profile with zero likes and a time in
        // seconds. A reply also copies the parent's id, text, name and avatar from commList[pos],
        // so pos must still point at the same item.
        CommBean.CommData comm = new CommBean.CommData();
        if (pos == -1) {
            comm.setCommentUserShot(LogonUtils.getNickIcon());
            comm.setCommentUserName(LogonUtils.getNickName());
            comm.setLikeTimes(0);
            comm.setCommentId(commId);
            comm.setCommentText(commStr);
            comm.setCommentTime(System.currentTimeMillis() / 1000);
            comm.setCommentUserId(LogonUtils.getProFildId());
        } else {
            CommBean.CommData c = commList.get(pos);
            comm.setLikeTimes(0);
            comm.setCommentId(commId);
            comm.setCommentUserShot(LogonUtils.getNickIcon());
            comm.setCommentUserName(LogonUtils.getNickName());
            comm.setCommentText(commStr);
            comm.setCommentUserId(LogonUtils.getProFildId());
            comm.setCommentTime(System.currentTimeMillis() / 1000);
            comm.setParentCommentId(c.getCommentId());
            comm.setParentCommentText(c.getCommentText());
            comm.setParentCommentUserName(c.getCommentUserName());
            comm.setParentCommentUserShot(c.getCommentUserShot());
        }
        // Inserted at index 0, so the new post appears above every loaded page.
        commList.add(0, comm);
        LogUtils.e("testcomm", "commList.size=" + commList.size());
        for (CommBean.CommData d : commList) {
            LogUtils.e("testcomm", "d" + d.toString());
        }
        if (commLisenter != null)
            commLisenter.commSuccess(opus_position, 1);
        totalCount += 1;
        comm_count.setText("评论 " + StringUtils.formatZanCount(totalCount));
        commListAdapter.notifyDataSetChanged();
        if (commList.size() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            empty_tv.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.INVISIBLE);
            // With fewer than 15 items loaded there are no further pages, so the footer shows the
            // end.
            if (commList.size() < 15)
                setState(CommListAdapter.FooterState.TheEnd);
        }
    }

    /**
     * 删除评论
     */
    private void deleteComm(int index) {
        // The item leaves the list before commDel is sent, so the row disappears at once; an
        // out-of-range index skips removal but still refreshes the empty-state views.
        if (index < commList.size()) {
            CommBean.CommData commData = commList.remove(index);
            commPresenter.commDel(commData.getCommentId());
            totalCount -= 1;
            comm_count.setText("评论 " + StringUtils.formatZanCount(totalCount));
            commListAdapter.notifyDataSetChanged();
            if (null != commLisenter)
                commLisenter.commSuccess(opus_position, 0);
        }
        if (commList.size() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            empty_tv.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void clickDialog(long id) {
        // DialogListener callback that asks the presenter to lift the block on id;
        // showCancelPullBlack then shows a toast when the answer is 1.
        commPresenter.getCancelPullBlack(id);
    }
}
