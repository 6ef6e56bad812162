/*
 * Shows a paged list of play posts loaded through PlayPresenter, 15 per page, and turns the
 * adapter's row callbacks (menu, like, share, shoot-same) into presenter requests whose replies
 * come back through the IPlayView methods. Fields carry state between a click and its later reply:
 * item, imageView and greatNum hold the row last liked or shared, playListBean holds the row whose
 * menu is open, and page holds the page being loaded. Leaving through the title's back icon or the
 * host's back key sends the time spent since initData to the presenter, and the activity finishes
 * when that report returns, whether it succeeds or fails.
 */
package com.brivinex.cosfun.ui.message.geneal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.DataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.cosfun.ShareFragment;
import com.brivinex.cosfun.ui.cosfun.TipOffsActivity;
import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.ui.message.geneal.presenter.PlayContract;
import com.brivinex.cosfun.ui.message.geneal.presenter.PlayPresenter;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.ShareUtils;
import com.brivinex.cosfun.utils.TimeUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;
import com.brivinex.cosfun.widget.dialog.BottomListDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PlayFragment extends BasePresenterFragment<PlayPresenter,PlayContract.IPlayView>implements
        PlayContract.IPlayView, PlayAdapter.OnAdapterFunctionListener, TitleView.OnTitleClickListener,
        BottomListDialog.OnClickBottomListListener, ShareFragment.OnShareItemClickLisenter, ShareUtils.ShareListener, BackListener {
    /**
     * 1-based index of the page last requested; it is reset to 1 before every full reload and
     * incremented on load-more, and showPlayData reads it to choose between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * mStartTime is taken in initData and mEndTime when leaving; their difference is reported as
     * the stay duration.
     */
    private long mEndTime;
    private long mStartTime;

    @BindView(R.id.rv_fan_rv)
    MyRecycleView rvFan;
    @BindView(R.id.tv_view)
    TitleView tvView;
    /**
     * Row targeted by the latest like or share click; showPraiseResult and onShareSuccess update
     * it, so a reply always applies to whichever row was clicked last.
     */
    private PlayBean.PlayListBean item;
    private BottomListDialog bottomListDialog;
    /**
     * Backing list of the bottom menu; onMoreClick clears and refills it for each row.
     */
    private List<String> list;
    private int id;
    private ShareFragment shareFragment;
    private ImageView imageView;
    private TextView greatNum;
    /**
     * Row whose menu was opened; onClickItem reads its id.
     */
    private PlayBean.PlayListBean playListBean;
    private TextView shareView;
    public static PlayFragment newInstance() {
        PlayFragment fragment = new PlayFragment();
        return fragment;
    }

    private long mTotal;

    @Override
    protected void refresh() {
        page = 1;
        // Pull-to-refresh restarts from page 1 so that showPlayData clears the old rows.
        mPresenter.getPlayData(page, 15);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getResources().getString(R.string.playment));
        // Reloads page 1, which replaces the list in showPlayData.
        page = 1;
        mPresenter.getPlayData(page, 15);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getResources().getString(R.string.playment));
    }

    @Override
    protected void initData(View rootView) {
        mStartTime = TimeUtils.getCurTimeLong();
        shareFragment = new ShareFragment();
        tvView.setTitle("便当");
        tvView.setOnTitleClickListener(this);
        tvView.setIvLeft(R.drawable.back_big_icon);
        tvView.setIvRight(R.drawable.write_paragraph_icon);
        bottomListDialog = new BottomListDialog(getContext());

        // Initial menu entries; onMoreClick replaces them before each show.
        list = new ArrayList<>();
        list.add("举报");
        list.add("不感兴趣");
        bottomListDialog.setList(list);
        bottomListDialog.setOnClickBottomListListener(this);
    }

    @Override
    protected PlayPresenter createPresenter() {
        return new PlayPresenter();
    }

    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return rvFan;
    }

    @Override
    protected PlayAdapter createAdapter() {
        // The adapter gets the presenter and reports row actions back through this fragment as its
        // listener.
        PlayAdapter playAdapter = new PlayAdapter(getPresenter());
        playAdapter.setOnAdapterFunctionListener(this);
        return playAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Guards an empty list; otherwise position is expected to be within the adapter data.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            return;
        }
        // This local shadows the playListBean field, which stays unchanged; only id is updated.
        PlayBean.PlayListBean playListBean = (PlayBean.PlayListBean) adapter.getData().get(position);
        id = playListBean.getId();
        String name = playListBean.getNickName();
        int profileId = playListBean.getProfileId();
        int relationType = playListBean.getRelationType();
        Navigate.startPlayDetails(getContext(), id, name, profileId, relationType);


    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page; showPlayData appends it because page is no longer 1.
        page++;
        mPresenter.getPlayData(page, 15);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    public void showPlayData(PlayBean data) {
        // Ends the pull indicator for every reply, including an empty one.
        if (rvFan != null) {
            rvFan.refreshComplete();
        }

        // A null response only shows a toast on the first page; on later pages nothing changes.
        if (data == null || data.getData() == null) {
            if (1 == page) {
                showToast(getResources().getString(R.string.data_no));

            }
        } else {
            mTotal = data.getTotal();
            if (page == 1) {

                // Clearing on page 1 makes a reload replace the list instead of duplicating it.
                mAdapter.getData().clear();
            }
            mAdapter.addData(data.getData());
            mAdapter.notifyDataSetChanged();
            // With totalPages 3, page 3 calls loadMoreEnd and shows the no-more toast, while page
            // 2 calls loadMoreComplete so the next scroll fires onLoadMoreRequested again.
            if (page >= data.getTotalPages()) {

                showToast(getResources().getString(R.string.no_more));
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void showPraiseResult(Integer data) {
        // 1 means the like was added: the count string is parsed and raised, for example "7" to
        // "8", and the icon turns pink. Any other value lowers it and resets the status to 0. A
        // non-numeric count makes Integer.valueOf throw NumberFormatException.
        if (data == 1) {

            item.setPraiseStatus(1);
            int t = Integer.valueOf(item.getPraiseCount()) + 1;
            item.setPraiseCount(String.valueOf(t));
            greatNum.setText(String.valueOf(t));
            showToast("点赞成功!");
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.great_pink_icon));

        } else {


            int t = Integer.valueOf(item.getPraiseCount()) - 1;
            item.setPraiseCount(String.valueOf(t));
            greatNum.setText(String.valueOf(t));
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.great_icon));
            showToast("取消点赞成功!!");
            item.setPraiseStatus(0);
        }

    }

    @Override
    public void getFollowResult(FollowBean followBean) {
        // Success is judged by the relationship label text; any other label gets the retry toast.
        if (followBean.getRelationShip().equals("已关注")) {
            showToast("已成功关注！");
        } else {
            showToast("请刷新后重试！");
        }
    }

    @Override
    public void getNoFollowResult(FollowBean followBean) {
        if (followBean.getRelationShip().equals("关注")) {
            showToast("已取消关注！");
        } else {
            showToast("请刷新后重试！");
        }
    }


    @Override
    public void showDelResult(String status) {

        showToast("删除成功!!");
        // After a delete the list reloads from page 1 so the removed row disappears.
        page = 1;
        mPresenter.getPlayData(page, 15);

    }

    @Override
    public void ShowNotLiketResult(String status) {
        showToast("已标记为不感兴趣!");
        page = 1;
        mPresenter.getPlayData(page, 15);
    }


    //更多
    @Override
    public void onMoreClick(PlayBean.PlayListBean item) {

        playListBean = item;
        list.clear();
        // The user's own post gets only the delete entry, while other posts get report and
        // not-interested; onClickItem matches on these same labels.
        if (item.getProfileId() == LogonUtils.getProFildId()) {

            list.add("删除");

        } else {
            list.add("举报");
            list.add("不感兴趣");

        }
        bottomListDialog.setList(list);
        bottomListDialog.show();

    }

    //    关注
    @Override
    public void onAttentionClick(PlayBean.PlayListBean item) {

       // Only shows a toast; no follow request is sent from here.
       showToast("请刷新后操作！");
    }

    //    拍同款
    @Override
    public void onFilmDrawClick(PlayBean.PlayListBean item) {

        VideoHelper.getIntence().starVideoShootToPlay(getActivity(), item.getId());
    }

    //    点赞
    @Override
    public void onGreatClick(PlayBean.PlayListBean item, ImageView imageView, TextView greatNum) {

        // The row and its views are kept so that showPraiseResult can update them when the reply
        // arrives.
        this.imageView = imageView;
        this.item = item;
        this.greatNum = greatNum;
        // An already liked row sends "-1" to remove the like, and any other status sends "1"; the
        // third argument is "0" in both cases.
        if (item.getPraiseStatus() == 1) {

            mPresenter.getPraiseOrNotData("-1", String.valueOf(item.getId()), "0");
        } else {

            mPresenter.getPraiseOrNotData("1", String.valueOf(item.getId()), "0");
        }
    }

    //    评论
    @Override
    public void onCommentClick(PlayBean.PlayListBean item) {

        showToast("onCommentClick");
    }

    //    分享
    @Override
    public void onShareClick(PlayBean.PlayListBean item, TextView shareView) {
        this.item = item;
        this.shareView = shareView;
        // shareFragment is normally created in initData; the listener and tag are set again on
        // every show.
        if (shareFragment == null) {
            shareFragment = new ShareFragment();
        }
        shareFragment.setLisenter(this);
        shareFragment.setTag("play");
        shareFragment.show(getActivity().getSupportFragmentManager(), "playDetailFragment");
    }

    @Override
    public void onLeft() {
        // For example, start 1000 and end 61000 send "1000" and "60000"; showLongTime or
        // showTimeFail then finishes the activity.
        mEndTime = TimeUtils.getCurTimeLong();
        mPresenter.getPlayLongTime(String.valueOf(mStartTime), String.valueOf(mEndTime - mStartTime));


    }

    @Override
    public void onRight() {
        // Opens the compose screen through CommonActivity with the add-play key.
        Navigate.startCommont(getContext(), CommonActivity.KEY_ADD_PLAY);
    }

    @Override
    public void onRight2() {

    }

    /**
     * Lets createAdapter hand the presenter to PlayAdapter.
     */
    public PlayPresenter getPresenter() {

        return mPresenter;
    }

    @Override
    public void onClickItem(BaseQuickAdapter adapter, View view, int position, List<String> data) {
        // Copying the id into a final local makes the confirm listener use the row chosen when the
        // menu opened, even if playListBean changes later.
        final int workId = playListBean.getId();
        // Matching is by label text, so an entry whose label is not listed does nothing and leaves
        // the menu open.
        switch (data.get(position)) {
            case "删除":


                // Delete asks for confirmation; the menu closes at once, the request is sent only
                // on confirm, and the reload happens in showDelResult.
                new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("确定删除本便当么？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                mPresenter.getDelPlay(workId + "");
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
                bottomListDialog.dissMiss();

                break;
            case "不感兴趣":

                mPresenter.getAddNotLikePlay(workId + "");
                bottomListDialog.dissMiss();

                break;
            case "举报":
                // The report screen receives this fixed type along with the post id.
                int type = 5;
                Navigate.startReportList(getContext(), type, workId);
                bottomListDialog.dissMiss();
                break;
        }
    }

    @Override
    public void onClickBottom() {

    }

    @Override
    public void share(SHARE_MEDIA share_media, int type) {
        showLoading("正在分享...");
        // Uses the row stored by onShareClick; the reply ends the loading indicator through
        // onShareFinish or onShareSuccess.
        ShareUtils.getIntance().sharePlay(getActivity(), share_media, String.valueOf(item.getId()), item.getNickName() + ShareUtils.shareTitle, item.getContent(), item.getImage(), this);

    }

    @Override
    public void other(int type) {
        // Type 1 copies text to the clipboard, 3 shows a toast, 4 opens TipOffsActivity; any other
        // type is ignored.
        switch (type) {
            case 1: {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String path = "";
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("text", path);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(getActivity(), "链接已经复制到剪切板", Toast.LENGTH_SHORT).show();
            }
            break;
            case 3:
                showToast("不感兴趣");
                break;
            case 4: {
                Toast.makeText(getActivity(), "举报", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), TipOffsActivity.class);
                startActivity(intent);
            }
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

        // The forward count string is parsed and raised, for example "4" to "5", then written to
        // the share view saved in onShareClick.
        item.setForwardCount(String.valueOf(Integer.valueOf(item.getForwardCount()) + 1));
        shareView.setText(item.getForwardCount());

    }

    @Override
    public void showLongTime(DataBean status) {

        // Closes the screen once the stay-time report has succeeded.
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override
    public void showTimeFail() {

        // A failed report also closes the screen, so leaving is never blocked by it.
        Objects.requireNonNull(getActivity()).finish();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a CommonActivity host gets this fragment as its back listener with interception on,
        // which routes the back key to backListener.
        if (context instanceof CommonActivity) {
            ((CommonActivity) context).setBackListener(this);
            ((CommonActivity) context).setInterception(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the registration from onAttach so the activity stops holding this fragment.
        if (getActivity() instanceof CommonActivity) {
            ((CommonActivity) getActivity()).setBackListener(null);
            ((CommonActivity) getActivity()).setInterception(false);
        }
    }

    @Override
    public void backListener() {
        // Same report as onLeft, for the hardware back key.
        mEndTime = TimeUtils.getCurTimeLong();
        mPresenter.getPlayLongTime(String.valueOf(mStartTime), String.valueOf(mEndTime - mStartTime));

    }
}
