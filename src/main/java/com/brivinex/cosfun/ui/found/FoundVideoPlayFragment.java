package com.brivinex.cosfun.ui.found;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.pili.pldroid.player.IMediaController;
import com.brivinex.cosfun.MainActivity;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.BlindResp;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.FoundAtBean;
import com.brivinex.cosfun.bean.HomeBean;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.cosfun.contract.OpusContract;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverListener;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.ui.cosfun.presenter.OpusPresenter;
import com.brivinex.cosfun.ui.found.adapter.FoundVideoListAdapter;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.dialog.ProgressDialog;
import com.brivinex.cosfun.widget.view.MySwipeRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 0 of FoundJoinActivity: plays the fixed list of an activity's videos, one full-screen video
 * per page. The list comes from setDataStype before the fragment is attached; there is no paging
 * and no refresh. The button of a video joins the activity (or co-stars the video): the co-star
 * material is downloaded and the recorder opens.
 */
public class FoundVideoPlayFragment extends BasePresenterFragment<OpusPresenter, OpusContract.IOpusView>
        implements OpusContract.IOpusView, FoundVideoListAdapter.OnItemClickLisenter,
        FoundVideoListAdapter.OnCanClickListener, FoundJoinActivity.OnFragmentTriggerResult {

    private static final int SHOW_PROGRESS = 2;
    private static final int START_PLAY = 10001;

    private RecyclerView recyclerView = null;
    private ProgressBar progressBar = null;
    private MySwipeRefreshLayout refreshLayout = null;
    private ViewPagerLayoutManager mLayoutManager;
    private FoundVideoListAdapter mVideoAdapter;
    private final List<OpusBean> videoList = new ArrayList<>();
    private int currentPosition = 0;
    /**
     * Unique for this page, so the adapter's pause and start events are told apart from other
     * video pages.
     */
    private final long pageType = System.currentTimeMillis();
    private IMediaController.MediaPlayerControl mPlayer;
    private OpusBean mOpusBean;
    private boolean isCanClickJoin = true;
    private ProgressDialog progressDialog;

    /**
     * Hands over the videos to show and the index of the one to start with.
     */
    public void setDataStype(List<OpusBean> dataList, int position) {
        videoList.clear();
        if (dataList != null) {
            videoList.addAll(dataList);
        }
        currentPosition = position;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opus;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = rootView.findViewById(R.id.opus_list);
        progressBar = rootView.findViewById(R.id.play_progress);
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        mVideoAdapter = new FoundVideoListAdapter(getActivity(), pageType, videoList, this, this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mVideoAdapter);
        initListener();

        // The list is fixed, so a pull only ends the spinner.
        refreshLayout = rootView.findViewById(R.id.fragment_opus_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
            }
        });

        ImageView back = rootView.findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Opens on the video that was tapped; position 0 is already the top.
        if (currentPosition > 0 && currentPosition < videoList.size()) {
            mLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
        }
        progressDialog = new ProgressDialog(getContext());
        // Played once the pager has built the personal page beside this one, which takes the
        // author that play() announces.
        mHandler.post(this::play);
    }

    @Override
    protected void initData(View rootView) {

    }

    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onLayoutComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                playerPause(position);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                currentPosition = position;
                progressBar.setProgress(0);
                play();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Polls every 100 ms while the video plays; a pause or stop ends the loop.
                case SHOW_PROGRESS:
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        setProgress();
                        sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
                    }
                    break;
                case START_PLAY:
                    if (mVideoAdapter != null) {
                        mVideoAdapter.startPlay(currentPosition);
                    }
                    break;
            }
        }
    };

    /**
     * Starts the current video. The author's id goes out as event 0, so the personal page next to
     * this one shows that user. The start waits 200 ms for the page to be bound, and quick
     * repeated calls start it once.
     */
    public void play() {
        if (mVideoAdapter == null || currentPosition >= videoList.size()) {
            return;
        }
        ObserverManager.getInstance().notifyObserver(ObserverListener.EVENT_CHANGE_OPUS, currentPosition, videoList.get(currentPosition).getProfileId());
        mHandler.removeMessages(START_PLAY);
        mHandler.sendEmptyMessageDelayed(START_PLAY, 200);
    }

    /**
     * Called by the host when it comes back to the front with this page showing.
     */
    public void onPlay() {
        play();
    }

    private void playerPause(int position) {
        if (mVideoAdapter != null) {
            mVideoAdapter.stopPlay(position);
        }
    }

    /**
     * Also called by the host when it pages away from this page. A start still pending is
     * dropped, so nothing plays while the page is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeMessages(START_PLAY);
        playerPause(currentPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mVideoAdapter != null) {
            mVideoAdapter.clearPlayer();
        }
    }

    @Override
    public void showPlayProgress(int i, IMediaController.MediaPlayerControl mediaPlayerControl) {
        mPlayer = mediaPlayerControl;
        mHandler.removeMessages(SHOW_PROGRESS);
        mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
    }

    private void setProgress() {
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        // The duration is 0 until the stream is prepared.
        if (progressBar != null && duration > 0) {
            progressBar.setMax((int) duration);
            progressBar.setProgress((int) position);
        }
    }

    /**
     * Join or co-star: needs a login, and a second tap is ignored until the download has
     * finished or a request failed.
     */
    @Override
    public void showCanClick(OpusBean opusBean) {
        if (!LogonUtils.chckLogon(getActivity(), false, MainActivity.TAB_MINE)) {
            return;
        }
        if (!isCanClickJoin) {
            return;
        }
        isCanClickJoin = false;
        mOpusBean = opusBean;
        mPresenter.getJoin(opusBean.getId());
        mPresenter.getCostarVideoInfo(String.valueOf(opusBean.getId()));
    }

    @Override
    public void showCostarVideoResult(JoinCostarBean joinCostarBean) {
        mHandler.removeMessages(START_PLAY);
        playerPause(currentPosition);
        VideoHelper.getIntence().downVideo(getContext(), joinCostarBean, new VideoHelper.OnVideoHelperDowmVideoListener() {
            @Override
            public void onStartDown() {
                progressDialog.show();
            }

            @Override
            public void onPregress(int pregress) {
                progressDialog.setmProgressbar(pregress);
            }

            @Override
            public void onFail(String msg) {
                progressDialog.disMissDialog();
                showFail(msg);
            }

            @Override
            public void onComplete() {
                progressDialog.disMissDialog();
                VideoHelper.getIntence().setmOpusBean(mOpusBean);
                // "1" marks a video of an activity: the new video joins that activity. -1 means
                // no activity.
                if ("1".equals(mOpusBean.getIsActivity())) {
                    VideoHelper.getIntence().setActivityId(mOpusBean.getActivityId());
                    Navigate.gotoCostar(getActivity(), mOpusBean.getActivityId());
                } else {
                    VideoHelper.getIntence().setActivityId(-1);
                    Navigate.gotoCostar(getActivity(), -1);
                }
                isCanClickJoin = true;
            }
        });
    }

    @Override
    public void showFail(String msg) {
        super.showFail(msg);
        // A failed request frees the join button again.
        isCanClickJoin = true;
    }

    /**
     * Results reach the host activity; the personal page beside this one shares through Umeng,
     * whose callbacks need them.
     */
    @Override
    public void onFragmentTriggerResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected OpusPresenter createPresenter() {
        return new OpusPresenter();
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
    public void shoWorkData(HomeBean.DataBean workList) {

    }

    @Override
    public void showVideoInfo(OpusBean videoInfoData) {

    }

    @Override
    public void showState(BlindResp bindingStatus) {

    }

    @Override
    public void showJoinAdd(BlindResp bindingStatus) {

    }

    @Override
    public void showFound(FoundAtBean foundBean) {

    }

    @Override
    public void showSendResult(int result) {

    }

    @Override
    public void showLogonResult(HomeBean.DataBean result) {

    }

    @Override
    public void getFollowResult(FollowBean result) {

    }
}
