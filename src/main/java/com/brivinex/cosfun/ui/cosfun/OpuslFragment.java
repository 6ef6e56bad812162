/*
 * Presents a vertically paged feed of video works: it loads pages through the presenter, plays the
 * visible page's main video, and, when the adapter reports a picture-in-picture track, also plays
 * a muted second video. Each request sends pageNo. showLogonResult appends the results, advances
 * pageNo and marks the footer finished once the list size equals the reported total.
 * Pull-to-refresh resets to page 1 and sets isRefresh, so the next result replaces the list.
 * Playback starts when scrolling stops, and a handler polls the player every 100 ms to drive the
 * progress bar and switch the costar overlay by video section. Like, follow, comment, share,
 * download and join actions arrive through adapter and dialog callbacks and go to the presenter;
 * most direct view updates act on the RecyclerView's first child, which stands for the visible
 * page.
 */
package com.brivinex.cosfun.ui.cosfun;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.brivinex.cosfun.MainActivity;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.HomeBean;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.VideoSectionBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.ui.cosfun.adapter.OpusAdapter;
import com.brivinex.cosfun.ui.cosfun.adapter.OpusAdapter.FooterState;
import com.brivinex.cosfun.ui.cosfun.contract.OpusContract;
import com.brivinex.cosfun.ui.cosfun.contract.ZanContract;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverListener;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.ui.cosfun.cosinterface.RecyclerOnScrollListener;
import com.brivinex.cosfun.ui.cosfun.presenter.OpusPresenter;
import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.AVOptionsUtil;
import com.brivinex.cosfun.utils.CommandManager;
import com.brivinex.cosfun.utils.FileDownUtils;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.NetUtils;
import com.brivinex.cosfun.utils.ShareUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.HeartView;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.dialog.DownLoadProgressDialog;
import com.brivinex.cosfun.widget.dialog.LongPressShowDialog;
import com.brivinex.cosfun.widget.dialog.ShowNetStatusDialog;
import com.brivinex.cosfun.widget.view.MySwipeRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.util.LogUtil;

/**
 * The fragment is also the players' media controller. Passing this to setMediaController makes the
 * player hand over its MediaPlayerControl through setMediaPlayer, and the progress loop then reads
 * that handle.
 */
public class OpuslFragment extends BasePresenterFragment<OpusPresenter, OpusContract.IOpusView>
        implements ObserverListener, OpusContract.IOpusView, ZanContract.IZanView, OpusAdapter.OnItemClickLisenter, ShareFragment.OnShareItemClickLisenter, ShareUtils.ShareListener, IMediaController, ShowNetStatusDialog.OnItemClickListener,
        LongPressShowDialog.OnItemClickListener, CommentListDialogFragment.CommLisenter {

    /**
     * Handler message id for the 100 ms progress poll; it is kept apart from id 100, which hides
     * the volume bar.
     */
    private static final int SHOW_PROGRESS = 2;

    /**
     * Section video URLs of the costar job being prepared; showCostarVideoResult clears and
     * refills it on each call.
     */
    private ArrayList<String> urlPath;

    private String TAG = this.getClass().getSimpleName();
    private RecyclerView recyclerView = null;
    /**
     * Next page number to request. It starts at 1, rises only when a non-empty page arrives, and
     * refresh resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Adapter index of the selected page, set by onPageSelected or playVideo. playFirst, share,
     * other and handleCosGuanzhu all read the work at this index.
     */
    private int currentPosition = 0;
    private ViewPagerLayoutManager mLayoutManager;
    private List<HomeBean.OpusBean> videoList = null;
    private OpusAdapter mAdapter;
    private DownLoadProgressDialog.Builder builder = null;
    private DownLoadProgressDialog downLoadProgressDialog = null;
    private ProgressBar progressBar = null;//视频播放进度条
    private ProgressBar v_progressBar = null;//声音播放进度条
    private AudioManager audio = null;
    private ShowNetStatusDialog.Builder netBuilder = null;
    private ShowNetStatusDialog netStatusDialog = null;
    /**
     * Once onPlay sets this, playFirst plays without WiFi; nothing in this class sets it back to
     * false.
     */
    private boolean canPlay = false;//判断是否可以不携带网络环境播放
    /**
     * Copy of the current work's sections, consumed front-first by showCurrentCostarPro, so
     * removals never touch the bean's own list.
     */
    private List<HomeBean.VideoSection> videoSectionList = null;
    /**
     * Cached overlay views of the visible page; getCosView refreshes them from child 0.
     */
    private RelativeLayout cosRel = null;
    private CircleImageView cosCircleImageView = null;
    private ImageView cosGuanzhu = null;
    private TextView cosTag = null;
    private MySwipeRefreshLayout refreshLayout = null;
    /**
     * Set by pull-to-refresh so that the next non-empty result replaces the list instead of
     * appending to it.
     */
    private boolean isRefresh = false;
    /**
     * True between onScrolling and onScrollStop; while it is set, playVideo does nothing.
     */
    private boolean OnScrollFlag = false;//判断滑动的状态
    /**
     * Set when zan finds the user not logged in. It blocks further zan calls until onResume clears
     * it.
     */
    private boolean isToLogon = false;
    /**
     * list尾部显示的view
     */
    protected OpusAdapter.FooterState mState = OpusAdapter.FooterState.Normal;

    /**
     * Stores the state and applies it on the UI thread through runOnUiThread. getActivity() must
     * be non-null, so this call is only valid while the fragment is attached.
     */
    protected void setState(final FooterState state) {
        mState = state;
        getActivity().runOnUiThread(() -> changeAdaperState());
    }

    /**
     * Skipped until the adapter has created its footer holder; mState still holds the latest
     * value.
     */
    protected void changeAdaperState() {
        if (mAdapter != null && mAdapter.mFooterHolder != null) {
            mAdapter.mFooterHolder.setStatus(mState);
        }
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    /**
     * The adapter gets the same videoList instance that later results are added to, so
     * notifyDataSetChanged is enough to show new data. Registering with ObserverManager here pairs
     * with the remove in onDestroy.
     */
    @Override
    protected void initView() {
        super.initView();
        recyclerView = rootView.findViewById(R.id.opus_list);
        progressBar = rootView.findViewById(R.id.play_progress);
        v_progressBar = rootView.findViewById(R.id.volume_progress);
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        videoList = new ArrayList<>();
        urlPath= new ArrayList<>();
        mAdapter = new OpusAdapter(getActivity(), videoList, 0, this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        initListener();
        // From here on, observerUpData receives the like and volume events.
        ObserverManager.getInstance().add(this);

        refreshLayout = rootView.findViewById(R.id.fragment_opus_refresh);
        // The visible video is paused before the list is emptied, so the player it belongs to
        // stops before its row disappears.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pauseVideo();
                isRefresh = true;
                // The list is cleared before the request and again in showLogonResult; the adapter
                // is notified here, so its rows match the empty list until data arrives.
                videoList.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                // pageNo is already 1 here, so the request asks for the first page; for example,
                // the string sent is "1".
                mPresenter.getOpusList("" + pageNo);
            }
        });

        // Each builder is created once and reused for every download, network and long-press
        // dialog.
        builder = new DownLoadProgressDialog.Builder(getActivity(), getActivity());
        netBuilder = new ShowNetStatusDialog.Builder(getActivity(), getActivity());
        longBulider = new LongPressShowDialog.Builder(getActivity(), getActivity());
        setState(FooterState.Normal);
        // This listener drives both auto-play after a swipe and loading of the next page.
        recyclerView.addOnScrollListener(onScrollListener);
        audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opus;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("test24", TAG + "   onPause---->pauseVideo");
        // Pauses the first child's players; the progress poll then stops on its next tick because
        // mPlayer is no longer playing.
        pauseVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().remove(this);
        // Unregisters first, then pauses the first child's video, if any, and resets the progress
        // bar.
        releaseVideo(0);
    }

    @Override
    protected void initData(View rootView) {
        Log.e("test11", "refresh");
        // Without a network, the network dialog (type 1) is shown instead of a request; its
        // callbacks can retry through onNetRefresh.
        if (!NetUtils.isNetworkAvailable()) {
            showNetType(1, "网络连接错误", "刷新 ");
        } else {
            bright();
            // Requests the page in pageNo, which is 1 on first load.
            mPresenter.getOpusList("" + pageNo);
        }
    }

    @Override
    protected OpusPresenter createPresenter() {
        return new OpusPresenter();
    }

    /**
     * The base class's list hooks return null or do nothing because this fragment builds its own
     * RecyclerView and adapter in initView.
     */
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

    /**
     * Connects the pager callbacks: leaving a page pauses its players, and selecting a page only
     * records the index, since playback waits for onScrollStop.
     */
    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                int index;
                // When paging forward the old page is paused at child 0, otherwise at child 1; the
                // position argument is not used.
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                try {
                    LogUtils.e("test24", "onPageSelected   position=" + position);
                    // Only the index is stored here; playVideo(currentPosition) runs later from
                    // onScrollStop.
                    currentPosition = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLayoutComplete() {

            }
        });
    }

    /**
     * Adapter callback to start a page whose players are already set up. It plays only on WiFi or
     * after the user accepted non-WiFi playback through onPlay; otherwise it shows network dialog
     * type 0.
     */
    @Override
    public void playFirst(int position, PLVideoTextureView videoMain, final PLVideoTextureView videoSecond) {
        if (canPlay || NetUtils.isWiFi()) {
            try {
                // Both the section copy and the bean come from currentPosition, not from the
                // position argument.
                videoSectionList = copySections(videoList.get(currentPosition).getVideoSectionInfoList());
                getCosView();
                HomeBean.OpusBean opusBean = videoList.get(currentPosition);
                ((MainActivity) getActivity()).changeId(opusBean.getId());
                videoMain.setLooping(true);
                Log.e("test24", "playFirst  position=" + position);
                videoMain.setOnInfoListener(mOnInfoListener1);
                videoMain.setOnErrorListener(mOnErrorListener1);
                // Hands this controller to the player, which then calls setMediaPlayer with its
                // control handle.
                videoMain.setMediaController(this);
                videoMain.start();
                // The second video loops and is muted with volume 0, so only the main track is
                // heard.
                if (mAdapter.isHasPip()) {
                    videoSecond.setOnInfoListener(mOnInfoListener2);
                    videoSecond.setOnErrorListener(mOnErrorListener2);
                    videoSecond.setLooping(true);
                    videoSecond.start();
                    videoSecond.setVolume(0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showNetType(0, "非wifi环境不播放视频", "还是想看");
        }
    }

    @Override
    public void pasueOrStart(int position, HomeBean.OpusBean opusBean) {
        Log.e("test24", TAG + "   pasueOrStart---->stattOrPauseVideo");
        stattOrPauseVideo();
    }

    private LongPressShowDialog.Builder longBulider;
    private LongPressShowDialog longPressShowDialog;

    @Override
    public void longPress(int position, HomeBean.OpusBean opusBean) {
        // Mode 1 is passed when the work's profile id equals the logged-in profile id; any other
        // viewer gets mode 0.
        if (opusBean.getProfileId() == LogonUtils.getProFildId()) {
            longPressShowDialog = longBulider.setMessage(position, opusBean, 1).setItemClickListener(this).createDialog();
            longPressShowDialog.show();
        } else {
            longPressShowDialog = longBulider.setMessage(position, opusBean, 0).setItemClickListener(this).createDialog();
            longPressShowDialog.show();
        }
    }

    /**
     * Pushes the player's position into the progress bar and the costar overlay, then returns the
     * position, or 0 when no player is attached. For example, position 4500 and duration 15000
     * give a bar at 4500 of max 15000; the bar is left as it is while duration is 0 or less.
     */
    private long setProgress() {
        if (mPlayer == null) {
            Log.e("test21", "mPlayer=null");
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (progressBar != null) {
            if (duration > 0) {
                progressBar.setProgress((int) position);
                progressBar.setMax((int) duration);
            }
        }
        // The overlay update runs on every tick, even when the duration is still unknown.
        showCurrentCostarPro(position);
        return position;
    }

    /**
     * 判断视频是否播放
     */
    public void playVideo(int position) {
        LogUtils.e("test24", "OnScrollFlag=" + OnScrollFlag + "   position=" + position);
        if (!OnScrollFlag) {
            if (!NetUtils.isNetworkAvailable()) {
                showNetType(2, "网络连接错误", "刷新 ");
            } else {
                if (position != -1) {
                    currentPosition = position;
                }
                if (recyclerView == null || videoList.size() == 0) {
                    Log.e("test24", "playVideo 1  currentPosition=" + currentPosition);
                    return;
                }
                try {
                    // The section copy is taken before the child check, so the overlay uses the
                    // new work's sections even if the method returns at the next check.
                    videoSectionList = copySections(videoList.get(currentPosition).getVideoSectionInfoList());
                    View itemView = recyclerView.getChildAt(0);
                    if (itemView == null) {
                        Log.e("test24", "playVideo  2   currentPosition=" + currentPosition);
                        return;
                    }
                    getCosView();
                    Log.e("test24", "currentPosition=" + currentPosition);
                    HomeBean.OpusBean opusBean = videoList.get(currentPosition);
                    ((MainActivity) getActivity()).changeId(opusBean.getId());
                    PLVideoTextureView videoMain = itemView.findViewById(R.id.opus_item_view_video_main);
                    PLVideoTextureView videoSecond = itemView.findViewById(R.id.opus_item_view_video_second);
                    ImageView imgPlay = itemView.findViewById(R.id.opus_item_view_play);
                    // Unlike playFirst, this path sets the options and the video path itself
                    // before starting, so it can start a page the adapter has not prepared.
                    videoMain.setAVOptions(AVOptionsUtil.getAVOptions());
                    videoMain.setLooping(true);
                    videoMain.setVideoPath(opusBean.getVideoUrl());
                    videoMain.setOnInfoListener(mOnInfoListener1);
                    videoMain.setOnErrorListener(mOnErrorListener1);
                    videoMain.setMediaController(this);
                    videoMain.start();
                    if (mAdapter.isHasPip()) {
                        videoSecond.setOnInfoListener(mOnInfoListener2);
                        videoSecond.setOnErrorListener(mOnErrorListener2);
                        videoSecond.setAVOptions(AVOptionsUtil.getAVOptions());
                        videoSecond.setLooping(true);
                        // The second video plays the costar URL from the same bean, looped and
                        // muted.
                        videoSecond.setVideoPath(opusBean.getCostarVideoInfoUrl());
                        videoSecond.start();
                        videoSecond.setVolume(0, 0);
                    }
                    // The play icon is hidden because playback has just been started.
                    imgPlay.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Applies a like or unlike to the bean at index and to the like text in child 0. For example,
     * a count of 12 becomes 13 with isLike 1 when type is true, or 11 with isLike -1 when false.
     */
    private void changeZan(boolean type, int index) {
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null || videoList.size() == 0) {
            return;
        }
        TextView likeView = itemView.findViewById(R.id.opus_item_view_like);
        int count = videoList.get(index).getLikeCount();
        if (type) {
            count = count + 1;
            videoList.get(index).setIsLike(1);
        } else {
            count = count - 1;
            videoList.get(index).setIsLike(-1);
        }
        // The text is formatted from the new count before the count is written back to the bean.
        likeView.setText(StringUtils.formatZanCount(count));
        if (videoList.get(index).getIsLike() == 1) {
            likeView.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.drawable.great_pink_small_icon), null, null);
        } else {
            likeView.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.drawable.great_small_icon), null, null);
        }
        videoList.get(index).setLikeCount(count);
    }

    /**
     * Pauses the players in the child at index, not at an adapter position. It hides the play icon
     * and resets the progress bar to 0; it does nothing while the list is empty or that child is
     * absent.
     */
    public void releaseVideo(int index) {
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(index);
        if (itemView == null || videoList.size() == 0) {
            return;
        }
        PLVideoTextureView videoMian = itemView.findViewById(R.id.opus_item_view_video_main);
        PLVideoTextureView videoSecond = itemView.findViewById(R.id.opus_item_view_video_second);
        ImageView imgPlay = itemView.findViewById(R.id.opus_item_view_play);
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
     * Toggles the first child's playback based only on whether the main video is playing. When
     * pausing it shows the play icon; when resuming it restarts the second video only if the
     * adapter has a picture-in-picture track.
     */
    private void stattOrPauseVideo() {
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null || videoList.size() == 0) {
            return;
        }
        PLVideoTextureView videoMian = itemView.findViewById(R.id.opus_item_view_video_main);
        PLVideoTextureView videoSecond = itemView.findViewById(R.id.opus_item_view_video_second);
        ImageView imgPlay = itemView.findViewById(R.id.opus_item_view_play);
        Log.e("test24", "videoMian.isPlaying()=" + videoMian.isPlaying());
        if (videoMian.isPlaying()) {
            videoMian.pause();
            if (videoSecond.isPlaying()) {
                videoSecond.pause();
            }
            Log.e("test24", "点击暂停");
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            videoMian.start();
            if (mAdapter.isHasPip()) {
                videoSecond.start();
            }
            Log.e("test24", "点击播放");
            imgPlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pauses the first child for refresh and onPause. Unlike the tap toggle, it hides the play
     * icon rather than showing it.
     */
    private void pauseVideo() {
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView != null) {
            Log.e("test24", "pauseVideo");
            PLVideoTextureView videoMian = itemView.findViewById(R.id.opus_item_view_video_main);
            PLVideoTextureView videoSecond = itemView.findViewById(R.id.opus_item_view_video_second);
            ImageView imgPlay = itemView.findViewById(R.id.opus_item_view_play);
            if (videoSecond.isPlaying() && videoSecond.isPlaying()) {
                videoSecond.pause();
            }
            videoMian.pause();
            imgPlay.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * A null list stays null, so the overlay is hidden. Otherwise this returns a shallow copy, so
     * remove(0) on it leaves the bean's list unchanged.
     */
    private List<HomeBean.VideoSection> copySections(List<HomeBean.VideoSection> sections) {
        return sections == null ? null : new ArrayList<>(sections);
    }

    /**
     * Refreshes the cached overlay views from child 0; if there is no child, the previous
     * references are kept.
     */
    public void getCosView() {
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView != null) {
            cosRel = itemView.findViewById(R.id.opus_item_view_user_join_rel);
            cosCircleImageView = itemView.findViewById(R.id.opus_item_view_user_join);
            cosGuanzhu = itemView.findViewById(R.id.opus_item_view_user_joi_guanzhu);
            cosTag = itemView.findViewById(R.id.opus_item_view_user_join_des);
        }
    }

    /**
     * Receives broadcast events from ObserverManager. Event 2 likes the current work if it is not
     * already liked; events 104 and 105 step the music volume; other types, including 102, are
     * ignored here.
     */
    @Override
    public void observerUpData(int eventType, int index, int id) {
        switch (eventType) {
            case 2:
                if (videoList.get(index).getIsLike() != 1) {
                    mPresenter.getOpusZan("" + videoList.get(currentPosition).getId(), "1", "", "1");
                    changeZan(true, currentPosition);
                }
                break;
            case 104: {//音量加
                // Shows the new level on the volume bar. For example, a max of 15 and a current
                // level of 7 fill the bar to 7 of 15.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                int max_volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int cu_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                v_progressBar.setVisibility(View.VISIBLE);
                v_progressBar.setMax(max_volume);
                v_progressBar.setProgress(cu_volume);
                // Removing the pending hide message first restarts the 3000 ms timer on every
                // press, so the bar stays visible while the keys keep coming.
                mHandler.removeMessages(100);
                mHandler.sendEmptyMessageDelayed(100, 3000);
                break;
            }
            case 105: {//音量减
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                int max_volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int cu_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                v_progressBar.setVisibility(View.VISIBLE);
                v_progressBar.setMax(max_volume);
                v_progressBar.setProgress(cu_volume);
                mHandler.removeMessages(100);
                mHandler.sendEmptyMessageDelayed(100, 3000);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Info listener of the main video. Code 10002 is the only case that acts: it starts the
     * progress poll after 100 ms. The other codes are only logged.
     */
    private PLOnInfoListener mOnInfoListener1 = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 200:
                    Log.i(TAG, "Connected !");
                    break;
                case 802:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                case 10002:
                    mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
                    break;
                case 10003:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;
                case 10004:
                    Log.i(TAG, "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    Log.i(TAG, "audio frame rendering, ts = " + extra);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Error listener of the main video: it returns false for code -3 and true for every other
     * code, after logging.
     */
    private PLOnErrorListener mOnErrorListener1 = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -4:
                    Log.i(TAG, "failed to seek !");
                    break;
                case -3:
                    Log.e(TAG, "IO Error!");
                    return false;
                case -2:
                    Log.i(TAG, "failed to open player !");
                    break;
                default:
                    Log.i(TAG, "unknown error !");
                    break;
            }
            return true;
        }
    };

    /**
     * Info listener of the second video. It has no 10002 case, so only the main video starts the
     * progress poll.
     */
    private PLOnInfoListener mOnInfoListener2 = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 200:
                    Log.i(TAG, "Connected !");
                    break;
                case 802:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                case 10003:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;
                case 10004:
                    Log.i(TAG, "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    Log.i(TAG, "audio frame rendering, ts = " + extra);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Error listener of the second video, with the same return rule: false for -3, true otherwise.
     */
    private PLOnErrorListener mOnErrorListener2 = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -4:
                    Log.i(TAG, "failed to seek !");
                    break;
                case -3:
                    Log.e(TAG, "IO Error!");
                    return false;
                case -2:
                    Log.i(TAG, "failed to open player !");
                    break;
                default:
                    Log.i(TAG, "unknown error !");
                    break;
            }
            return true;
        }
    };

    /**
     * Runs the progress poll and the delayed hiding of the volume bar.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    // The poll ends as soon as there is no player or it is not playing; the next
                    // 10002 info event starts it again.
                    if (mPlayer == null || !mPlayer.isPlaying()) {
                        return;
                    }
                    OpuslFragment.this.setProgress();
                    // A fresh message is obtained because the incoming one is recycled after
                    // handleMessage returns.
                    msg = obtainMessage(SHOW_PROGRESS);
                    sendMessageDelayed(msg, 100);
                    break;
                // Hides the volume bar 3000 ms after the last volume event.
                case 100:
                    if (v_progressBar != null) {
                        if (v_progressBar.getVisibility() == View.VISIBLE) {
                            v_progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Control handle of the last player given this controller; setMediaPlayer sets it, and
     * setProgress and the poll read it.
     */
    private IMediaController.MediaPlayerControl mPlayer;


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Handles a page of works: if the result is null or empty, only the refresh spinner is
     * stopped. Otherwise it replaces or appends the data, marks the end when the size equals the
     * total, and advances pageNo. For example, with a total of 25 in pages of 10, the third page
     * brings the size to 25, the footer becomes TheEnd, and pageNo becomes 4.
     */
    @Override
    public void showLogonResult(HomeBean.DataBean dataBean) {
        if (dataBean != null && dataBean.getData().size() != 0) {
            if (isRefresh) {
                isRefresh = false;
                videoList.clear();
                // After a refresh the footer goes back to Normal, so scrolling can load further
                // pages again.
                setState(FooterState.Normal);
            }
            videoList.addAll(dataBean.getData());
            mAdapter.notifyDataSetChanged();
            if (videoList.size() == dataBean.getTotal()) {
                setState(FooterState.TheEnd);
            }
            pageNo++;
        }
        // The spinner is stopped for empty results too, so a refresh that returns nothing still
        // ends.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showSendResult(int type) {
        // Only type 2 gives feedback, a toast confirming the work was marked as not liked.
        if (type == 2) {
            Toast.makeText(getActivity(), "已标记不喜欢", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment re-enables zan after a login prompt.
        isToLogon = false;
    }

    /**
     * Collects the section video URLs of the joined work, computes a save path for each, and
     * downloads them all. When the download completes, it stores the bean and the paths in
     * VideoUtils with a new CommandManager and opens CostarActivity.
     */
    @Override
    public void showCostarVideoResult(final JoinCostarBean joinCostarBean) {
        if (urlPath == null) {
            urlPath = new ArrayList<>();
        } else {
            urlPath.clear();
        }
        //下载其他数据
        List<VideoSectionBean> videoSectionInfos = joinCostarBean.getVideoSectionInfos();
        for (int i = 0; i < videoSectionInfos.size(); i++) {
            urlPath.add(videoSectionInfos.get(i).getSectionVideoUrl());
        }
        // The video store is cleared before the download and again on completion, so the costar
        // screen only sees this job's data.
        VideoUtils.getIntance().destroyVideoList();
        final ArrayList<String> savePahtList = VideoUtils.getIntance().
                getSavePahtList(urlPath);
        LogUtil.d("gusheng",savePahtList.size() +"");
        FileDownUtils.getIntance().startMoreDown(getContext(),urlPath, savePahtList,
                new FileDownUtils.OnCompleteListener() {
                    @Override
                    public void onStart() {
                        // The loading dialog stays up until onComplete hides it; onPregress does
                        // not update it.
                        showLoading("正在下载相关资源...");
                    }
                    @Override
                    public void onPregress(int progress) {

                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        VideoUtils.getIntance().destroyVideoList();
                        VideoUtils.getIntance().setCommendManger(new CommandManager());
                        VideoUtils.getIntance().setJoinCostarBean(joinCostarBean, savePahtList);
                        // The store must be filled before CostarActivity starts.
                        startActivity(new Intent(getContext(), CostarActivity.class));
                        getActivity().overridePendingTransition(R.anim.activity_up,
                                R.anim.activity_down_alpha);

                    }
                });
    }

    /**
     * Shows the relationship text, then a status toast. Types 1 and 2 also hide the follow icon on
     * the visible page; other types only get the first toast.
     */
    @Override
    public void getFollowResult(FollowBean followBean) {
        ToastUtils.showToast(followBean.getRelationShip());
        switch (followBean.getRelationType()) {
            case -1:
                Toast.makeText(getActivity(), "关注错误", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(getActivity(), "已关注", Toast.LENGTH_SHORT).show();
                ShowGuanzhuView();
                break;
            case 2:
                Toast.makeText(getActivity(), "已互相关注", Toast.LENGTH_SHORT).show();
                ShowGuanzhuView();
                break;
        }
    }

    /**
     * Hides the author follow icon in child 0; it does nothing when the list is empty or no child
     * exists.
     */
    private void ShowGuanzhuView() {
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView != null) {
            ImageView guanzhu = itemView.findViewById(R.id.opus_item_view_user_guanzhu);
            guanzhu.setVisibility(View.GONE);
        }
    }

    @Override
    public void shoWorkData(HomeBean.DataBean data) {

    }

    @Override
    public void showLogonResult() {

    }

    /**
     * While isToLogon is set, taps do nothing. A failed login check sets it, and onResume clears
     * it. Type 1 sends a like only if the work is not liked yet; any other type always sends an
     * unlike and lowers the count.
     */
    @Override
    public void zan(int type, int position, HomeBean.OpusBean opusBean) {
        if (!isToLogon) {
            if (!chckLogon()) {
                isToLogon = true;
            } else {
                if (type == 1) {
                    if (videoList.get(position).getIsLike() != 1) {//点赞
                        // The last argument is "1" for a like and "0" for an unlike.
                        mPresenter.getOpusZan(opusBean.getId() + "", "1", "", "1");
                        changeZan(true, position);
                    }
                } else {//取消点赞
                    mPresenter.getOpusZan(opusBean.getId() + "", "1", "", "0");
                    changeZan(false, position);
                }
            }
        }
    }

    @Override
    public void share(int position, HomeBean.OpusBean opusBean) {
        // Opens the share sheet; the chosen platform comes back through share(SHARE_MEDIA, int) or
        // other(int).
        ShareFragment shareFragment = ShareFragment.newInstance();
        shareFragment.setLisenter(this);
        shareFragment.show(getActivity().getSupportFragmentManager(), "myFragment");
    }

    @Override
    public void join(int position, HomeBean.OpusBean opusBean) {
        // A logged-in user requests the costar data; the answer arrives in showCostarVideoResult.
        if (chckLogon()) {
            mPresenter.getCostarVideoInfo(String.valueOf(opusBean.getId()));
        }
    }

    @Override
    public void guanzhu(int position, HomeBean.OpusBean opusBean) {
        if (chckLogon()) {
            // Follows the work's author; the result arrives in getFollowResult.
            mPresenter.loginFollowFans("" + opusBean.getProfileId());
        }
    }

    @Override
    public void comm(int position, HomeBean.OpusBean opusBean) {
        CommentListDialogFragment inputDialog = CommentListDialogFragment.newInstance();
        // The dialog gets the list position back in commSuccess, so the matching bean's comment
        // count can be updated.
        inputDialog.setParam(position, opusBean.getId() + "", opusBean.getProfileId(), opusBean.getProfileName());
        inputDialog.setCommLisenter(this);
        inputDialog.show(getActivity().getSupportFragmentManager(), "myFragment");
    }

    @Override
    public void awkward(int position, HomeBean.OpusBean opusBean) {
        // Broadcasts event 102 with the position and work id; this fragment's own observerUpData
        // ignores 102.
        ObserverManager.getInstance().notifyObserver(102, position, opusBean.getId());
    }

    /**
     * Shares the work at currentPosition, not the page where the sheet was opened. An empty
     * description falls back to the default text, and onShareFinish hides the loading dialog.
     */
    @Override
    public void share(SHARE_MEDIA share_media, int type) {
        showLoading("正在分享...");
        HomeBean.OpusBean opusBean = videoList.get(currentPosition);
        ShareUtils.getIntance().shareVideo(getActivity(), share_media, String.valueOf(opusBean.getId()),
                opusBean.getVideoUrl(), opusBean.getVideoCverUrl(), opusBean.getProfileName() + ShareUtils.shareTitle,
                TextUtils.isEmpty(opusBean.getVideoDesp()) ? ShareUtils.shareDes : opusBean.getVideoDesp(), this);
    }

    /**
     * Handles the share sheet's extra actions for the current work: type 1 copies the video URL, 2
     * downloads it, 3 marks it not interesting, and 4 opens the report list. Other types do
     * nothing.
     */
    @Override
    public void other(int type) {
        HomeBean.OpusBean opusBean = videoList.get(currentPosition);
        switch (type) {
            case 1://剪切板
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String path = opusBean.getVideoUrl();
                // 将文本内容放到系统剪贴板里。
                ClipData myClip = ClipData.newPlainText("text", path);
                cm.setPrimaryClip(myClip);
                Toast.makeText(getActivity(), "链接已经复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case 2://下载
                DownLoadVideo(opusBean.getVideoUrl());
                break;
            case 3://不感兴趣
                mPresenter.getLoseInterest("" + opusBean.getId(), "" + System.currentTimeMillis());
                break;
            case 4://举报
                Navigate.startReportList(getContext(), 1, opusBean.getId());
                break;
        }
    }

    /**
     * Opens the download dialog when storage write permission is granted or the API level is below
     * 23. Otherwise it only requests the permission with request code 100 and does not start a
     * download in that branch.
     */
    private void DownLoadVideo(String url) {
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            downLoadProgressDialog = builder.setUrl(url).createDialog();
            downLoadProgressDialog.show();
        } else {
            if (Build.VERSION.SDK_INT < 23) {
                downLoadProgressDialog = builder.setUrl(url).createDialog();
                downLoadProgressDialog.show();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK gets the platform's reply.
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
     * The player calls this after setMediaController(this); the handle is what the progress poll
     * reads.
     */
    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayerControl) {
        mPlayer = mediaPlayerControl;
    }

    /**
     * The remaining controller methods do nothing and isShowing reports false, since this
     * controller has no visible UI of its own.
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

    /**
     * Shows the costar of the first remaining section while playback is inside that section's
     * window, and drops sections whose window has passed. For example, for a section from 3000 to
     * 8000, position 5000 shows it, position 2000 keeps it waiting, and position 8000 removes it.
     */
    public void showCurrentCostarPro(long position) {
        // If any cached overlay view is missing, they are all fetched again from child 0 before
        // use.
        if (cosRel == null || cosCircleImageView == null || cosGuanzhu == null || cosTag == null) {
            getCosView();
        }
        if (videoSectionList != null && videoSectionList.size() > 0) {
            final HomeBean.VideoSection videoSection = videoSectionList.get(0);
            // Both bounds are strict: a position exactly equal to the start or end point counts as
            // outside. Only a position at or past the end point removes the section; an earlier
            // position keeps it until its window begins.
            if (videoSection.getSectionStartPoint() < position && videoSection.getSectionEndPoint() > position) {
                // The view tag holds the id of the section that is on screen, so the avatar, tag
                // text and follow icon are only rebound when the section changes, not on every 100
                // ms tick.
                if (cosTag.getTag() != null) {
                    // The tag was stored as an int, so its string form parses back to that id.
                    if (videoSection.getId() != Integer.parseInt(cosTag.getTag().toString())) {
                        cosTag.setTag(videoSection.getId());
                        ImageUtils.LoadImage(getActivity(), videoSection.getCostarProfileAvatar(), cosCircleImageView);
                        // The follow icon is hidden when the user already follows this costar.
                        if (videoSection.getIsAttentionCostar() == 1) {
                            cosGuanzhu.setVisibility(View.INVISIBLE);
                        } else {
                            cosGuanzhu.setVisibility(View.VISIBLE);
                        }
                        cosTag.setText(videoSection.getCostarTag());
                    }
                } else {
                    cosTag.setTag(videoSection.getId());
                    ImageUtils.LoadImage(getActivity(), videoSection.getCostarProfileAvatar(), cosCircleImageView);
                    if (videoSection.getIsAttentionCostar() == 1) {
                        cosGuanzhu.setVisibility(View.INVISIBLE);
                    } else {
                        cosGuanzhu.setVisibility(View.VISIBLE);
                    }
                    cosTag.setText(videoSection.getCostarTag());
                }
                //view的点击事件
                cosCircleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Opens that costar's profile page, passing the profile id and tag value
                        // 1.
                        bundle.putInt("user_id", videoSection.getCostarProfileId());
                        bundle.putInt("tag", 1);
                        TerminalActivity.showFragment(getActivity(), HomeMineFragment.class, bundle);
                    }
                });
                cosGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the follow, marks every section of this costar in the bean as
                        // followed, and hides the icon at once without waiting for the result.
                        if (chckLogon()) {
                            mPresenter.loginFollowFans("" + videoSection.getCostarProfileId());
                            handleCosGuanzhu(videoSection.getCostarProfileId());
                            cosGuanzhu.setVisibility(View.INVISIBLE);
                        }
                    }
                });

            } else if (videoSection.getSectionEndPoint() <= position) {
                // The first section's window has passed at this position, so it is dropped; the next
                // progress tick then checks the following section. Sections are consumed in order
                // and never restored until playVideo or playFirst reloads the list from the bean.
                videoSectionList.remove(0);
            }
            // The overlay is visible whenever sections remain, even before the first one's window
            // begins.
            cosRel.setVisibility(View.VISIBLE);
        } else {
            // No sections, or a null list, hides the overlay.
            cosRel.setVisibility(View.GONE);
        }
    }

    /**
     * Network-dialog callback that accepts non-WiFi playback: it sets canPlay and rebinds the
     * whole list.
     */
    @Override
    public void onPlay() {
        if (netStatusDialog != null) {
            netStatusDialog.dismiss();
        }
        canPlay = true;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Network-dialog callback that dismisses the dialog and retries playback of the current page.
     */
    @Override
    public void onRefreshPlay() {
        if (netStatusDialog != null) {
            netStatusDialog.dismiss();
        }
        playVideo(currentPosition);
    }

    /**
     * Network-dialog callback that asks for the page in pageNo again and dismisses the dialog.
     */
    @Override
    public void onNetRefresh() {
        mPresenter.getOpusList("" + pageNo);
        if (netStatusDialog != null) {
            netStatusDialog.dismiss();
        }
    }

    /**
     * Builds a new dialog for each call and keeps it, so the callbacks above can dismiss it. Type
     * 0 comes from playFirst, 1 from initData and 2 from playVideo.
     */
    private void showNetType(int type, String des, String nextStr) {
        netStatusDialog = netBuilder.setMessage(type, des, nextStr).setItemClickListener(this).createDialog();
        netStatusDialog.show();
    }

    @Override
    public void onUnlike(int position, HomeBean.OpusBean opusBean) {
        // Same request as the not-interested action in other, sent with the current time.
        mPresenter.getLoseInterest("" + opusBean.getId(), "" + System.currentTimeMillis());
    }

    @Override
    public void onReport(int position, HomeBean.OpusBean opusBean) {
        Navigate.startReportList(getContext(), 1, opusBean.getId());
    }

    @Override
    public void onDel(int position, HomeBean.OpusBean opusBean) {
    }

    /**
     * Updates a comment count after the comment dialog reports a change; positions outside the
     * list are ignored. Type 1 adds one and any other type subtracts one, so 5 becomes 6 or 4.
     * Only child 0's text is updated.
     */
    @Override
    public void commSuccess(int position, int type) {
        if (position < videoList.size()) {
            int count = videoList.get(position).getCommentCount();
            if (type == 1) {
                count = count + 1;
            } else {
                count = count - 1;
            }
            videoList.get(position).setCommentCount(count);
            if (recyclerView == null || videoList.size() == 0) {
                return;
            }
            View itemView = recyclerView.getChildAt(0);
            if (itemView != null) {
                TextView tv_comment = itemView.findViewById(R.id.opus_item_view_comment);
                tv_comment.setText(StringUtils.formatZanCount(count));
            }
        }
    }

    //隐藏UI
    boolean sharkFlag = false;

    /**
     * Toggles the visible page's like, comment, share, awkward and heart views. The adapter is
     * given the same flag, so it can apply it to rows bound later.
     */
    public void shark() {
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView != null) {
            sharkFlag = !sharkFlag;
            if (mAdapter != null) {
                mAdapter.setSharkFlag(sharkFlag);
            }
            LogUtils.e("shark", "OpusFragment sharkFlag=" + sharkFlag);
            TextView likeView = itemView.findViewById(R.id.opus_item_view_like);
            TextView tv_comment = itemView.findViewById(R.id.opus_item_view_comment);
            TextView tv_share = itemView.findViewById(R.id.opus_item_view_share);
            RelativeLayout rl_awkward = itemView.findViewById(R.id.opus_item_view_awkward_rel);
            HeartView heartView = itemView.findViewById(R.id.opus_item_view_video_heartView);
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
                // The heart view becomes INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                heartView.setVisibility(View.INVISIBLE);

            }

        }
    }

    /**
     * Marks every section of the current work whose costar has this id as followed in the bean.
     * The change only reaches the overlay when playVideo or playFirst copies the sections again.
     */
    public void handleCosGuanzhu(int id) {
        if (videoList.get(currentPosition).getVideoSectionInfoList() != null) {
            for (int i = 0; i < videoList.get(currentPosition).getVideoSectionInfoList().size(); i++) {
                if (videoList.get(currentPosition).getVideoSectionInfoList().get(i).getCostarProfileId() == id) {
                    videoList.get(currentPosition).getVideoSectionInfoList().get(i).setIsAttentionCostar(1);
                }
            }
        }
    }

    /**
     * Links scrolling to playback and paging: a swipe blocks playVideo, a stop starts the selected
     * page, and reaching the end asks for the next page.
     */
    RecyclerOnScrollListener onScrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LogUtils.e("test24", "mAdapter.mFooterHolder.status=" + mAdapter.mFooterHolder.status);

            // Reads the adapter's footer holder directly, so it must exist here. A new request is
            // sent unless the footer already shows the end of the list.
            if (mAdapter.mFooterHolder.status != FooterState.TheEnd) {
                setState(FooterState.Loading);
                mPresenter.getOpusList("" + pageNo);
            }
        }

        @Override
        public void onScrolling(View view) {
            super.onScrolling(view);
            OnScrollFlag = true;
            LogUtils.e("test24", "滑动");
        }

        @Override
        public void onScrollStop(View view) {
            super.onScrollStop(view);
            OnScrollFlag = false;
            LogUtils.e("test24", "停止滑动");
            // Starts the page that onPageSelected recorded, now that OnScrollFlag is false.
            playVideo(currentPosition);

        }
    };

}
