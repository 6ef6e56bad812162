/*
 * Shows a paged list of one profile's posts: the posts it published when the "type" argument is
 * "1", or the posts it liked for any other value. The list sits under a collapsing header of fixed
 * height. onCreateView builds the list, binds rows through an inline adapter, reads the arguments
 * and calls refreshData. refreshData asks PersonWorkPresenter for page 1, and the presenter
 * answers through the view callbacks, which edit adapter rows by position. Each row action
 * (follow, praise, delete, report, not interested) passes its row position to the presenter, so
 * the reply updates that same row. Scroll changes move a background view and are forwarded to any
 * HomeMineFragment in the activity, so the header tracks the list.
 */
package com.brivinex.cosfun.ui.mine.tab;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nineoldandroids.view.ViewHelper;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.app.DialogListener;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.bean.VidePersonBean;
import com.brivinex.cosfun.bean.VideoBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.cosfun.ShareFragment;
import com.brivinex.cosfun.ui.cosfun.contract.PersonWorkContract;
import com.brivinex.cosfun.ui.cosfun.presenter.PersonWorkPresenter;
import com.brivinex.cosfun.ui.message.geneal.PlayVideoAdapter;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.PersonTabBaseFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.ui.mine.adapter.CommonAdapter;
import com.brivinex.cosfun.utils.DialogUtil;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.ShareUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.ObservableListView;
import com.brivinex.cosfun.widget.dialog.BottomListDialog;
import com.brivinex.cosfun.widget.flexible.CosfunListView;
import com.brivinex.cosfun.widget.flexible.ScrollUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人详情作品
 */
@SuppressWarnings("ALL")
public class PersonTabListParaGraphFragment extends PersonTabBaseFragment<ObservableListView> implements PersonWorkContract.IPersonWorkrView,
        ShareUtils.ShareListener, CosfunListView.GListViewListener, DialogListener {
    /**
     * Assigned in onCreateView. Also drives load-more and the scroll restore in onCreateView.
     */
    ObservableListView listView;
    /**
     * Height in pixels of the header spacer and the collapsing region, read from a dimension
     * resource. It is also the modulus when a saved scroll offset is restored.
     */
    private int flexibleSpaceImageHeight;
    private CommonAdapter<PlayBean.PlayListBean> mAdapter;
    /**
     * Next page to request. refreshData sets it to 1, and each non-empty page increments it, so
     * onLoadMore asks for the page after the last one received.
     */
    private int pageNo = 0;
    private PersonWorkPresenter personWorkPresenter;
    /**
     * "1" requests the published list. Any other value requests the liked list, which also changes
     * the empty text and how an unpraise is handled.
     */
    private String showType = "1"; //1：表示自己发表的


    private TextView emptyView;
    private BottomListDialog dialog;

    /**
     * Scratch list reused while binding rows: it is cleared and refilled with at most four videos
     * before being added to that row's video adapter.
     */
    private List<VideoBean> list = new ArrayList<>();

    /**
     * Profile whose posts are loaded, taken from a "userId" argument or from refreshData(int). It
     * stays 0 if neither sets it.
     */
    private long userId;
    /**
     * Stores only "type". The "userId" and "ARG_SCROLL_Y" keys are read in onCreateView only if
     * they are present in the arguments.
     */
    public static PersonTabListParaGraphFragment newInstance(String type) {
        PersonTabListParaGraphFragment hf = new PersonTabListParaGraphFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        hf.setArguments(args);
        return hf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_person_baselsit_layout, container, false);

        emptyView = (TextView) view.findViewById(R.id.text_empty);
        listView = (ObservableListView) view.findViewById(R.id.scroll);

        flexibleSpaceImageHeight = getResources().getDimensionPixelSize(R.dimen.dp_300);
        // A blank, non-clickable header view as tall as the flexible region, so the first real row
        // starts just below the collapsing header.
        View paddingView = new View(getContext());

        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, flexibleSpaceImageHeight);

        paddingView.setLayoutParams(layoutParams);
        paddingView.setClickable(false);
        // Pull-to-refresh is off and load-more is on; reaching the bottom calls onLoadMore on this
        // fragment.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setCListViewListener(this);
        listView.addHeaderView(paddingView);
        personWorkPresenter = new PersonWorkPresenter(this);

        // Starts with no data; rows arrive through addData in showParagraphData. convert runs for
        // every row shown and rebinds every view and listener, because row views are recycled.
        mAdapter = new CommonAdapter<PlayBean.PlayListBean>(getContext(), null, R.layout.item_person_play_adapter) {
            @Override
            public void convert(CommonAdapter<PlayBean.PlayListBean>.ViewHolder helper, final PlayBean.PlayListBean item, final int positon) {
                CircleImageView headerView = (CircleImageView) helper.getView(R.id.iv_header);
                TextView name = (TextView) helper.getView(R.id.tv_name);
                TextView operator = (TextView) helper.getView(R.id.tv_operator);
                TextView tvContent = (TextView) helper.getView(R.id.tv_content);
                TextView greatNum = (TextView) helper.getView(R.id.tv_great_num);
                TextView videoNum = (TextView) helper.getView(R.id.tv_video_count);
                TextView commentNum = (TextView) helper.getView(R.id.tv_comment_num);
                TextView shareNum = (TextView) helper.getView(R.id.tv_share_num);

                ImageView ivGreat = (ImageView) helper.getView(R.id.iv_great);

                ImageView view = (ImageView)helper.getView(R.id.iv_more);

                setText(name, item.getNickName());
                setText(operator, item.getOperatorLabel());
                setText(tvContent, item.getContent());
                setText(greatNum, item.getPraiseCount());
                setText(commentNum, item.getCommentCount());
                setText(shareNum, item.getForwardCount());

                // The video count is compared as a string: "0" hides the label, while "3" shows
                // "翻拍视频 3个".
                if (TextUtils.equals(item.getVideoCount(), "0")) {
                    videoNum.setVisibility(View.GONE);
                } else {
                    videoNum.setVisibility(View.VISIBLE);
                    setText(videoNum, "翻拍视频 " + item.getVideoCount() + "个");
                }
                ImageUtils.LoadImage(getContext(), item.getImage(), headerView);

                // Any status other than 0 shows the pink icon.
                if (item.getPraiseStatus() == 0) {  // 未点赞
                    ivGreat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.great_icon));
                } else {                            // 已点赞
                    ivGreat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.great_pink_icon));
                }

                // Each bind builds a new four-column grid adapter for the row's video thumbnails.
                MyRecycleView mRv = (MyRecycleView) helper.getView(R.id.rv_video);
                mRv.isCanRefresh(false);
                mRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                final PlayVideoAdapter playVideoAdapter = new PlayVideoAdapter();
                mRv.setAdapter(playVideoAdapter);

                List<VideoBean> data = item.getVideoInfos().getData();
                if (list != null)
                    list.clear();
                else
                    list = new ArrayList<>();
                // Caps thumbnails at four: 7 videos show the first 4, and 2 videos show both.
                if (data.size() > 4)
                    for (int i = 0; i < 4; i++) {
                        list.add(data.get(i));
                    }
                else
                    list.addAll(data);
                playVideoAdapter.addData(list);
                // Tapping a thumbnail opens PlayActivity with type 1, the post id and the index of
                // the thumbnail tapped.
                playVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getContext(), PlayActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("position", position);
                        getActivity().startActivity(intent);
                    }
                });

                // 更多
                helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog = new BottomListDialog(getContext());
                        // Report and not-interested are offered only for other users' posts. For
                        // the viewer's own posts, only delete is offered.
                        if (item.getProfileId() != LogonUtils.getProFildId()) {
                            List<String> moreList = new ArrayList<String>();
                            moreList.add("举报");
                            moreList.add("不感兴趣");
                            dialog.setList(moreList);
                        } else {
                            List<String> moreList = new ArrayList<String>();
                            moreList.add("删除");
                            dialog.setList(moreList);
                        }
                        dialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
                            @Override
                            public void onClickBottom() {
                            }

                            @Override
                            public void onClickItem(BaseQuickAdapter adapter, View view, int position, List<String> list) {
                                switch (list.get(position)) {
                                    case "举报":
                                        // 举报
                                        Navigate.startReportList(getContext(), 5, item.getId());
                                        dialog.dissMiss();
                                        break;
                                    case "不感兴趣":
                                        // Passes the row position captured at bind time.
                                        // ShowNotLiketResult and showDelResult remove the adapter
                                        // item at that index.
                                        personWorkPresenter.getAddNotLikePlay(item.getId() + "", positon);
                                        dialog.dissMiss();
                                        break;
                                    case "删除":
                                        personWorkPresenter.getDelPlay(item.getId() + "", positon);
                                        dialog.dissMiss();

                                        break;
                                }
                            }
                        });
                        dialog.show();
                    }
                });

                final RelativeLayout rl_guan_zhu = (RelativeLayout) helper.getView(R.id.rl_guan_zhu);
                final TextView tv_play_guan_zhu = (TextView) helper.getView(R.id.tv_play_guan_zhu);
                // -1 hides the button but keeps its space. A value outside the four listed leaves
                // the label as it was last bound on this recycled view.
                int relationType = item.getRelationType(); // 0 表示非关注 1 表示已经关注 2 表示双方互相关注 -1 表示的是自己
                if (relationType == 0) {
                    tv_play_guan_zhu.setVisibility(View.VISIBLE);
                    tv_play_guan_zhu.setText("关注");
                } else if (relationType == 1) {
                    tv_play_guan_zhu.setVisibility(View.VISIBLE);
                    tv_play_guan_zhu.setText("已关注");
                } else if (relationType == 2) {
                    tv_play_guan_zhu.setVisibility(View.VISIBLE);
                    tv_play_guan_zhu.setText("互相关注");
                } else if (relationType == -1) {
                    tv_play_guan_zhu.setVisibility(View.INVISIBLE);
                }

                rl_guan_zhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The choice rests on the shown label. Only "关注" triggers a follow, while
                        // "已关注" and "互相关注" both unfollow, so this string must match the text set
                        // above.
                        if ("关注".equals(tv_play_guan_zhu.getText())) {

                            personWorkPresenter.loginFollowFans(item.getProfileId() + "", positon);
                        } else {   //取消关注

                            personWorkPresenter.loginNoFollow(item.getProfileId() + "", positon);
                        }
                    }
                });
                helper.getView(R.id.iv_film_drama).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoHelper.getIntence().starVideoShootToPlay(getActivity(), item.getId());
                    }
                });
                helper.getView(R.id.ll_great).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A status of 1 sends "-1" to withdraw the praise, and any other status
                        // sends "1". The reply arrives in showPraiseResult with this position.
                        if (item.getPraiseStatus() == 1) {
                            personWorkPresenter.getPraiseOrNotData("-1", String.valueOf(item.getId()), "0", positon);
                        } else {
                            personWorkPresenter.getPraiseOrNotData("1", String.valueOf(item.getId()), "0", positon);
                        }
                    }
                });
                helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ShareFragment shareFragment = ShareFragment.newInstance();
                        shareFragment.setLisenter(new ShareFragment.OnShareItemClickLisenter() {
                            @Override
                            public void share(SHARE_MEDIA share_media, int type) {
                                // This fragment is passed as the ShareListener, so the share
                                // completes through onShareFinish and onShareSuccess.
                                ShareUtils.getIntance().sharePlay(getActivity(), share_media, String.valueOf(item.getId()), item.getNickName(), item.getCommentCount(), item.getImage(), PersonTabListParaGraphFragment.this);
                            }

                            @Override
                            public void other(int type) {

                            }
                        });
                        shareFragment.show(getActivity().getSupportFragmentManager(), "myFragment");
                    }
                });
                headerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tag 0 means the author is the viewer (relation -1), and any other
                        // relation gives 1. The tag and the author's id open HomeMineFragment
                        // inside TerminalActivity.
                        int tag;
                        if (item.getRelationType() == -1) {
                            tag = 0;
                        } else {
                            tag = 1;
                        }
                        int profileId1 = item.getProfileId();
                        Bundle bundle = new Bundle();
                        bundle.putInt("tag", tag);
                        bundle.putInt("user_id", profileId1);
                        TerminalActivity.showFragment(getActivity(), HomeMineFragment.class, bundle);
                    }
                });
                // Tapping anywhere else on the row opens the post detail page with the post id,
                // nickname, author id and relation type.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = item.getId();
                        String name1 = item.getNickName();
                        int profileId = item.getProfileId();
                        int relationType = item.getRelationType();

                        Navigate.startPlayDetails(getContext(), id, name1, profileId, relationType);

                    }
                });


            }
        };
        listView.setAdapter(mAdapter);

        // Gives the list the root layout as the view group it may intercept touches for, so list
        // scrolling and the enclosing layout work together.
        listView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));
        Bundle args = getArguments();
        // Restores a saved offset after layout by placing the spacer partly off screen. With a
        // spacer height of 900 and a scrollY of 1200, the offset is 300 and the spacer's top sits
        // at -300.
        if (args != null && args.containsKey("ARG_SCROLL_Y")) {
            final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
            ScrollUtils.addOnGlobalLayoutListener(listView, new Runnable() {
                @Override
                @SuppressLint("NewApi")
                public void run() {
                    int offset = scrollY % flexibleSpaceImageHeight;
                    listView.setSelectionFromTop(0, -offset);
                }
            });

            updateFlexibleSpace(scrollY, view);
        } else {
            updateFlexibleSpace(0, view);
        }

        // Registers this fragment for the list's scroll callbacks, which reach
        // updateFlexibleSpace.
        listView.setScrollViewCallbacks(this);
        updateFlexibleSpace(0, view);

        // The arguments are read before refreshData, so the first request already uses the right
        // type and profile.
        if (args != null && args.containsKey("type")) {
            showType = args.getString("type");
        }
        if (args != null && args.containsKey("userId")) {
            userId = args.getLong("userId");
        }

        refreshData();
        return view;
    }

    /**
     * Clears existing rows, resets to page 1 and requests 15 items. The result comes back through
     * showParagraphData.
     */
    public void refreshData() {
        mAdapter.clearData();
        pageNo = 1;
        Log.i("showType", showType);
        if ("1".equals(showType)) {
            personWorkPresenter.getParagraphList(userId, pageNo + "", "15");  //15代表每页条数
        } else {
            personWorkPresenter.getParagraphLikeList(userId, pageNo + "", "15");
        }
    }

    /**
     * Same as refreshData, but first switches to another profile id, widening the int to long.
     */
    public void refreshData(int id) {
        this.userId = id;
        mAdapter.clearData();
        pageNo = 1;
        Log.i("showType", showType);
        if ("1".equals(showType)) {
            personWorkPresenter.getParagraphList(userId, pageNo + "", "15");  //15代表每页条数
        } else {
            personWorkPresenter.getParagraphLikeList(userId, pageNo + "", "15");
        }
    }

    public void setText(TextView textView, String text) {
        // Empty or null text clears the field, so a recycled row never keeps the previous text.
        if (textView != null) {
            textView.setText(text);
        }
    }

    // 关注与粉丝
    @Override
    public void getFollowResult(FollowBean followBean, int position) {
        // The row's author is read before the result is checked. A null result opens a confirm
        // dialog naming the author, and confirming reaches clickDialog with the author's id.
        // Otherwise, if a relationship is present, the new relation type is copied in and the list
        // redraws, so the follow label updates.
        long prodeId = mAdapter.getItem(position).getProfileId();
        String mNickName = mAdapter.getItem(position).getNickName();
        if (followBean == null)
        {
            String content = getResources().getString(R.string.comment_handle, mNickName);
            DialogUtil.getContentCommentDialog(getActivity(), content, prodeId, this);
        } else if (followBean.getRelationShip() != null) {
            mAdapter.getItem(position).setRelationType(followBean.getRelationType());
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void showParagraphData(PlayBean data) {
        // The load-more spinner is stopped on every response. An empty page shows the empty text
        // chosen by type when no rows exist yet, and shows the "到底啦~" footer when rows already
        // exist.
        listView.stopLoadMore();
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            if (isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                if ("1".equals(showType)) {
                    emptyView.setText("TA还没有便当~");
                } else {
                    emptyView.setText("TA还没有喜欢的便当~");
                }
                listView.setFooterText("");
            } else {
                emptyView.setVisibility(View.GONE);
                listView.setFooterText("到底啦~");
            }
        } else {
            // After refreshData sets pageNo to 1, a non-empty first page raises it to 2, so the
            // next load-more requests page 2. An empty page leaves pageNo unchanged.
            pageNo++;
            mAdapter.addData(data.getData());
            if (isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("TA还没有便当~");
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts adapter items only; the spacer header is part of the list view, not the adapter, so
     * it is not counted.
     */
    private boolean isEmpty() {
        int count = mAdapter.getCount();
        return count <= 0;
    }

    @Override
    public void shoWorkData(VidePersonBean data) {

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

    /**
     * Matches another tab's scroll. Up to the threshold, the spacer stays first and shifts by
     * scrollY. Beyond it, the row index is estimated from the first child's height: height 400,
     * scrollY 1000 and threshold 900 give position 2 with offset 200.
     */
    @Override
    public void setScrollY(int scrollY, int threshold) {
        View view = getView();
        if (view != null) {
            ObservableListView listView = (ObservableListView) view.findViewById(R.id.scroll);
            if (listView != null) {
                View firstVisibleChild = listView.getChildAt(0);
                if (firstVisibleChild != null) {
                    int offset = scrollY;
                    int position = 0;
                    if (threshold < scrollY) {
                        int baseHeight = firstVisibleChild.getHeight();
                        position = scrollY / baseHeight;
                        offset = scrollY % baseHeight;
                    }
                    listView.setSelectionFromTop(position, -offset);
                }
            }
        }
    }

    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        // Keeps the background just below the visible spacer. With a height of 900, scrollY 0
        // gives a translation of 900, scrollY 500 gives 400, and anything at or above 900 is
        // clamped to 0.
        View listBackgroundView = view.findViewById(R.id.list_background);

        int flexibleRange = flexibleSpaceImageHeight;

        int minOverlayTransitionY = flexibleRange;
        ViewHelper.setTranslationY(listBackgroundView, Math.max(0, -scrollY + minOverlayTransitionY));
        // Forwards the scroll to every HomeMineFragment in the activity's fragment manager. This
        // needs the fragment to be attached, since getActivity is dereferenced.
        List<Fragment> listFragment = getActivity().getSupportFragmentManager().getFragments();
        for (int i = 0; i < listFragment.size(); i++) {
            Fragment fragment = listFragment.get(i);
            if (fragment instanceof HomeMineFragment) {
                ((HomeMineFragment) fragment).onScrollChanged(scrollY, (ObservableListView) view.findViewById(R.id.scroll));
            }
        }

    }

    @Override
    public void onShareFinish() {

    }

    @Override
    public void onShareSuccess() {

    }

    @Override
    public void showPraiseResult(Integer data, int position) {
        // The praise count is stored as a string and parsed here. For example, "12" with a result
        // of 1 becomes "13".
        int num = Integer.parseInt(mAdapter.getItem(position).getPraiseCount());
        // A result of 1 marks the item as praised and adds one to its count. Any other result
        // unmarks it and lowers its count on the own-posts list, or removes it from the liked list.
        if (data == 1) {  //说明点赞过了就更新到已点赞
            num++;
            mAdapter.getItem(position).setPraiseStatus(1);
            mAdapter.getItem(position).setPraiseCount(num == 0 ? "0" : num + "");
            mAdapter.notifyDataSetChanged();
        } else if ("1".equals(showType)) {
            num--;
            mAdapter.getItem(position).setPraiseStatus(0);
            mAdapter.getItem(position).setPraiseCount(num + "");
            mAdapter.notifyDataSetChanged();
        } else {//说明取消了点赞就从列表移除
            mAdapter.removeData(mAdapter.getItem(position));
        }
    }

    @SuppressWarnings("OverlyCoupledIdentifier")
    @Override
    public void ShowNotLiketResult(BaseDataBean<String> dataBean, int position) {
        // Status 200 means success and removes the row at the position captured when the dialog
        // was opened. Any other status shows the server's message.
        if (dataBean.getStatus() == 200) {
            ToastUtils.showToast("已设置为不感兴趣");
            mAdapter.removeData(mAdapter.getItem(position));
        } else {
            ToastUtils.showToast(dataBean.getMsg());
        }
    }

    @Override
    public void showDelResult(BaseDataBean<String> dataBean, int position) {
        if (dataBean.getStatus() == 200) {
            ToastUtils.showToast("删除成功");
            mAdapter.removeData(mAdapter.getItem(position));
        } else {
            ToastUtils.showToast(dataBean.getMsg());
        }
    }

    @SuppressWarnings("OverlyCoupledIdentifier")
    @Override
    public void showCancelPullBlack(int data) {
        // Only a result of 1 shows the success toast; other values are ignored.
        if (1 == data) {
            ToastUtils.showToast(getResources().getString(R.string.cancel_black_success));
        }
    }


    @Override
    public void onRefresh() {

    }


    /**
     * Requests pageNo, which showParagraphData has already moved past the last page received, from
     * the same endpoint that showType chooses in refreshData.
     */
    @Override
    public void onLoadMore() {
        if ("1".equals(showType)) {
            personWorkPresenter.getParagraphList(userId, pageNo + "", "15");  //15代表每页条数
        } else {
            personWorkPresenter.getParagraphLikeList(userId, pageNo + "", "15");
        }

    }

    @Override
    public void onDeleteItem(int index) {

    }

    // 确定取消拉黑按钮的回调
    @Override
    public void clickDialog(long workId) {

        // Called when the dialog opened in getFollowResult is confirmed. The id passed is the
        // author's profile id given to that dialog.
        personWorkPresenter.getCancelPullBlack(workId);
    }

}
