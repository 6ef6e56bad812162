/*
 * Runs a full-screen video feed that pages vertically, one work per page: the presenter delivers
 * pages of works, they are appended to videoList, and the adapter renders that same list through a
 * ViewPagerLayoutManager. Page changes from the layout manager drive playback. The page being left
 * is paused and its watch time is reported once, and the page being entered has its row views and
 * co-star sections captured. play() then asks the adapter, through a short delay on mHandler, to
 * start the current item. While a video plays, mHandler polls the player every 100 ms to move the
 * progress bar, update the watch counters and switch the co-star overlay. Callbacks from the
 * adapter, dialogs, share sheet, comment sheet and the shared ObserverManager change videoList in
 * place and then patch the visible row by hand.
 */
package com.brivinex.cosfun.ui.cosfun;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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
import com.brivinex.cosfun.MainActivity;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.BlindResp;
import com.brivinex.cosfun.bean.EventBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.FoundAtBean;
import com.brivinex.cosfun.bean.HomeBean;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.bean.VideoSection;
import com.brivinex.cosfun.callback.AppListener;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.cosfun.adapter.OpusAdapterNew;
import com.brivinex.cosfun.ui.cosfun.contract.OpusContract;
import com.brivinex.cosfun.ui.cosfun.contract.ZanContract;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverListener;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.ui.cosfun.cosinterface.RecyclerOnScrollListener;
import com.brivinex.cosfun.ui.cosfun.presenter.OpusPresenter;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.KeywordUtil;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.NetUtils;
import com.brivinex.cosfun.utils.ShareUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.dialog.DownLoadProgressDialog;
import com.brivinex.cosfun.widget.dialog.LongPressShowDialog;
import com.brivinex.cosfun.widget.dialog.ProgressDialog;
import com.brivinex.cosfun.widget.dialog.ShowNetStatusDialog;
import com.brivinex.cosfun.widget.view.MySwipeRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OpuslFragmentNew extends BasePresenterFragment<OpusPresenter, OpusContract.IOpusView> implements ObserverListener, OpusContract.IOpusView, ZanContract.IZanView, OpusAdapterNew.OnItemClickLisenter, ShareFragment.OnShareItemClickLisenter, ShareUtils.ShareListener, ShowNetStatusDialog.OnItemClickListener, LongPressShowDialog.OnItemClickListener, CommentListDialogFragment.CommLisenter, OpusAdapterNew.ActivityClickListener {
    private String TAG = getClass().getSimpleName();
    private RecyclerView recyclerView = null;
    /**
     * Next page number to request. It starts at 1, is incremented only after a non-empty page
     * arrives, and is reset to 1 by pull-to-refresh.
     */
    private int pageNo = 1;
    private OpusAdapterNew mAdapter;
    /**
     * Adapter index of the page on screen, set in onPageSelected. play, share, other,
     * observerUpData and handleCosGuanzhu all index videoList with it, so it must stay below
     * videoList.size() whenever the list is non-empty.
     */
    private int currentPosition = 0;
    private int lastPosition = 0;
    /**
     * The adapter receives this same list instance, so every add, remove or clear here must be
     * followed by notifyDataSetChanged.
     */
    private List<OpusBean> videoList = null;
    private DownLoadProgressDialog.Builder builder = null;
    private DownLoadProgressDialog downLoadProgressDialog = null;
    private ProgressBar progressBar = null;
    private ProgressBar v_progressBar = null;
    private AudioManager audio = null;
    private ShowNetStatusDialog.Builder netBuilder = null;
    private ShowNetStatusDialog netStatusDialog = null;
    /**
     * Stays false until the user accepts playback on the non-wifi dialog (onPlay). After that,
     * play() skips the wifi check for the rest of this fragment's life.
     */
    private boolean canPlay = false;
    private ViewPagerLayoutManager mLayoutManager;
    /**
     * Co-star sections of the current work whose co-star is not the work's owner. The list is
     * consumed from the front as playback passes each section's end.
     */
    private List<VideoSection> videoSectionList = null;
    private RelativeLayout cosRel = null;
    private CircleImageView cosCircleImageView = null;
    private ImageView cosGuanzhu = null;
    private TextView cosTag = null;
    private MySwipeRefreshLayout refreshLayout = null;
    /**
     * Set by pull-to-refresh so that the next non-empty page replaces videoList instead of being
     * appended to it.
     */
    private boolean isRefresh = false;
    /**
     * Set when a like attempt sends the user to log in. Further likes are ignored until onResume
     * clears it.
     */
    boolean isToLogon = false;
    private ColorMatrixColorFilter grayColorFilter = null;
    private ImageView back = null;
    /**
     * videoPlayCount counts showPlayProgress callbacks seen while playing on the current page.
     * videoPlayTimes holds milliseconds watched, or the full duration once the video has looped.
     * lastPlayTimes keeps the value at page release.
     */
    private int videoPlayCount = 0;
    private int videoPlayTimes = 0;
    private int lastPlayTimes = 0;
    /**
     * Guard against overlapping join requests. join clears it, and only showFail or a completed
     * download set it back to true.
     */
    private boolean isCanClickJoin = true;
    /**
     * When non-null, pull-to-refresh, load-more and network refresh do nothing, and initView shows
     * a back button that finishes the activity.
     */
    List<OpusBean> coverImgUrl = null;
    private ArrayList<String> urlPath;
    private LongPressShowDialog.Builder longBulider;
    private LongPressShowDialog longPressShowDialog;
    private ProgressDialog progressDialog;
    /**
     * Work picked in join. It is read later, when the co-star download completes, to choose the
     * activity id.
     */
    private OpusBean mOpusBean;
    /**
     * Footer state is kept here because the adapter's footer holder may not exist yet.
     * changeAdaperState pushes it to the holder once the holder does exist.
     */
    protected OpusAdapterNew.FooterState mState = OpusAdapterNew.FooterState.Normal;

    @Override
    protected void initView() {
        super.initView();
        recyclerView = rootView.findViewById(R.id.opus_list);
        progressBar = rootView.findViewById(R.id.play_progress);
        v_progressBar = rootView.findViewById(R.id.volume_progress);
        // The layout manager must exist before initListener runs, because initListener registers
        // the paging callbacks on it.
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        videoList = new ArrayList<>();
        videoSectionList = new ArrayList<>();
        urlPath = new ArrayList<>();
        // The adapter gets the live videoList and the initial currentPosition of 0. This fragment
        // is also its click listener for like, share, join, follow, comment and long press.
        mAdapter = new OpusAdapterNew(getActivity(), 1, videoList, currentPosition, this);
        mAdapter.setActivityListener(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        initListener();
        // Registers for ObserverManager broadcasts (like and volume keys). onDestroy removes the
        // registration.
        ObserverManager.getInstance().add(this);
        back = rootView.findViewById(R.id.back);
        back.setVisibility(View.INVISIBLE);
        refreshLayout = rootView.findViewById(R.id.fragment_opus_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With coverImgUrl set, refreshing is disabled, so the spinner is stopped at once.
                if (coverImgUrl != null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // Pausing first keeps the old video from playing while the list is replaced.
                // pageNo 1 plus isRefresh make showLogonResult clear the list before adding the
                // new page.
                playerPause(currentPosition);
                isRefresh = true;
                pageNo = 1;
                setState(OpusAdapterNew.FooterState.Normal);
                mPresenter.getOpusList(pageNo + "");
            }
        });

        // A newly published video is inserted at the current position so it becomes the page on
        // screen.
        AppListener.getInstance().setOnPublishVideoBackListener(new AppListener.OnPublishVideoBackListener() {
            @Override
            public void OnVideoBack(OpusBean opusBean) {
                addMyVideo(opusBean);
            }
        });

        builder = new DownLoadProgressDialog.Builder(getActivity(), getActivity());
        netBuilder = new ShowNetStatusDialog.Builder(getActivity(), getActivity());
        longBulider = new LongPressShowDialog.Builder(getActivity(), getActivity());
        setState(OpusAdapterNew.FooterState.Normal);
        recyclerView.addOnScrollListener(onScrollListener);

        audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // Saturation 0 gives a grayscale filter, applied to a co-star avatar once that co-star's
        // section has started playing.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        grayColorFilter = new ColorMatrixColorFilter(cm);

        progressDialog = new ProgressDialog(getContext());

        if (coverImgUrl != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });

            // Jumps only when the start index is inside coverImgUrl and above 0, since page 0
            // needs no scroll.
            if (currentPosition > 0 && currentPosition < coverImgUrl.size()) {
                mLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
                mLayoutManager.setStackFromEnd(true);
            }

            if (!NetUtils.isNetworkAvailable()) {
                showNetType(1, "网络连接错误", "刷新 ");
            } else {
                play();
            }
        }
    }

    /**
     * Stores the state first, so the runnable posted to the UI thread reads the new value.
     * getActivity() must be non-null when this is called.
     */
    protected void setState(OpusAdapterNew.FooterState mState) {
        this.mState = mState;
        getActivity().runOnUiThread(() -> changeAdaperState());
    }

    protected void changeAdaperState() {
        // If the footer holder has not been created yet, the state is only stored in mState.
        if (mAdapter != null && mAdapter.mFooterHolder != null) {
            mAdapter.mFooterHolder.setStatus(mState);
        }
    }

    /**
     * Pages in more works when the list end is reached, and starts playback whenever scrolling
     * settles.
     */
    RecyclerOnScrollListener onScrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (coverImgUrl != null) {
                return;
            }
            // Reads the footer holder's own status, so the holder must already exist here. TheEnd
            // only shows a toast and requests nothing.
            if (mAdapter.mFooterHolder.status == OpusAdapterNew.FooterState.TheEnd) {
                Toast.makeText(getActivity(), "已经是最后一条了", Toast.LENGTH_SHORT).show();
            } else {
                setState(OpusAdapterNew.FooterState.Loading);
                mPresenter.getOpusList("" + pageNo);
            }
        }

        @Override
        public void onScrolling(View view) {
            super.onScrolling(view);
        }

        @Override
        public void onScrollStop(View view) {
            super.onScrollStop(view);
            // Playback starts only after scrolling stops, so pages flung past are never started.
            play();
        }
    };

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opus;
    }

    @Override
    public void onPause() {
        super.onPause();
        playerPause(currentPosition);
    }

    @Override
    public void onDestroy() {
        // Clearing every pending message stops delayed play, volume-bar and progress-poll messages
        // from running after the fragment is destroyed.
        super.onDestroy();
        ObserverManager.getInstance().remove(this);
        playerPause(currentPosition);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initData(View rootView) {
        // The first page is requested here only when a network is available. Otherwise the network
        // dialog is shown with type 1.
        if (!NetUtils.isNetworkAvailable()) {
            showNetType(1, "网络连接错误", "刷新 ");
        } else {
            mPresenter.getOpusList(pageNo + "");
        }
    }

    @Override
    protected OpusPresenter createPresenter() {
        return new OpusPresenter();
    }

    @Override
    protected View initHeader() {
        // This fragment builds its own list and adapter in initView, so these base-class hooks
        // return null.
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

    private void initListener() {
        // Connects paging to playback: a released page is paused and graded, and a selected page
        // becomes currentPosition with fresh overlay views and sections.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, final int position) {
                lastPosition = position;
                // The grade value is videoPlayTimes times videoPlayCount. For example, a 15000 ms
                // video that looped so that count reached 3 sends 45000. One pass stopped at 4200
                // ms sends 4200 times 1.
                lastPlayTimes = videoPlayTimes;

                // The released index may no longer exist after a delete, so grading is skipped
                // then. Pausing still runs.
                if (position < videoList.size()) {
                    sendGrade(videoList.get(position).getId() + "", videoPlayTimes * videoPlayCount);
                }

                playerPause(lastPosition);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {

                // getCosView reads the first attached child, so it must run after currentPosition
                // changes and before getCostarList rebuilds sections. Any exception is only
                // printed.
                try {
                    currentPosition = position;
                    progressBar.setProgress(0);
                    getCosView();
                    getCostarList();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLayoutComplete() {
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    // The poll re-posts itself only while the player is playing, so it stops on
                    // pause. showPlayProgress starts it again.
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        setProgress();
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 100);
                    }
                    break;
                case 100:
                    if (v_progressBar != null && v_progressBar.getVisibility() == View.VISIBLE) {
                        v_progressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
                // Posted 300 ms after a page of works arrives, so playback starts once the adapter
                // has rebound.
                case 10000:
                    play();
                    break;
                case 10001:
                    if (mAdapter != null) {
                        mAdapter.startPlay(currentPosition);
                    }
                    break;

            }
        }
    };

    /**
     * Starts the current page in three steps: a wifi gate, an empty-list guard, then a debounced
     * start through mHandler.
     */
    public void play() {
        //判断是否是wifi,是否能播放
        if (!canPlay && !NetUtils.isWiFi()) {
            showNetType(0, "非wifi环境不播放视频", "还是想看");
            playerPause(currentPosition);
            return;
        }
        if (videoList == null || videoList.size() == 0) {
            return;
        }
        //刷新当前列表的数据信息
        ObserverManager.getInstance().notifyObserver(EVENT_CHANGE_OPUS, currentPosition, videoList.get(currentPosition).getProfileId());
        if (mAdapter != null && videoList.size() != 0) {
            // Removing any pending 10001 before posting a new one means rapid calls, such as a
            // scroll stop followed by a page load, start the player once, 200 ms after the last
            // call.
            mHandler.removeMessages(10001);
            mHandler.sendEmptyMessageDelayed(10001, 200);

        } else {
            // With no adapter, the start request is posted on EventBus as EVENT_START with type 1.
            EventBean eventBean = new EventBean();
            eventBean.setPosition(currentPosition);
            eventBean.setType(1);
            EventBus.getDefault().post(eventBean, "EVENT_START");
        }
    }

    /**
     * Stops the adapter's player at the given index. Without an adapter it posts EVENT_PAUSE on
     * EventBus, which carries currentPosition rather than the argument.
     */
    public void playerPause(int position) {
        if (mAdapter != null) {
            mAdapter.stopPlay(position);
        } else {
            EventBean eventBean = new EventBean();
            eventBean.setType(1);
            eventBean.setPosition(currentPosition);
            EventBus.getDefault().post(eventBean, "EVENT_PAUSE");
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // In multi-window mode on API 19 and above, the decor view is kept in sticky immersive
        // full screen with navigation hidden.
        if (isInMultiWindowMode && Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void longPress(int position, OpusBean opusBean) {
        // The third argument to setMessage is 1 for the signed-in user's own work and 0 otherwise,
        // and lets the dialog tell the two cases apart.
        if (opusBean.getProfileId() == LogonUtils.getProFildId()) {
            longPressShowDialog = longBulider.setMessage(position, opusBean, 1).setItemClickListener(this).createDialog();
            longPressShowDialog.show();
        } else {
            longPressShowDialog = longBulider.setMessage(position, opusBean, 0).setItemClickListener(this).createDialog();
            longPressShowDialog.show();
        }
    }

    @Override
    public void showPlayProgress(int repeatCount, IMediaController.MediaPlayerControl mediaPlayerControl) {
        // A new page restarts the count and the time at 0; each callback while the player plays
        // (its start, then each loop) counts one play.
        if (playCountPosition != currentPosition) {
            videoPlayCount = 0;
            videoPlayTimes = 0;
            playCountPosition = currentPosition;
        }
        if (mediaPlayerControl.isPlaying()) {
            videoPlayCount++;
        }
        // The controller is kept so the SHOW_PROGRESS poll can read position and duration.
        // Removing the pending message first keeps a single poll chain.
        mPlayer = mediaPlayerControl;
        mHandler.removeMessages(SHOW_PROGRESS);
        mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
    }

    private IMediaController.MediaPlayerControl mPlayer;
    private static final int SHOW_PROGRESS = 2;
    /**
     * Starts at -1, so the first callback always resets the counters for the page it belongs to.
     */
    private int playCountPosition = -1;

    /**
     * Reads the player once per poll and feeds three consumers: the progress bar, the watch-time
     * counter and the co-star overlay. It returns 0 without a player.
     */
    private long setProgress() {
        if (mPlayer == null) {
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        videoPlayTimes = (int) position;
        // After a loop (count 2 or more) the watch time is the whole duration. For example,
        // position 4200 of 15000 gives 4200 on the first pass and 15000 once count is 2.
        if (videoPlayCount > 1) {
            videoPlayTimes = (int) duration;
        }

        if (progressBar != null) {
            // A duration of 0 or less, as before the media is prepared, leaves the bar untouched.
            if (duration > 0) {
                progressBar.setProgress((int) position);
                progressBar.setMax((int) duration);
            }

        }
        showCurrentCostarPro(position);
        return position;
    }

    /**
     * Applies a like or unlike locally without waiting for the server. The count and isLike are
     * written to the cached work, and the like text and icon are patched on the visible row.
     */
    private void changeZan(boolean type, int index) {

        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        // Assumes the first attached child is the page on screen, while the data comes from index.
        // The two match only when index is the current page.
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        if (videoList.size() == 0) {
            return;
        }
        TextView likeView = itemView.findViewById(R.id.opus_item_view_like);
        ImageView img = itemView.findViewById(R.id.opus_item_view_like_img);
        int count = videoList.get(index).getLikeCount();
        // Liking adds 1 and sets isLike to 1. Unliking subtracts 1 and sets it to -1. For example,
        // 99 liked becomes 100, and the icon follows isLike.
        if (type) {
            count++;
            videoList.get(index).setIsLike(1);
        } else {
            count--;
            videoList.get(index).setIsLike(-1);
        }
        likeView.setText(StringUtils.formatZanCount(count));
        //根据点赞状态切换图标
        if (videoList.get(index).getIsLike() == 1) {
            img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.great_pink_icon));
        } else {
            img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.great_icon));
        }
        videoList.get(index).setLikeCount(count);
    }

    /**
     * Caches the co-star overlay views of the row on screen. Rows are recycled, so this must be
     * called again after every page change.
     */
    public void getCosView() {
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        cosRel = itemView.findViewById(R.id.opus_item_view_user_join_rel);
        cosCircleImageView = itemView.findViewById(R.id.opus_item_view_user_join);
        cosGuanzhu = itemView.findViewById(R.id.opus_item_view_user_joi_guanzhu);
        cosTag = itemView.findViewById(R.id.opus_item_view_user_join_des);
    }

    @Override
    public void observerUpData(int type, int currentIndex, int id) {
        switch (type) {
            case EVENT_ZAN_ADD:
                // Only an unliked work is liked, so repeated like events cannot push the count up
                // twice.
                if (videoList.get(currentIndex).getIsLike() != 1) {
                    mPresenter.getOpusZan(videoList.get(currentPosition).getId() + "", "1", "", "1");
                    changeZan(true, currentPosition);
                }
                break;
            case KEYCODE_VOLUME_UP:
                KeywordUtil.matchTxt();
                int max_volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int cu_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                v_progressBar.setVisibility(View.VISIBLE);
                v_progressBar.setMax(max_volume);
                v_progressBar.setProgress(cu_volume);
                Log.e("volume", "-----add max_volume=" + max_volume);
                Log.e("volume", "-----add cu_volume=" + cu_volume);
                // Each key press restarts the 3-second timer, so the volume bar hides 3 s after
                // the last press.
                mHandler.removeMessages(100);
                mHandler.sendEmptyMessageDelayed(100, 3000);
                break;
            case KEYCODE_VOLUME_DOWN:
                int max_volume1 = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int cu_volume1 = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

                Log.e("volume", "-----jian max_volume=" + max_volume1);
                Log.e("volume", "-----jian cu_volume=" + cu_volume1);

                v_progressBar.setVisibility(View.VISIBLE);
                v_progressBar.setMax(max_volume1);
                v_progressBar.setProgress(cu_volume1);
                mHandler.removeMessages(100);
                mHandler.sendEmptyMessageDelayed(100, 3000);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void showLogonResult(HomeBean.DataBean dataBean) {
        if (dataBean != null && dataBean.getData() != null && dataBean.getData().size() != 0) {
            if (isRefresh) {
                isRefresh = false;
                videoList.clear();

            }
            Log.i("--fff--", "" + dataBean.getData());
            videoList.addAll(dataBean.getData());
            // The end is detected by size matching the reported total. For example, total 25 with
            // pages of 10 reaches TheEnd after the third page, when the size is 25.
            if (videoList.size() == dataBean.getTotal()) {
                setState(OpusAdapterNew.FooterState.TheEnd);
            }
            pageNo++;
        } else {
            setState(OpusAdapterNew.FooterState.TheEnd);
        }
        // Runs in every case, so the spinner stops and a play is scheduled 300 ms later even when
        // no works arrived.
        mAdapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        mHandler.sendEmptyMessageDelayed(10000, 300);
    }

    @Override
    public void showSendResult(int tag) {
        switch (tag) {
            // Tag 2 is the result of the lose-interest request sent from other or onUnlike.
            case 2:
                Toast.makeText(getActivity(), "已标记不喜欢", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void showFail(String msg) {
        super.showFail(msg);
        // Re-enables join after any presenter failure, including a failed co-star download.
        isCanClickJoin = true;
    }

    @Override
    public void showCostarVideoResult(JoinCostarBean joinCostarBean) {//合战视频json
        LogUtils.e(TAG, "开始下载:showCostarVideoResult");
        VideoHelper.getIntence().downVideo(getContext(), joinCostarBean, new VideoHelper.OnVideoHelperDowmVideoListener() {
            @Override
            public void onStartDown() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getContext());
                }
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
                // isActivity "1" passes the work's activity id along. Anything else passes -1 to
                // both VideoHelper and the navigation.
                if ("1".equals(mOpusBean.getIsActivity())) {//是活动
                    VideoHelper.getIntence().setActivityId(mOpusBean.getActivityId());
                    Navigate.gotoCostar(getActivity(), mOpusBean.getActivityId());

                } else {
                    VideoHelper.getIntence().setActivityId(-1);//设置-1没有活动
                    Navigate.gotoCostar(getActivity(), -1);
                }
                isCanClickJoin = true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the login screen allows likes again.
        isToLogon = false;
    }

    @Override
    public void getFollowResult(FollowBean followBean) {
        ToastUtils.showToast(followBean.getRelationShip());
        // Relation type -1 only reports an error. Types 1 and 2 also hide the follow icon on the
        // visible row.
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

    private void ShowGuanzhuView() {
        if (recyclerView == null || videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        // The hidden icon is the owner's follow button, separate from the co-star follow button
        // kept in cosGuanzhu.
        ImageView guanzhuImg = itemView.findViewById(R.id.opus_item_view_user_guanzhu);
        guanzhuImg.setVisibility(View.GONE);
    }

    @Override
    public void shoWorkData(HomeBean.DataBean dataBean) {

    }

    @Override
    public void showFound(FoundAtBean data) {

    }

    @Override
    public void showVideoInfo(OpusBean opusBean) {

    }

    @Override
    public void showState(BlindResp blindResp) {

    }

    @Override
    public void showJoinAdd(BlindResp blindResp) {

    }

    @Override
    public void showLogonResult() {

    }

    @Override
    public void zan(int type, int position, OpusBean opusBean) {
        if (isToLogon) return;
        // A failed login check marks isToLogon, so taps made before the user returns are ignored.
        if (!LogonUtils.chckLogon(getActivity(), false, MainActivity.TAB_MINE)) {
            isToLogon = true;
            return;
        }
        if (type == 1) {
            if (videoList.get(position).getIsLike() != 1) {
                mPresenter.getOpusZan(opusBean.getId() + "", "1", "", "1");
                changeZan(true, position);
            }
        } else {
            mPresenter.getOpusZan(opusBean.getId() + "", "1", "", "0");
            changeZan(false, position);
        }
    }

    @Override
    public void share(int position, OpusBean opusBean) {
        ShareFragment shareFragment = ShareFragment.newInstance();
        shareFragment.setLisenter(this);
        // The signed-in user's own works open the share sheet with type "del".
        if (opusBean.getProfileId() == LogonUtils.getProFildId()) {
            shareFragment.setType("del");
        } else {
            shareFragment.setType("");
        }
        shareFragment.show(getActivity().getSupportFragmentManager(), "myFragment");
    }

    @Override
    public void join(int position, OpusBean opusBean) {//合战
        mOpusBean = opusBean;
        LogUtils.e("test27", opusBean.toString());
        LogUtils.e(TAG, "开始下载:join");
        if (!LogonUtils.chckLogon(getActivity(), false, MainActivity.TAB_MINE)) {
            return;
        }
        // While a previous join is in flight, taps are dropped until success or failure resets the
        // flag.
        if (!isCanClickJoin) {
            return;
        }
        isCanClickJoin = false;
        LogUtils.e(TAG, "开始下载:join");
        mPresenter.getJoin(opusBean.getId());
        mPresenter.getCostarVideoInfo(String.valueOf(opusBean.getId()));
    }

    @Override
    public void guanzhu(int position, OpusBean opusBean) {
        if (!LogonUtils.chckLogon(getActivity(), false, MainActivity.TAB_MINE)) {
            return;
        }

        // Follows the work's owner once login is confirmed. The visible icon is hidden only when
        // getFollowResult reports success.
        mPresenter.loginFollowFans(opusBean.getProfileId() + "");
    }

    @Override
    public void comm(int position, OpusBean opusBean) {
        CommentListDialogFragment fragment = CommentListDialogFragment.newInstance();
        // The comment sheet reports back through commSuccess with the same position, which keeps
        // the row's comment count in step.
        fragment.setParam(position, opusBean.getId() + "", opusBean.getProfileId(), opusBean.getProfileName());
        fragment.setCommLisenter(this);
        fragment.show(getActivity().getSupportFragmentManager(), "myFragment");
    }

    @Override
    public void awkward(int position, OpusBean opusBean) {
        ObserverManager.getInstance().notifyObserver(EVENT_AWKWARD, position, opusBean.getId());
    }

    @Override
    public void share(SHARE_MEDIA share_media, int type) {//分享功能
        showLoading("正在分享...");
        OpusBean opusBean = videoList.get(currentPosition);
        ShareUtils.getIntance().shareVideo(getActivity(), share_media, String.valueOf(opusBean.getId()), opusBean.getVideoUrl(), opusBean.getVideoCverUrl(), opusBean.getProfileName() + ShareUtils.shareTitle, TextUtils.isEmpty(opusBean.getVideoDesp()) ? ShareUtils.shareDes : opusBean.getVideoDesp(), this);
    }


    @Override
    public void other(int type) {
        OpusBean opusBean = videoList.get(currentPosition);
        switch (type) {
            case 1:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                String path = opusBean.getVideoUrl();
                ClipData myClip = ClipData.newPlainText("text", path);
                cm.setPrimaryClip(myClip);
                Toast.makeText(getActivity(), "链接已经复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                DownLoadVideo(opusBean.getVideoUrl());
                break;
            case 3:
                mPresenter.getLoseInterest(opusBean.getId() + "", System.currentTimeMillis() + "");
                break;
            case 4:
                Navigate.startReportList(getContext(), 1, opusBean.getId());
                break;
            case 5:
                onDel(currentPosition, opusBean);
                break;
        }
    }

    private void DownLoadVideo(String url) {
        // Below API 23, storage permission is granted at install, so the download dialog opens
        // directly. From API 23, a missing permission triggers a request with code 100, and this
        // method does not start the download afterwards.
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            downLoadProgressDialog = builder.setUrl(url).createDialog();
            downLoadProgressDialog.show();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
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
        // Forwards activity results to the share SDK so it can finish its login or share flows.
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
     * Clearing first ensures sections of a previous work never survive a page change, even when
     * the new work has none.
     */
    public void getCostarList() {
        videoSectionList.clear();
        if (videoList == null || videoList.size() == 0 || currentPosition >= videoList.size()) {
            return;
        }
        if (videoList.get(currentPosition).getVideoSectionInfoList() == null) {
            return;
        }
        int proFildId = videoList.get(currentPosition).getProfileId();
        for (VideoSection v : videoList.get(currentPosition).getVideoSectionInfoList()) {
            // Sections whose co-star is the work's owner are skipped, so the overlay shows only
            // other participants.
            if (v.getCostarProfileId() != proFildId) {
                videoSectionList.add(v);
            }
        }
    }

    /**
     * The parameter shadows the field: here it is the playback position in milliseconds, not a
     * page index. Only the head section is considered, and the section id stored as cosTag's tag
     * keeps the avatar from being reloaded on every 100 ms tick.
     */
    public void showCurrentCostarPro(long currentPosition) {
        // Refreshes the cached views if any are missing. cosTag and cosRel are then dereferenced
        // without further checks.
        if (cosRel == null || cosCircleImageView == null || cosGuanzhu == null || cosTag == null) {
            getCosView();
        }
        if (videoSectionList != null && videoSectionList.size() > 0) {
            final VideoSection videoSection = videoSectionList.get(0);
            // A section that has started shows its co-star with a grayscale avatar. For a section
            // from 3000 to 8000 ms, a position of 5000 takes this branch.
            if (videoSection.getSectionStartPoint() < currentPosition) {
                if (cosTag.getTag() != null) {
                    if (videoSection.getId() != Integer.parseInt(cosTag.getTag().toString())) {
                        cosTag.setTag(videoSection.getId());
                        ImageUtils.LoadImage(getActivity(), videoSection.getCostarProfileAvatar(), cosCircleImageView);
                        if (videoSection.getIsAttentionCostar() == 1) {
                            cosGuanzhu.setVisibility(View.INVISIBLE);
                        } else {
                            cosGuanzhu.setVisibility(View.VISIBLE);
                        }

                        if (videoSection.getCostarTag() != null && !"".equals(videoSection.getCostarTag())) {
                            cosTag.setText(videoSection.getCostarTag());
                            cosTag.setVisibility(View.INVISIBLE);
                        } else {
                            cosTag.setVisibility(View.INVISIBLE);
                        }
                    }

                } else {
                    cosTag.setTag(videoSection.getId());
                    ImageUtils.LoadImage(getActivity(), videoSection.getCostarProfileAvatar(), cosCircleImageView);
                    if (videoSection.getIsAttentionCostar() == 1) {
                        cosGuanzhu.setVisibility(View.INVISIBLE);
                    } else {
                        cosGuanzhu.setVisibility(View.VISIBLE);
                    }

                    if (videoSection.getCostarTag() != null && !"".equals(videoSection.getCostarTag())) {
                        cosTag.setText(videoSection.getCostarTag());
                        cosTag.setVisibility(View.INVISIBLE);
                    } else {
                        cosTag.setVisibility(View.INVISIBLE);
                    }
                }

                cosCircleImageView.setColorFilter(grayColorFilter);
                cosCircleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("user_id", videoSection.getCostarProfileId());
                        bundle.putInt("tag", 1);
                        TerminalActivity.showFragment(getActivity(), HomeMineFragment.class, bundle);
                    }
                });
                cosGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LogonUtils.chckLogon(getActivity(), false, MainActivity.TAB_MINE)) {
                            mPresenter.loginFollowFans(videoSection.getCostarProfileId() + "");
                            handleCosGuanzhu(videoSection.getCostarProfileId());
                            cosGuanzhu.setVisibility(View.INVISIBLE);
                        }
                    }
                });

            }
            // A section not started yet shows its co-star in color as a preview. The same section
            // at 2000 ms takes this branch.
            if (videoSection.getSectionStartPoint() > currentPosition && videoSection.getSectionEndPoint() > currentPosition) {
                if (cosTag.getTag() != null) {
                    if (videoSection.getId() != Integer.parseInt(cosTag.getTag().toString())) {
                        cosTag.setTag(videoSection.getId());
                        ImageUtils.LoadImage(getActivity(), videoSection.getCostarProfileAvatar(), cosCircleImageView);
                        if (videoSection.getIsAttentionCostar() == 1) {
                            cosGuanzhu.setVisibility(View.INVISIBLE);
                        } else {
                            cosGuanzhu.setVisibility(View.VISIBLE);
                        }
                        cosTag.setText(videoSection.getCostarTag());
                    }

                } else {
                    cosTag.setTag(videoSection.getId());
                    if (isAdded()) {
                        ImageUtils.LoadImage(getActivity(), videoSection.getCostarProfileAvatar(), cosCircleImageView);
                    }
                    if (videoSection.getIsAttentionCostar() == 1) {
                        cosGuanzhu.setVisibility(View.INVISIBLE);
                    } else {
                        cosGuanzhu.setVisibility(View.VISIBLE);
                    }
                    if (videoSection.getCostarTag() != null && !"".equals(videoSection.getCostarTag())) {
                        cosTag.setText(videoSection.getCostarTag());
                        cosTag.setVisibility(View.INVISIBLE);
                    } else {
                        cosTag.setVisibility(View.INVISIBLE);
                    }
                }
                cosCircleImageView.setColorFilter(null);
                cosCircleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("user_id", videoSection.getCostarProfileId());
                        bundle.putInt("tag", 1);
                        TerminalActivity.showFragment(getActivity(), HomeMineFragment.class, bundle);
                    }
                });
                cosGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LogonUtils.chckLogon(getActivity(), false, MainActivity.TAB_MINE)) {
                            mPresenter.loginFollowFans(videoSection.getCostarProfileId() + "");
                            handleCosGuanzhu(videoSection.getCostarProfileId());
                            cosGuanzhu.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
            cosRel.setVisibility(View.VISIBLE);
            // Once the section's end passes (for example 9000 ms against an end of 8000), the head
            // is dropped and the overlay hidden, so the next tick looks at the next section.
            if (videoSection.getSectionEndPoint() < currentPosition) {
                videoSectionList.remove(0);
                cosRel.setVisibility(View.GONE);
            }
        } else {
            // With no sections left, the list is rebuilt from the current work and the overlay is
            // hidden for this tick.
            getCostarList();
            cosRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlay() {
        if (netStatusDialog != null) {
            netStatusDialog.dismiss();
        }
        // Only lifts the wifi gate. Playback starts on the next play() call, such as after the
        // next scroll stop.
        canPlay = true;
        //使能够在非wifi状态下能播放视频
    }

    @Override
    public void onRefreshPlay() {
        if (netStatusDialog != null) {
            netStatusDialog.dismiss();
        }
        play();
    }

    @Override
    public void onNetRefresh() { //网络刷新
        // Reloads the page numbered by pageNo, unless refreshing is disabled by coverImgUrl.
        if (coverImgUrl != null) {
            return;
        }
        mPresenter.getOpusList(pageNo + "");
        if (netStatusDialog != null) {
            netStatusDialog.dismiss();
        }
    }

    private void showNetType(int type, String info, String netType) {
        if (netBuilder != null) {
            // A new dialog is built on every call and stored, so the dialog callbacks can dismiss
            // the latest one.
            netStatusDialog = netBuilder.setMessage(type, info, netType).setItemClickListener(this).createDialog();
            netStatusDialog.show();
        }
    }

    @Override
    public void onUnlike(int position, OpusBean opusBean) {//长按不喜欢
        mPresenter.getLoseInterest(opusBean.getId() + "", System.currentTimeMillis() + "");
    }

    @Override
    public void onReport(int position, OpusBean opusBean) {//长按举报
        // The report flow uses the home tab as its login target, while the other login checks here
        // use the mine tab.
        if (!LogonUtils.chckLogon(getActivity(), false, MainActivity.TAB_HOME)) {
            return;
        }
        Navigate.startReportList(getContext(), 1, opusBean.getId());
    }

    @Override
    public void onDel(int position, OpusBean opusBean) {
        // Removes the work locally before asking the server to delete it, so the page disappears
        // at once. Any exception is only printed.
        try {
            mAdapter.stopPlay(position);
            videoList.remove(position);
            // Keeps currentPosition a valid index. For example, 5 works with current 4 become 4
            // works with current 3, and an emptied list gives 0.
            currentPosition = Math.max(0, Math.min(currentPosition, videoList.size() - 1));
            mAdapter.notifyDataSetChanged();
            mPresenter.del(opusBean.getId() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commSuccess(int position, int type) {
        if (position < videoList.size()) {
            int count = videoList.get(position).getCommentCount();
            if (type == 1) {
                count++;
            } else {
                count--;
            }
            videoList.get(position).setCommentCount(count);
            if (recyclerView == null || videoList.size() == 0) {
                return;
            }
            View itemView = recyclerView.getChildAt(0);
            if (itemView == null) {
                return;
            }
            TextView tv_comment = itemView.findViewById(R.id.opus_item_view_comment);
            tv_comment.setText(StringUtils.formatZanCount(count));
        }
    }

    boolean sharkFlag = true;

    //摇一摇
    public void shark() {
        // Each call flips the flag, pushes it to the adapter, rebinds every row and restarts
        // playback.
        sharkFlag = !sharkFlag;
        if (mAdapter != null) {
            mAdapter.setSharkFlag(sharkFlag);
            mAdapter.notifyDataSetChanged();
            play();
        }
    }

    /**
     * Marks every section of the current work that has this co-star as followed, so a later
     * overlay refresh keeps its follow button hidden.
     */
    public void handleCosGuanzhu(int costarProFildId) {
        if (videoList.get(currentPosition).getVideoSectionInfoList() == null) {
            return;
        }
        for (int i = 0; i < videoList.get(currentPosition).getVideoSectionInfoList().size(); i++) {
            if (videoList.get(currentPosition).getVideoSectionInfoList().get(i).getCostarProfileId() == costarProFildId) {
                videoList.get(currentPosition).getVideoSectionInfoList().get(i).setIsAttentionCostar(1);
            }
        }
    }

    //发送视频播放时长
    private void sendGrade(String video_id, int video_time) {
        // VideoUtils.video_grade records the id with "1" after sending, so each work's watch time
        // is sent once while that map keeps the entry.
        if (TextUtils.isEmpty(VideoUtils.video_grade.get(video_id))) {
            long timestamp = System.currentTimeMillis();
            mPresenter.grade(video_id, timestamp, video_time);
            VideoUtils.video_grade.put(video_id, "1");
        }
    }

    public void addMyVideo(OpusBean bean) {
        try {
            // Sections of the work previously on screen are dropped, because the inserted work now
            // occupies currentPosition.
            if (videoSectionList != null) {
                videoSectionList.clear();
            }
            videoList.add(currentPosition, bean);
            // The adapter's player is cleared before rebinding, so the insert does not leave the
            // old video attached to the shifted row.
            mAdapter.clearPlayer();
            mAdapter.notifyDataSetChanged();
            //播放第一条发布的视频
            play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ActivityClick(OpusBean opusBean) {
        // Opens the activity detail page for the work's activity id, using a fixed base address.
        Navigate.gotoActivityDetail(getActivity(), "http://webtest.example/activedetail?id=", opusBean.getActivityId());
    }
}
