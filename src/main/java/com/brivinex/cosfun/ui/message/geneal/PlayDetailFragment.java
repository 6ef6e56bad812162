/*
 * Shows one post's detail screen: a header with the author, text, like, comment and share counts
 * and a follow button, above a paged list of comments, with an input box that posts new comments
 * or replies. initData asks the presenter for the post details, and showPlayDetailsData fills the
 * header and, on page 1, asks for the first page of 15 comments; load-more requests later pages.
 * Shared fields carry state across the asynchronous callbacks: data holds the loaded post, page
 * picks replace or append, isReply and id pick the reply target, and isComment with item, mCreat
 * and mGreatNum route a like result to a comment or to the post. Most click handlers read data,
 * which is set only once the detail response arrives.
 */
package com.brivinex.cosfun.ui.message.geneal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.app.DialogListener;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.ParagraphComment;
import com.brivinex.cosfun.bean.PlayCommont;
import com.brivinex.cosfun.bean.PlayDetailsBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.cosfun.ShareFragment;
import com.brivinex.cosfun.ui.cosfun.TipOffsActivity;
import com.brivinex.cosfun.ui.message.geneal.presenter.PlayDetailsContract;
import com.brivinex.cosfun.ui.message.geneal.presenter.PlayDetailsPresenter;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.DialogUtil;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.KeyBoardUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.ShareUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;
import com.brivinex.cosfun.widget.dialog.BottomListDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 便签详情
 */
public class PlayDetailFragment extends BasePresenterFragment<PlayDetailsPresenter, PlayDetailsContract.IPlayDetailsView> implements PlayDetailsContract.IPlayDetailsView, View.OnKeyListener, TitleView.OnTitleClickListener,
        View.OnClickListener, BottomListDialog.OnClickBottomListListener, KeyBoardUtils.OnSoftKeyboardChangeListener, PlayDetailsAdapter.OnPlayDetailClickListener, ShareFragment.OnShareItemClickLisenter, ShareUtils.ShareListener,DialogListener, TextWatcher {


    /**
     * Title bar whose left icon finishes the activity through onLeft and whose right icon opens
     * the bottom menu through onRight.
     */
    @BindView(R.id.tv_title_view)
    TitleView mTitleView;
    /**
     * List handed to the base class through createRecycleView; the view from initHeader sits above
     * the comments.
     */
    @BindView(R.id.rv_details_play)
    MyRecycleView rvDetailsPlay;
    /**
     * Post id kept as a string because every presenter request takes it that way; a missing
     * argument becomes "0".
     */
    private String playId;
    /**
     * One-based comment page: refresh resets it to 1 and load-more increments it. The comment
     * callback replaces the list on page 1 and appends on any other page.
     */
    private int page = 1;
    private TextView tvName, tvOperator, tvContent, tvGreatNum, tvCommentNum, tvShareNum, tvHistory, mAdapterNum;
    private CircleImageView ivHeader;
    private ImageView ivMore, ivFilmDrama, ivGreat, iv_great;
    public ImageView mCreat;
    public TextView mGreatNum;
    private RelativeLayout rlMore;
    private LinearLayout mllShoot,ll_play_detail_great;
    private RelativeLayout rlGuanZhu;
    private TextView tv_play_details_guan_zhu,tv_great_num;
    private BottomListDialog bottomListDialog;
    /**
     * Reused for every menu; it is cleared before each rebuild so labels never pile up.
     */
    private List<String> bottomList = new ArrayList<>();
    /**
     * Latest post details, null until the first detail response. The like and share callbacks
     * change its counts in place.
     */
    private PlayDetailsBean data;
    /**
     * When true, sending posts a reply of type "1" aimed at comment id; onItemClick sets it, and
     * it is cleared only by tapping the input while it is empty.
     */
    private boolean isReply = false;
    private int id;
    /**
     * Tells showPraiseResult whether the pending like result belongs to the comment saved by
     * onPraiseClick (true) or to the post (false).
     */
    private boolean isComment = false;
    private PlayCommont.CommontList item;
    /**
     * follow_pid is the profile id that follow and unfollow requests target; it starts from an
     * intent extra and initViewData overwrites it with the author's profile id.
     */
    private int follow_pid,profileId;
    /**
     * Local follow state: 0 shows "关注", 1 "已关注", 2 "互相关注", and -1 hides the button. Follow clicks
     * change it before the server answers.
     */
    private int relationType;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    private ShareFragment shareFragment;

    /**
     * Stores the id and name as arguments; getBundle reads only the id.
     */
    public static PlayDetailFragment newInstance(int playId, String name) {

        Bundle bundle = new Bundle();
        PlayDetailFragment playDetailFragment = new PlayDetailFragment();
        bundle.putInt("playId", playId);
        bundle.putString("playName", name);

        playDetailFragment.setArguments(bundle);
        return playDetailFragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        // The int argument is turned into the string form the presenter calls use.
        playId = String.valueOf(bundle.getInt("playId"));
    }

    @Override
    protected void refresh() {
        // Setting page to 1 first makes the detail response chain a fresh first comment page that
        // replaces the list.
        page = 1;
        mPresenter.getPlayDetailData(playId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing: onPageStart here and onPageEnd in onPause use the same page name, so
        // each visible stretch is counted once.
        MobclickAgent.onPageStart(getResources().getString(R.string.play_detail_fragment));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getResources().getString(R.string.play_detail_fragment));
    }

    @Override
    protected void initData(View rootView) {
        // A single share sheet is created up front; onClick only recreates it if it is null.
        shareFragment=new ShareFragment();

        mTitleView.setOnTitleClickListener(this);
        mTitleView.setIvLeft(R.drawable.back_big_icon);
        mTitleView.setIvRight(R.drawable.more_icon);
        etComment.setOnKeyListener(this);
        etComment.addTextChangedListener(this);
        // Only the details are requested here; the first comment page is requested from
        // showPlayDetailsData once the details arrive.
        mPresenter.getPlayDetailData(playId);
        bottomListDialog = new BottomListDialog(getContext());
        bottomListDialog.setOnClickBottomListListener(this);
        KeyBoardUtils.observeSoftKeyboard(getActivity(), this);

        // Follow target and state are taken from the hosting activity's intent only until
        // initViewData replaces them with the loaded post's values.
        Intent intent = getActivity().getIntent();
        follow_pid = intent.getIntExtra("follow_pid", 0);
        relationType = intent.getIntExtra("relationType", 0);
    }

    @Override
    protected PlayDetailsPresenter createPresenter() {
        return new PlayDetailsPresenter();
    }

    @Override
    protected View initHeader() {
        // The header is inflated without a parent and returned to the base class, which owns where
        // it is attached.
        View headView = View.inflate(getContext(), R.layout.view_header_play_details, null);
        //便签点赞
        ll_play_detail_great = (LinearLayout) headView.findViewById(R.id.ll_play_detail_great);

        // iv_great and ivGreat both find R.id.iv_great, and tv_great_num and tvGreatNum both find
        // R.id.tv_great_num, so initViewData and showPraiseResult update the same two views.
        iv_great = (ImageView) headView.findViewById(R.id.iv_great);

        tv_great_num = (TextView) headView.findViewById(R.id.tv_great_num);

        ivHeader = (CircleImageView) headView.findViewById(R.id.iv_header);

        tv_play_details_guan_zhu = (TextView) headView.findViewById(R.id.tv_play_details_guan_zhu);

        tvName = (TextView) headView.findViewById(R.id.tv_name);

        tvOperator = (TextView) headView.findViewById(R.id.tv_operator);

        mllShoot = (LinearLayout) headView.findViewById(R.id.ll_shoot_num);

        rlGuanZhu = (RelativeLayout) headView.findViewById(R.id.rl_guan_zhu);


        //便签标题
        tvContent = (TextView) headView.findViewById(R.id.tv_content);

        //adapter头部
        ivMore = (ImageView) headView.findViewById(R.id.iv_more);

        rlMore = (RelativeLayout) headView.findViewById(R.id.rl_more);

        ivFilmDrama = (ImageView) headView.findViewById(R.id.iv_film_drama);

        tvGreatNum = (TextView) headView.findViewById(R.id.tv_great_num);

        ivGreat = (ImageView) headView.findViewById(R.id.iv_great);

        tvCommentNum = (TextView) headView.findViewById(R.id.tv_comment_num);

        tvShareNum = (TextView) headView.findViewById(R.id.tv_share_num);

        tvHistory = (TextView) headView.findViewById(R.id.tv_history);

        // The share row and the header views wired below all send clicks to onClick, which tells
        // them apart by view id.
        headView.findViewById(R.id.ll_share).setOnClickListener(this);
        mAdapterNum = (TextView) headView.findViewById(R.id.tv_comment_num_adapter);

        ivMore.setOnClickListener(this);
        rlMore.setOnClickListener(this);
        rlGuanZhu.setOnClickListener(this);
        ivFilmDrama.setOnClickListener(this);
        mllShoot.setOnClickListener(this);
        ll_play_detail_great.setOnClickListener(this);

        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An author relation of -1 opens the profile with tag 0 and any other relation
                // with tag 1, for the author's profile id.
                int tag = data.getRelationType() == -1 ? 0 : 1;
                int userId = data.getProfileId();
                Bundle bundle = new Bundle();
                bundle.putInt("tag", tag);
                bundle.putInt("user_id", userId);
                TerminalActivity.showFragment(getContext(), HomeMineFragment.class, bundle);
            }
        });
        return headView;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return rvDetailsPlay;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter sends comment like taps to onPraiseClick.
        PlayDetailsAdapter adapter = new PlayDetailsAdapter();
        adapter.setOnPlayDetailClickListener(this);
        return adapter;

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears the input, then fills in a reply prefix and saves the tapped comment's id as the
        // reply target. For nickname "Ann" the box reads "回复Ann:" and the cursor goes to index 6,
        // the end of the text.
        etComment.setText("");
        PlayCommont.CommontList item = (PlayCommont.CommontList) adapter.getData().get(position);

            profileId = item.getProfileId();
            KeyBoardUtils.searchPoint(etComment);
            id = item.getCommentId();
            String name = item.getNickName();
            etComment.setText("回复" + name + ":");
            etComment.setSelection(etComment.getText().toString().trim().length());
            isReply = true;

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so the response is treated as an append unless
        // refresh has reset it meanwhile.
        page++;
        mPresenter.getPlayDetailCommontListData(playId, page, 15);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_details;
    }

    @Override
    public void showPlayDetailsData(PlayDetailsBean data) {
        // Stops the pull-to-refresh indicator before the header is filled.
        rvDetailsPlay.refreshComplete();
        initViewData(data);
        // Only the first page chains a comment request; later pages come from onLoadMoreRequested.
        if (page == 1) {
            mPresenter.getPlayDetailCommontListData(playId, page, 15);
        }
    }

    @Override
    public void showPlayDetailCommontListData(PlayCommont data) {
        rvDetailsPlay.refreshComplete();
        // Nothing is added when data is null; the first page replaces the list, later pages append,
        // and loading more ends at the last page.
        if (data == null) {
            mAdapter.loadMoreEnd();
            return;
        }
        if (page == 1) {
            mAdapter.setNewData(data.getData());
        } else {
            mAdapter.addData(data.getData());
        }
        // With 3 total pages, loading page 3 ends load-more, while page 2 only completes the
        // current load and allows another.
        if (page >= data.getTotalPages()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void ShowNotLiketResult(String result) {
        // Confirms the "not interested" request and closes the bottom menu if it exists.
        showToast("已经设置为不喜欢");
        if (bottomListDialog != null) {
            bottomListDialog.dissMiss();
        }
    }

    /**
     * 反馈到后台点确定
     */
    private void confirmDialog() {
        // The message is formatted with the author's nickname and shown as a plain content dialog.
        String tip = Objects.requireNonNull(getActivity()).getResources().getString(R.string.comment_black, data.getNickName());
        DialogUtil.getContentDialog(getActivity(), tip);
    }

    /**
     * 需要进行对评论的处理
     */
    private void confirmBlackDialog(String tag) {
        String tip = getResources().getString(R.string.comment_handle, data.getNickName());
        // This fragment is passed as the DialogListener, so the dialog's action comes back through
        // clickDialog.
        DialogUtil.getContentCommentDialog(getActivity(), tip, data.getProfileId(), this);
    }

    @Override
    public void showAddCommentResult(ParagraphComment result) {
        // A newly posted comment goes to the top of the list; the header comment counts are not
        // changed here.
        mAdapter.addData(0, result.getParagraphComment());
    }

    @Override
    public void showDelResult(String result) {
        if (bottomListDialog != null) {
            bottomListDialog.dissMiss();
        }
        // Once deletion succeeds, the hosting activity is closed so the deleted post is no longer
        // shown.
        getActivity().finish();
    }

    @Override
    public void getFollowResult(FollowBean result) {
        // Success is judged by the relationship text the server sends back; on success VideoUtils
        // records "1" for following this author and "0" for not following.
        if (result.getRelationShip().equals("已关注")) {
            VideoUtils.handelUserGuznZhu(String.valueOf(data.getProfileId()), "1");
            showToast("已成功关注！");
        } else {
            showToast("请刷新后重试！");
        }
    }

    @Override
    public void getNoFollowResult(FollowBean result) {
        if (result.getRelationShip().equals("关注")) {
            VideoUtils.handelUserGuznZhu(String.valueOf(data.getProfileId()), "0");
            showToast("已取消关注！");
        } else {
            showToast("请刷新后重试！");
        }

    }

    @Override
    public void showPraiseResult(Integer data) {
        // A comment like result updates the comment item and the icon and count views saved by the
        // last onPraiseClick.
        if (isComment) {

            if (data == 1) {
                item.setPraiseStatus(1);
                // Counts are strings: a result of 1 on "12" stores and shows "13", any other
                // result stores "11". A count that is not a number makes Integer.valueOf throw
                // NumberFormatException.
                int count = Integer.valueOf(item.getpCount()) + 1;
                item.setpCount(String.valueOf(count));
                mGreatNum.setText(String.valueOf(count));
                showToast("点赞成功!");
                mCreat.setImageDrawable(getContext().getResources().getDrawable(R.drawable.great_pink_small_icon));
            } else {
                int count = Integer.valueOf(item.getpCount()) - 1;
                item.setpCount(String.valueOf(count));
                mGreatNum.setText(String.valueOf(count));
                mCreat.setImageDrawable(getContext().getResources().getDrawable(R.drawable.great_small_icon));
                showToast("取消点赞成功!!");
                item.setPraiseStatus(0);
            }
            // Cleared here so that the next result with no new comment tap is handled as a post
            // like.
            isComment = false;
        } else {

            // A post like result changes data's praise state and count and refreshes the header
            // icon and count.
            if (data == 1) {
                this.data.setPraiseStatus(1);
                int count = Integer.valueOf(this.data.getPraiseCount()) + 1;
                this.data.setPraiseCount(String.valueOf(count));
                tv_great_num.setText(String.valueOf(count));
                showToast("点赞成功!");
                iv_great.setImageDrawable(getContext().getResources().getDrawable(R.drawable.great_pink_icon));
            } else {
                int count = Integer.valueOf(this.data.getPraiseCount()) - 1;
                this.data.setPraiseCount(String.valueOf(count));
                tv_great_num.setText(String.valueOf(count));
                iv_great.setImageDrawable(getContext().getResources().getDrawable(R.drawable.great_icon));
                showToast("取消点赞成功!!");
                this.data.setPraiseStatus(0);
            }
        }
    }

    @Override
    public void showCancelPullBlack(int result) {
        if (1 == result) {
            showToast(getResources().getString(R.string.cancel_black_success));
        }
    }

    @Override
    public void showDialog(int code) {
        // The code picks which dialog to show: 50072 shows a plain notice, 50073 shows the
        // actionable dialog, and any other code shows nothing.
        if (50072 == code) {
            confirmDialog();

        } else if (50073 == code) {
            confirmBlackDialog("50073");

        }
    }

    private void initViewData(PlayDetailsBean data) {
        // The loaded post replaces the intent-provided follow state and target, so later follow
        // clicks act on this author.
        this.data = data;
        relationType = data.getRelationType();
        follow_pid = data.getProfileId();
            // The title becomes the author's nickname followed by "的便当".
            mTitleView.setTitle(data.getNickName() + "的便当");
        ImageUtils.LoadImage(getContext(), data.getImage(), ivHeader);

        // setText leaves a view unchanged when its text is null or empty, so a blank field keeps
        // whatever the view showed before.
        setText(tvName, data.getNickName());
        setText(tvOperator, data.getOperatorLabel());
        setText(tvContent, data.getContent());
        setText(tvGreatNum, data.getPraiseCount());
        setText(tvCommentNum, String.valueOf(data.getCommentCount()));
        setText(tvShareNum, String.valueOf(data.getForwardCount()));
        setText(tvShareNum, String.valueOf(data.getForwardCount()));
        setText(tvHistory, data.getVideoCount());
        setText(mAdapterNum, "评论 " + data.getCommentCount());

        // A praise status of 0 shows the plain icon and any other value shows the pink one.
        if (data.getPraiseStatus() == 0) {
            ivGreat.setImageDrawable(mContext.getResources().getDrawable(R.drawable.great_icon));
        } else {
            ivGreat.setImageDrawable(mContext.getResources().getDrawable(R.drawable.great_pink_icon));
        }

        //判断与该用户的关注状态
        if (data.getRelationType() == 0) {
            tv_play_details_guan_zhu.setText("关注");
        } else if (data.getRelationType() == 1) {
            tv_play_details_guan_zhu.setText("已关注");
        } else if (data.getRelationType() == 2) {
            tv_play_details_guan_zhu.setText("互相关注");
        } else if (data.getRelationType() == -1) {
            // A relation of -1 hides the follow area; any value outside 0, 1, 2 and -1 leaves the
            // label as it was.
            rlGuanZhu.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 文字不为空时才设置
     */
    public void setText(TextView tv, String text) {
        // A null view or null or empty text is ignored rather than clearing the view.
        if (tv != null && !TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
    }


    /**
     * The send icon and the input box share this handler, split by view id.
     */
    @OnClick({R.id.iv_at, R.id.et_comment})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_at:

                // Focus is dropped before the text is read; blank text after trimming gives a
                // toast and sends nothing.
                KeyBoardUtils.losePoint(etComment);
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("评论不能为空!");
                    return;
                }
                // A reply sends type "1" with the target comment id; a new comment sends type "0"
                // and a null parent.
                if (isReply) {
                    mPresenter.getAddPlayComment(playId, "1", content, String.valueOf(id));
                } else {

                    mPresenter.getAddPlayComment(playId, "0", content, null);
                }
                break;

            case R.id.et_comment:
                // Tapping an empty input leaves reply mode; if text is present the reply target is
                // kept, then the input is focused.
                if (TextUtils.isEmpty(etComment.getText().toString())) {
                    etComment.setText("");
                    isReply = false;
                }
                KeyBoardUtils.searchPoint(etComment);
                break;

            default:
                break;
        }
    }


    /**
     * Enter on key-down submits exactly like the send icon and returns true to consume the event,
     * even when the text is blank; all other keys return false and pass through.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 如果事件是回车键按下
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            KeyBoardUtils.losePoint(etComment);
            String content = etComment.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("评论不能为空!");
                return true;
            }
            if (isReply) {
                mPresenter.getAddPlayComment(playId, "1", content, String.valueOf(id));
            } else {
                mPresenter.getAddPlayComment(playId, "0", content, null);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onLeft() {

        getActivity().finish();
    }

    @Override
    public void onRight() {

        // Without loaded details the menu cannot tell owner from viewer, so nothing opens.
        if (data == null) {
            return;
        }
        bottomList.clear();
        // The author's own post offers "删除" (delete); anyone else's offers "举报" (report) and "不喜欢"
        // (not interested), labels that onClickItem matches.
        if (data.getProfileId() == LogonUtils.getProFildId()) {
            bottomList.add("删除");
        } else {
            bottomList.add("举报");
            bottomList.add("不喜欢");
        }
        bottomListDialog.setList(bottomList);
        bottomListDialog.show();
    }

    @Override
    public void onRight2() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share://分享
                // The sheet normally exists from initData; it is recreated only if the field is
                // null.
                if (null == shareFragment) {
                    shareFragment = new ShareFragment();
                }
                shareFragment.setLisenter(this);
                // The listener and tag are set again before every show, so share and other
                // callbacks come back to this fragment.
                shareFragment.setTag("play");
                shareFragment.show(getActivity().getSupportFragmentManager(), "playDetailFragment");
                break;
            case R.id.rl_more:


                // Builds the same owner-dependent menu as onRight.
                bottomList.clear();
                if (data.getProfileId() == LogonUtils.getProFildId()) {
                    bottomList.add("删除");
                } else {
                    bottomList.add("举报");
                    bottomList.add("不喜欢");
                }
                bottomListDialog.setList(bottomList);
                bottomListDialog.show();
                break;
            case R.id.ll_shoot_num://点击跳转到便小影界面

                // Opens the player with type 1, this post's id and start position 0.
                Intent intent = new Intent(getContext(), PlayActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", data.getId());
                intent.putExtra("position", 0);
                startActivity(intent);
                break;

            case R.id.iv_film_drama://点达微视或者剧本直接跳到微视时

                VideoHelper.getIntence().starVideoShootToPlay(getActivity(), data.getId());
                break;
            case R.id.ll_play_detail_great:


                // Toggles the post's like: status 1 sends "-1" to remove it, anything else sends
                // "1". The third argument "0" marks the post, against "1" for comments in
                // onPraiseClick, and isComment stays false so the result updates the header.
                if (data.getPraiseStatus() == 1) {
                    mPresenter.getPraiseOrNotData("-1", String.valueOf(data.getId()), "0");
                } else {
                    mPresenter.getPraiseOrNotData("1", String.valueOf(data.getId()), "0");
                }
                break;

            case R.id.rl_guan_zhu:

                // The label and relationType change before the server answers; the result
                // callbacks only show toasts. From 2 (mutual), a tap shows "关注", sends an unfollow
                // and sets 0; the next tap follows again.
                if (relationType == 0) {
                    tv_play_details_guan_zhu.setText("已关注");
                    mPresenter.loginFollowFans(follow_pid + "");
                    relationType = 1;
                } else if (relationType == 1) {
                    tv_play_details_guan_zhu.setText("关注");
                    mPresenter.loginNoFollow(follow_pid + "");
                    relationType = 0;
                } else if (relationType == 2) {
                    tv_play_details_guan_zhu.setText("关注");
                    mPresenter.loginNoFollow(follow_pid + "");
                    relationType = 0;
                } else if (relationType == -1) {
                    rlGuanZhu.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClickItem(BaseQuickAdapter adapter, View view, int position, List<String> dataList) {

        // The switch matches the label text that onRight or onClick put in bottomList.
        switch (dataList.get(position)) {
            case "不喜欢":
                //不喜欢的网络请求
                mPresenter.getAddNotLikePlay(playId);
                bottomListDialog.dissMiss();
                break;

            case "举报":
                Navigate.startReportList(getContext(), 5, data.getId());
                bottomListDialog.dissMiss();
                break;

            case "删除":
                // Deletion needs a second confirmation; only the positive button sends the
                // request, and the bottom menu is closed right after the alert appears.
                AlertDialog alert = new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("确定删除本便当么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    //确定按钮
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.getDelPlay(playId);
                    }
                }).setNegativeButton("取消", null).create();
                alert.show();
                bottomListDialog.dissMiss();

                break;

            default:
                break;
        }
    }

    @Override
    public void onClickBottom() {

        // Closes the bottom menu when it is dismissed from its bottom control.
        if (bottomListDialog != null) {
            bottomListDialog.dissMiss();
        }
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {

    }

    /**
     * The tapped comment and its icon and count views are kept in shared fields, so only the
     * latest tap's views get the next like result.
     */
    @Override
    public void onPraiseClick(PlayCommont.CommontList item, ImageView mCreat, TextView mGreat) {
        //实现评论点赞
        this.mCreat = mCreat;
        mGreatNum = mGreat;
        this.item = item;
        isComment = true;
        if (item.getPraiseStatus() == 1) {
            // An already liked comment sends "-1" to remove the like; otherwise "1" adds it, both
            // flagged "1" as comment likes.
            mPresenter.getPraiseOrNotData("-1", String.valueOf(item.getCommentId()), "1");
        } else {
            mPresenter.getPraiseOrNotData("1", String.valueOf(item.getCommentId()), "1");
        }
    }

    @Override
    public void share(SHARE_MEDIA media, int position) {
        // The loading indicator stays up until onShareFinish or onShareSuccess hides it.
        showLoading("正在分享...");
        ShareUtils.getIntance().sharePlay(getActivity(), media, String.valueOf(data.getId()), data.getNickName(), data.getContent(), data.getImage(), this);
    }


    @Override
    public void other(int position) {
        // Non-share items are told apart by position: 1 copies to the clipboard, 3 shows a toast,
        // 4 opens the report screen, and other positions do nothing.
        switch (position) {

            case 1:

                //系统复制功能
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

                String  path = "";
                ClipData myClip = ClipData.newPlainText("text", path);
                cm.setPrimaryClip(myClip);
                Toast.makeText(getActivity(), "链接已经复制到剪切板", Toast.LENGTH_SHORT).show();
                break;

            case 3:
                showToast("不感兴趣");
                break;

            case 4:
                Toast.makeText(getActivity(), "举报", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), TipOffsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onShareFinish() {
        hideLoading();
    }

    @Override
    public void onShareSuccess() {
        hideLoading();
        // On a successful share the forward count goes up by one, e.g. "4" becomes "5", in both
        // data and the header.
        int count = Integer.valueOf(data.getForwardCount()) + 1;
        data.setForwardCount(String.valueOf(count));
        tvShareNum.setText(data.getForwardCount());
    }


    @Override
    public void clickDialog(long workId) {

        // The dialog's id is sent to the cancel-pull-black request, whose result reaches
        // showCancelPullBlack, which shows a toast only for result 1.
        mPresenter.getCancelPullBlack(workId);
    }

    /**
     * 字数限制的回调方法
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The limit message appears only when the input's length after an edit is exactly 200.
        int charNum = etComment.length();
        //字数达到200字时弹出Toast提示
        if (charNum == 200) {
            Toast.makeText(getActivity(), getResources().getString(R.string.message_limit), Toast.LENGTH_LONG).show();
        }
    }
}
