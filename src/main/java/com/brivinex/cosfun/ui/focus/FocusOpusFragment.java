/*
 * Shows a vertically paged feed of video works from followed creators, one item per page, and
 * plays the page that stays on screen together with a muted second video when the adapter reports
 * picture-in-picture. Pages of data are requested from OpusPresenter.getFocusOpusList with pageNo;
 * showLogonResult appends them, advances pageNo and switches the footer to TheEnd once the list
 * reaches the reported total. The layout manager's page-selected callback only records
 * currentPosition, and the scroll listener starts playback for that position when scrolling stops.
 * Every player and counter lookup goes through recyclerView.getChildAt(0), so these paths depend
 * on the paged layout keeping the visible page as the first attached child. Like and comment
 * counts are changed locally in videoList and in the visible views alongside the presenter
 * requests, while a Handler polls playback progress and hides the volume bar.
 */
package com.brivinex.cosfun.ui.focus;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.HomeBean;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.VideoSectionBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.ui.cosfun.CommentListDialogFragment;
import com.brivinex.cosfun.ui.cosfun.ShareFragment;
import com.brivinex.cosfun.ui.cosfun.TipOffsActivity;
import com.brivinex.cosfun.ui.cosfun.adapter.OpusAdapter;
import com.brivinex.cosfun.ui.cosfun.contract.OpusContract;
import com.brivinex.cosfun.ui.cosfun.contract.ZanContract;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverListener;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.ui.cosfun.cosinterface.RecyclerOnScrollListener;
import com.brivinex.cosfun.ui.cosfun.presenter.OpusPresenter;
import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.utils.AVOptionsUtil;
import com.brivinex.cosfun.utils.FileDownUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.ShareUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.HeartView;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.dialog.DownLoadProgressDialog;
import com.brivinex.cosfun.widget.dialog.LongPressShowDialog;
import com.brivinex.cosfun.widget.view.MySwipeRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.litepal.util.LogUtil;

/**
 * Implements the presenter views, the adapter, share, dialog and comment callbacks, and the
 * player's media controller, so that every one of these sources calls back into this single
 * instance and shares its videoList and currentPosition.
 */
public class FocusOpusFragment extends BasePresenterFragment<OpusPresenter, OpusContract.IOpusView> implements ObserverListener, OpusContract.IOpusView, ZanContract.IZanView, OpusAdapter.OnItemClickLisenter, ShareFragment.OnShareItemClickLisenter, ShareUtils.ShareListener, IMediaController, LongPressShowDialog.OnItemClickListener, CommentListDialogFragment.CommLisenter {
    private String TAG = getClass().getSimpleName();
    private RecyclerView recyclerView = null;
    /**
     * Number of the next page to request. It starts at 1, is reset to 1 by pull-to-refresh, and is
     * only incremented in showLogonResult after a non-empty response.
     */
    private int pageNo = 1;
    /**
     * Index in videoList of the page the layout manager last selected. playVideo,
     * share(SHARE_MEDIA, int) and other(int) all act on this entry.
     */
    private int currentPosition = 0;
    /**
     * The same list instance is handed to OpusAdapter in initView, so it has to be changed in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    List<HomeBean.OpusBean> videoList = null;
    DownLoadProgressDialog.Builder builder = null;
    DownLoadProgressDialog downLoadProgressDialog = null;

    private AudioManager audio = null;
    private OpusAdapter mAdapter;
    private ProgressBar progressBar = null;
    private ProgressBar v_progressBar = null;
    private ViewPagerLayoutManager mLayoutManager;
    private MySwipeRefreshLayout refreshLayout = null;
    /**
     * Set by pull-to-refresh so that the next successful response clears the list before
     * appending.
     */
    private boolean isRefresh = false;
    /**
     * True between onScrolling and onScrollStop. While it is set, playVideo returns without
     * touching any player.
     */
    private boolean OnScrollFlag = false;
    /**
     * Last footer state requested through setState; changeAdaperState copies it into the adapter's
     * footer holder.
     */
    protected OpusAdapter.FooterState mState = OpusAdapter.FooterState.Normal;

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.focus_opus_list);
        progressBar = (ProgressBar) rootView.findViewById(R.id.play_progress);
        v_progressBar = (ProgressBar) rootView.findViewById(R.id.volume_progress);
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        videoList = new ArrayList<>();
        // Holds the section URLs of a costar video; showCostarVideoResult refills it on each
        // result.
        urlPath = new ArrayList<>();
        //通过adapter初始化视图
        mAdapter = new OpusAdapter(getActivity(), videoList, 0, this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        refreshLayout = (MySwipeRefreshLayout) rootView.findViewById(R.id.fragment_focus_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only reloads when VideoUtils reports a positive local user-like
                // count. Otherwise it shows a toast, stops the spinner and leaves the current list
                // untouched.
                int userLikeCount = VideoUtils.getLocalUserLikeCount();

                if (userLikeCount <= 0) {
                    Toast.makeText(getActivity(), "这是第一个哦", Toast.LENGTH_SHORT).show();
                    refreshLayout.setRefreshing(false);
                } else {
                    // The visible player is paused before the list is cleared, because clearing
                    // rebinds the item views that would otherwise keep playing.
                    pauseVideo();
                    // Besides clearing here, isRefresh makes showLogonResult clear the list again
                    // when the first page arrives, so items appended in between are dropped.
                    isRefresh = true;
                    setState(OpusAdapter.FooterState.Normal);
                    videoList.clear();
                    mAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    // A refresh asks for getFocusOpusList, like the first load and load-more. All
                    // results come back to showLogonResult.
                    mPresenter.getFocusOpusList("" + pageNo);
                }


            }
        });

        initListener();
        // Registers for observerUpData events; onDestroy removes this same instance, so the two
        // calls must stay paired.
        ObserverManager.getInstance().add(this);
        builder = new DownLoadProgressDialog.Builder(getActivity(), getActivity());
        longBulider = new LongPressShowDialog.Builder(getActivity(), getActivity());

        // Resets the footer to Normal before the scroll listener can ask for the next page.
        setState(OpusAdapter.FooterState.Normal);
        recyclerView.addOnScrollListener(onScrollListener);

        audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Stores the state and then updates the footer on the UI thread, so callers on any thread get
     * the same result.
     */
    protected void setState(OpusAdapter.FooterState mState) {
        this.mState = mState;
        getActivity().runOnUiThread(() -> changeAdaperState());
    }

    protected void changeAdaperState() {
        // Until the adapter has created its footer holder, the state is only kept in mState.
        if (mAdapter != null && mAdapter.mFooterHolder != null)
            mAdapter.mFooterHolder.setStatus(mState);
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_focus_opus;

    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().remove(this);
        // Pauses the players in the first attached child after unregistering from the observer
        // manager.
        releaseVideo(0);
    }

    @Override
    protected void initData(View rootView) {
        Log.e("test11", "refresh");
        // First load: pageNo is still 1 here, and the response arrives in showLogonResult.
        mPresenter.getFocusOpusList("" + pageNo);
    }

    @Override
    protected OpusPresenter createPresenter() {
        return new OpusPresenter();
    }

    @Override
    protected View initHeader() {
        // This fragment returns no header, recycler view or adapter from these base-class hooks;
        // it builds its own RecyclerView and OpusAdapter in initView.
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

    RecyclerOnScrollListener onScrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Once the footer reports TheEnd no more pages are requested. Because pageNo only
            // advances in showLogonResult, this asks for the page after the last one received.
            if (mAdapter.mFooterHolder.status != OpusAdapter.FooterState.TheEnd) {
                setState(OpusAdapter.FooterState.Loading);
                mPresenter.getFocusOpusList("" + pageNo);
            }
        }

        @Override
        public void onScrolling(View view) {
            super.onScrolling(view);
            // Set on every scroll callback so that playVideo stays idle while the pages are
            // moving.
            OnScrollFlag = true;
            LogUtils.e("test24", "滑动");
        }

        @Override
        public void onScrollStop(View view) {
            super.onScrollStop(view);
            OnScrollFlag = false;
            LogUtils.e("test24", "停止滑动");
            // Playback starts only here, after scrolling stops, using the currentPosition recorded
            // by onPageSelected.
            playVideo(currentPosition);
        }
    };

    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onLayoutComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // When paging forward the first attached child is paused, and when paging back the
                // second one is; the position argument is not used.
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Only records the index. The video for it starts when onScrollStop calls
                // playVideo.
                currentPosition = position;

            }
        });
    }

    /**
     * Starts the video in the first attached child for the given index. An index of -1 keeps
     * currentPosition, and the call does nothing while scrolling or when the list or recycler view
     * is empty.
     */
    public void playVideo(int position) {
        if (OnScrollFlag) {
            return;
        }
        if (position != -1) {
            currentPosition = position;
        }
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        // The player views always come from child 0, while the data comes from videoList at
        // currentPosition; the two line up only when the selected page is the first attached
        // child.
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }

        Log.e("test12", "currentPosition=" + currentPosition);
        HomeBean.OpusBean opusBean = videoList.get(currentPosition);

        // Broadcasts event 0 with the position argument and the item id to every registered
        // observer, this fragment included.
        ObserverManager.getInstance().notifyObserver(0, position, opusBean.getId());

        PLVideoTextureView videoMain = (PLVideoTextureView) itemView.findViewById(R.id.opus_item_view_video_main);
        PLVideoTextureView videoSecond = (PLVideoTextureView) itemView.findViewById(R.id.opus_item_view_video_second);
        ImageView view = (ImageView) itemView.findViewById(R.id.opus_item_view_video_cover);
        ImageView imgPlay = (ImageView) itemView.findViewById(R.id.opus_item_view_play);
        videoMain.setAVOptions(AVOptionsUtil.getAVOptions());
        videoMain.setLooping(true);
        Log.e("test12", "currentPosition=" + currentPosition + "   url=" + opusBean.getVideoUrl());
        videoMain.setVideoPath(opusBean.getVideoUrl());
        videoMain.setOnInfoListener(mOnInfoListener1);
        videoMain.setOnErrorListener(mOnErrorListener1);
        // Registering this fragment as the controller makes the player call setMediaPlayer, which
        // supplies the mPlayer handle used for progress polling.
        videoMain.setMediaController(FocusOpusFragment.this);

        videoMain.start();

        // The second player is configured only when the adapter has picture-in-picture. Its volume
        // is set to 0 after start, so sound comes from the main video only.
        if (mAdapter.isHasPip()) {
            videoSecond.setOnInfoListener(mOnInfoListener2);
            videoSecond.setOnErrorListener(mOnErrorListener2);
            videoSecond.setAVOptions(AVOptionsUtil.getAVOptions());
            videoSecond.setLooping(true);
            videoSecond.setVideoPath(opusBean.getCostarVideoInfoUrl());
            videoSecond.start();
            videoSecond.setVolume(0, 0);
        }
        // The play icon is hidden because playback has just started.
        imgPlay.setVisibility(View.INVISIBLE);
    }

    /**
     * Updates the like state locally, without waiting for the server. For example, a count of 12
     * with type true becomes 13 with isLike 1 and the pink icon, while type false gives 11 with
     * isLike -1 and the plain icon.
     */
    private void changeZan(boolean type, int index) {
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        // The like text view comes from child 0 even though the count comes from videoList at
        // index.
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null || videoList.size() == 0) {
            return;
        }
        TextView likeView = (TextView) itemView.findViewById(R.id.opus_item_view_like);
        int count = videoList.get(index).getLikeCount();
        if (type) {
            count++;
            videoList.get(index).setIsLike(1);
        } else {
            count--;
            videoList.get(index).setIsLike(-1);
        }
        // The formatted count is shown before the new value is stored back in the item.
        likeView.setText(StringUtils.formatZanCount(count));
        if (videoList.get(index).getIsLike() == 1) {
            likeView.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.drawable.great_pink_small_icon), null, null);
        } else {
            likeView.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.drawable.great_small_icon), null, null);
        }
        videoList.get(index).setLikeCount(count);

    }

    /**
     * Pauses both players in the attached child at index and hides its play icon. It also resets
     * the shared progress bar to 0, so the next video's progress starts from empty.
     */
    public void releaseVideo(int index) {
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(index);
        if (itemView == null || videoList.size() == 0) {
            return;
        }
        PLVideoTextureView videoMian = (PLVideoTextureView) itemView.findViewById(R.id.opus_item_view_video_main);
        PLVideoTextureView videoSecond = (PLVideoTextureView) itemView.findViewById(R.id.opus_item_view_video_second);
        ImageView imgPlay = (ImageView) itemView.findViewById(R.id.opus_item_view_play);
        // The second player is only paused when the adapter has picture-in-picture and the view
        // exists in this item layout.
        if (mAdapter.isHasPip() && videoSecond != null) {
            videoSecond.pause();
        }
        if (videoMian != null) {
            videoMian.pause();
        }
        if (imgPlay != null) {
            imgPlay.setVisibility(View.INVISIBLE);
        }
        progressBar.setProgress(0);
    }

    /**
     * Toggles playback of the visible item based on the main player's state alone. Pausing also
     * stops the second player if it is playing and shows the play icon, while resuming starts the
     * second player only when picture-in-picture is enabled.
     */
    private void stattOrPauseVideo() {

        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null || videoList.size() == 0) {
            return;
        }
        PLVideoTextureView videoMian = (PLVideoTextureView) itemView.findViewById(R.id.opus_item_view_video_main);
        PLVideoTextureView videoSecond = (PLVideoTextureView) itemView.findViewById(R.id.opus_item_view_video_second);
        ImageView imgPlay = (ImageView) itemView.findViewById(R.id.opus_item_view_play);
        Log.e("test21", "videoMian.isPlaying()=" + videoMian.isPlaying());
        if (videoMian.isPlaying()) {
            videoMian.pause();
            if (videoSecond.isPlaying()) videoSecond.pause();
            Log.e("test21", "点击暂停");
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            videoMian.start();
            if (mAdapter.isHasPip()) {
                videoSecond.start();
            }
            Log.e("test21", "点击播放");
            imgPlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pauses the visible item, used by onPause and before refresh clears the list. It does nothing
     * when the main player is not playing, and unlike releaseVideo it shows the play icon.
     */
    private void pauseVideo() {

        if (recyclerView == null) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        PLVideoTextureView videoMian = (PLVideoTextureView) itemView.findViewById(R.id.opus_item_view_video_main);
        PLVideoTextureView videoSecond = (PLVideoTextureView) itemView.findViewById(R.id.opus_item_view_video_second);
        ImageView imgPlay = (ImageView) itemView.findViewById(R.id.opus_item_view_play);
        if (videoMian == null) {
            return;
        }
        if (videoMian.isPlaying()) {
            if (videoSecond.isPlaying()) videoSecond.pause();
            videoMian.pause();
            imgPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives events from ObserverManager. Event 2 likes the current item, events 104 and 105
     * raise or lower the music stream volume and show it on v_progressBar, and other events are
     * ignored.
     */
    @Override
    public void observerUpData(int eventType, int index, int id) {
        switch (eventType) {
            case 2:
                // The guard reads videoList at index, but the request and the local change both
                // use currentPosition.
                if (videoList != null && videoList.get(index) != null && videoList.get(index).getIsLike() != 1) {
                    mPresenter.getOpusZan("" + videoList.get(currentPosition).getId(), "1", "", "1");
                    changeZan(true, currentPosition);
                }
                break;
            case 104:
                // Raises the volume without the system volume UI; the fragment's own bar shows the
                // new level instead.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                int max_volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int cu_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                v_progressBar.setVisibility(View.VISIBLE);
                v_progressBar.setMax(max_volume);
                v_progressBar.setProgress(cu_volume);
                // Removing any pending hide message before posting a new one restarts the 3000 ms
                // window. For example, three presses one second apart hide the bar 3 seconds after
                // the last press.
                mHandler.removeMessages(100);
                mHandler.sendEmptyMessageDelayed(100, 3000);
                break;
            case 105:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                max_volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                cu_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                v_progressBar.setVisibility(View.VISIBLE);
                v_progressBar.setMax(max_volume);
                v_progressBar.setProgress(cu_volume);
                mHandler.removeMessages(100);
                mHandler.sendEmptyMessageDelayed(100, 3000);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Handles every page response, whether from the first load, a refresh or load-more. A null or
     * empty page shows an error toast and leaves pageNo and the footer as they were.
     */
    @Override
    public void showLogonResult(HomeBean.DataBean dataBean) {
        if (dataBean != null && dataBean.getData().size() != 0) {
            // A refresh clears the list here again, in case items were appended after the clear in
            // onRefresh.
            if (isRefresh) {
                pauseVideo();
                isRefresh = false;
                videoList.clear();
            }
            videoList.addAll(dataBean.getData());
            mAdapter.notifyDataSetChanged();
            // The footer switches to TheEnd when the accumulated size equals the total. For
            // example, with a total of 25 and pages of 10, 10 and 5, this happens after the third
            // page.
            if (videoList.size() == dataBean.getTotal()) {
                setState(OpusAdapter.FooterState.TheEnd);
            }
            pageNo++;
        } else {
            Toast.makeText(getContext(),"返回数据格式错误",Toast.LENGTH_SHORT).show();
        }

        // The refresh spinner is stopped on both success and error.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showSendResult(int type) {

    }

    private ArrayList<String> urlPath;

    /**
     * Collects the URL of every section of the costar video, computes a local save path for each
     * one and downloads them all. Only after the download completes does it hand the bean and
     * paths to VideoUtils and open CostarActivity.
     */
    @Override
    public void showCostarVideoResult(JoinCostarBean joinCostarBean) {

        if (urlPath == null) {
            urlPath = new ArrayList<>();
        } else {
            urlPath.clear();
        }

        List<VideoSectionBean> videoSectionInfos = joinCostarBean.getVideoSectionInfos();
        for (int i = 0; i < videoSectionInfos.size(); i++) {
            urlPath.add(videoSectionInfos.get(i).getSectionVideoUrl());
        }
        // Clears the previous video list in VideoUtils before the new save paths are computed.
        VideoUtils.getIntance().destroyVideoList();
        ArrayList<String> savePahtList = VideoUtils.getIntance().getSavePahtList(urlPath);
        LogUtil.d("gusheng", "" + savePahtList.size());

        FileDownUtils.getIntance().startMoreDown(getContext(), urlPath, savePahtList, new FileDownUtils.OnCompleteListener() {
            @Override
            public void onComplete() {
                // Hides the loading indicator that onStart showed when the download began.
                hideLoading();
                VideoUtils.getIntance().setJoinCostarBean(joinCostarBean, savePahtList);
                startActivity(new Intent(getContext(), CostarActivity.class));
                getActivity().overridePendingTransition(R.anim.activity_up, R.anim.activity_down_alpha);
            }

            @Override
            public void onStart() {
                showLoading("正在下载相关资源...");
            }

            @Override
            public void onPregress(int progress) {

            }
        });
    }

    @Override
    public void getFollowResult(FollowBean followBean) {
        ToastUtils.showToast(followBean.getRelationShip());
        followBean.getRelationType();
    }

    @Override
    public void shoWorkData(HomeBean.DataBean data) {

    }

    @Override
    public void showLogonResult() {

    }

    /**
     * Does nothing unless chckLogon passes. Type 1 sends a like only if the item is not already
     * liked, and any other type sends an unlike with flag "0" without checking the current state.
     */
    @Override
    public void zan(int type, int position, HomeBean.OpusBean opusBean) {
        if (chckLogon()) {
            if (type == 1) {
                if (videoList.get(position).getIsLike() != 1) {
                    mPresenter.getOpusZan("" + opusBean.getId(), "1", "", "1");
                    changeZan(true, position);
                }
            } else {
                mPresenter.getOpusZan("" + opusBean.getId(), "1", "", "0");
                changeZan(false, position);
            }
        }

    }

    /**
     * Opens the share sheet. The chosen platform comes back to share(SHARE_MEDIA, int), which
     * shares the item at currentPosition rather than the position passed here.
     */
    @Override
    public void share(int position, HomeBean.OpusBean opusBean) {
        ShareFragment shareFragment = ShareFragment.newInstance();
        shareFragment.setLisenter(this);
        shareFragment.show(getActivity().getSupportFragmentManager(), "myFragment");
    }

    @Override
    public void join(int position, HomeBean.OpusBean opusBean) {
        // The presenter's answer arrives in showCostarVideoResult.
        mPresenter.getCostarVideoInfo(String.valueOf(opusBean.getId()));
    }

    @Override
    public void guanzhu(int position, HomeBean.OpusBean opusBean) {
        mPresenter.loginFollowFans("" + opusBean.getProfileId());
        Toast.makeText(getActivity(), "点击关注", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void comm(int position, HomeBean.OpusBean opusBean) {
        // The dialog reports added or deleted comments back through commSuccess with this same
        // position.
        CommentListDialogFragment fragment = CommentListDialogFragment.newInstance();
        fragment.setParam(position, "" + opusBean.getId(), opusBean.getProfileId(), opusBean.getProfileName());
        fragment.setCommLisenter(this);
        fragment.show(getActivity().getSupportFragmentManager(), "myFragment");
    }

    @Override
    public void commSuccess(int position, int type) {
        // Type 1 adds one to the item's comment count and any other type removes one; the new
        // count is then written to the comment view of child 0.
        if (position <= videoList.size()) {

            int count = videoList.get(position).getCommentCount();
            if (type == 1) {
                //添加
                count++;
            } else {
                //删除
                count--;
            }
            videoList.get(position).setCommentCount(count);

            if (recyclerView != null && videoList.size() != 0) {
                View itemView = recyclerView.getChildAt(0);
                if (itemView != null) {

                    TextView tv_comment = (TextView) itemView.findViewById(R.id.opus_item_view_comment);
                    tv_comment.setText(StringUtils.formatZanCount(count));
                }
            }
        }
    }

    @Override
    public void awkward(int position, HomeBean.OpusBean opusBean) {
        // Broadcasts event 102 with this position and item id to the registered observers.
        ObserverManager.getInstance().notifyObserver(102, position, opusBean.getId());
    }

    /**
     * Called by the adapter with the player views of the item at position. Unlike playVideo, it
     * sets neither the video path nor AV options here; it only attaches the listeners and
     * controller, starts the players and mutes the second one.
     */
    @Override
    public void playFirst(int position, PLVideoTextureView videoMain, PLVideoTextureView videoSecond) {
        HomeBean.OpusBean bean = videoList.get(position);
        videoMain.setLooping(true);
        Log.e("test21", "playFirst  position=" + position);
        videoMain.setOnInfoListener(mOnInfoListener1);
        videoMain.setOnErrorListener(mOnErrorListener1);
        videoMain.setMediaController(this);

        videoMain.start();

        if (mAdapter.isHasPip()) {
            videoSecond.setOnInfoListener(mOnInfoListener2);
            videoSecond.setOnErrorListener(mOnErrorListener2);

            videoSecond.setLooping(true);
            videoSecond.start();
            videoSecond.setVolume(0, 0);
        }

    }

    @Override
    public void pasueOrStart(int position, HomeBean.OpusBean opusBean) {
        stattOrPauseVideo();
    }

    private LongPressShowDialog.Builder longBulider;
    private LongPressShowDialog longPressShowDialog;

    @Override
    public void longPress(int position, HomeBean.OpusBean opusBean) {
        // Builds the long-press dialog for this item with this fragment as its item click
        // listener.
        longPressShowDialog = longBulider.setMessage(position, opusBean, 0).setItemClickListener(this).createDialog();
        longPressShowDialog.show();
    }

    @Override
    public void share(SHARE_MEDIA share_media, int type) {

        // The loading indicator shown here is hidden in onShareFinish.
        showLoading("正在分享...");
        HomeBean.OpusBean opusBean = videoList.get(currentPosition);
        ShareUtils.getIntance().shareVideo(getActivity(), share_media,
                String.valueOf(opusBean.getId()),
                opusBean.getVideoUrl(),
                opusBean.getVideoCverUrl(),
                opusBean.getProfileName() + ShareUtils.shareTitle,
                TextUtils.isEmpty(opusBean.getVideoDesp()) ? ShareUtils.shareDes : opusBean.getVideoDesp(), this);

    }

    /**
     * Acts on the item at currentPosition. Type 1 copies the video URL to the clipboard, 2 opens
     * the download dialog, 3 sends a lose-interest request stamped with the current time in
     * milliseconds, 4 opens TipOffsActivity, and any other value does nothing.
     */
    @Override
    public void other(int type) {
        HomeBean.OpusBean opusBean = videoList.get(currentPosition);
        switch (type) {
            case 1:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                String path = opusBean.getVideoUrl();
                ClipData myClip = ClipData.newPlainText("text", path);
                cm.setPrimaryClip(myClip);
                Toast.makeText(getActivity(), "链接已经复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                DownLoadVideo(opusBean.getVideoUrl());
                break;
            case 3:
                mPresenter.getLoseInterest("" + opusBean.getId(), "" + System.currentTimeMillis());
                break;
            case 4:
                Toast.makeText(getActivity(), "举报", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), TipOffsActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void DownLoadVideo(String url) {
        // Creates a new dialog on every call from the builder made in initView.
        downLoadProgressDialog = builder.setUrl(url).createDialog();
        downLoadProgressDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so that it can finish its own share callbacks.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareFinish() {
        hideLoading();
    }

    @Override
    public void onShareSuccess() {

    }

    /**
     * Handler message code that drives progress polling; message 100 hides the volume bar.
     */
    private static final int SHOW_PROGRESS = 2;
    /**
     * Not an override, so it runs only when something outside this fragment calls it. FLAG_SHOW_UI
     * shows the system volume panel, unlike observer events 104 and 105, which use v_progressBar;
     * any other key is ignored.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                break;
        }
    }

    /**
     * Only the main player's info listener has the case that starts progress polling, so the
     * progress bar follows the main video and never the second one.
     */
    private PLOnInfoListener mOnInfoListener1 = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 10004:
                    Log.i(TAG, "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    Log.i(TAG, "audio frame rendering, ts = " + extra);
                    break;
                case 10003:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;
                case 802:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 200:
                    Log.i(TAG, "Connected !");
                    break;
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                case 10002:
                    // start polling the playback progress
                    mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayerControl) {
        // The player calls this after setMediaController. The handle is kept for setProgress and
        // the polling loop in mHandler.
        mPlayer = mediaPlayerControl;
    }

    /**
     * The fragment draws no controller UI of its own, so show, hide and the other controller calls
     * do nothing and isShowing always returns false.
     */
    @Override
    public void show() {

    }

    @Override
    public void show(int timeout) {
    }

    @Override
    public void hide() {
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setAnchorView(View view) {

    }

    private IMediaController.MediaPlayerControl mPlayer;
    /**
     * Copies the player position into the progress bar with the duration as its maximum, both in
     * the player's time units. For example, 4500 of 15000 fills 30% of the bar. It returns 0
     * without touching the bar when there is no player, and it skips the bar when the duration is
     * not positive.
     */
    private long setProgress() {
        if (mPlayer == null) {
            Log.e("test21", "mPlayer=null");
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (progressBar != null && duration > 0) {
            progressBar.setProgress((int) (position));
            progressBar.setMax((int) duration);        }
        return position;
    }

    /**
     * Returns false for error -3 and true for every other code, after logging it.
     */
    private PLOnErrorListener mOnErrorListener1 = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -3:
                    Log.e(TAG, "IO Error!");
                    return false;
                case -2:
                    Log.i(TAG, "failed to open player !");
                    break;
                case -4:
                    Log.i(TAG, "failed to seek !");
                    break;
                default:
                    Log.i(TAG, "unknown error !");
                    break;
            }
            return true;
        }
    };

    /**
     * Logs only. It has no case that starts progress polling.
     */
    private PLOnInfoListener mOnInfoListener2 = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 10004:
                    Log.i(TAG, "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    Log.i(TAG, "audio frame rendering, ts = " + extra);
                    break;
                case 10003:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;
                case 802:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 200:
                    Log.i(TAG, "Connected !");
                    break;
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Same handling as mOnErrorListener1, but for the second player.
     */
    private PLOnErrorListener mOnErrorListener2 = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -3:
                    Log.e(TAG, "IO Error!");
                    return false;
                case -2:
                    Log.i(TAG, "failed to open player !");
                    break;
                case -4:
                    Log.i(TAG, "failed to seek !");
                    break;
                default:
                    Log.i(TAG, "unknown error !");
                    break;
            }
            return true;
        }
    };

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    // Polling ends as soon as the player is missing or not playing, and the next
                    // polling event from mOnInfoListener1 starts it again.
                    if (mPlayer == null || !mPlayer.isPlaying()) {
                        break;
                    }
                    setProgress();

                    // Reposts itself every 100 ms, so the progress bar updates about ten times a
                    // second while playback continues.
                    msg = obtainMessage(SHOW_PROGRESS);
                    sendMessageDelayed(msg, 100);
                    break;
                case 100:
                    // Hides the volume bar 3000 ms after the last volume event, as scheduled in
                    // observerUpData.
                    if (v_progressBar != null && v_progressBar.getVisibility() == View.VISIBLE) {
                        v_progressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Starts false, so the first call to shark sets it to true and shows the action views.
     */
    boolean sharkFlag = false;
    /**
     * Toggles sharkFlag, passes it to the adapter, and shows or hides the like, comment, share and
     * awkward views and the heart view of the visible item. The heart view becomes INVISIBLE and
     * the other views GONE.
     */
    public void shark() {
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null  ) {
            return;
        }
        sharkFlag = ! sharkFlag;
        if (mAdapter != null) {
            mAdapter.setSharkFlag(sharkFlag);
        }
        LogUtils.e("shark", "OpusFragment sharkFlag=" + sharkFlag);
        TextView likeView = (TextView) itemView.findViewById(R.id.opus_item_view_like);
        TextView tv_comment = (TextView) itemView.findViewById(R.id.opus_item_view_comment);
        TextView tv_share = (TextView) itemView.findViewById(R.id.opus_item_view_share);
        RelativeLayout rl_awkward = (RelativeLayout) itemView.findViewById(R.id.opus_item_view_awkward_rel);
        HeartView heartView = (HeartView) itemView.findViewById(R.id.opus_item_view_video_heartView);
        if (sharkFlag) {
            likeView.setVisibility(View.VISIBLE);
            tv_comment.setVisibility(View.VISIBLE);
            tv_share.setVisibility(View.VISIBLE);
            rl_awkward.setVisibility(View.VISIBLE);
            heartView.setVisibility(View.VISIBLE);
        } else {
            likeView.setVisibility(View.GONE);
            tv_comment.setVisibility(View.GONE);
            tv_share.setVisibility(View.GONE);
            rl_awkward.setVisibility(View.GONE);
            heartView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onUnlike(int position, HomeBean.OpusBean opusBean) {
        // Sends the same lose-interest request as other(3), but for the item passed in rather than
        // the one at currentPosition.
        mPresenter.getLoseInterest("" + opusBean.getId(), "" + System.currentTimeMillis());
    }


    @Override
    public void onReport(int position, HomeBean.OpusBean opusBean) {
        // Opens the report list with type 1 for this item's id, unlike other(4), which opens
        // TipOffsActivity without an item.
        Navigate.startReportList(getContext(),1,opusBean.getId());
    }

    @Override
    public void onDel(int position, HomeBean.OpusBean opusBean) {
    }




}
