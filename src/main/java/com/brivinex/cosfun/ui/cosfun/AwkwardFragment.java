/*
 * Shows a vertically paged, one-video-per-screen feed of looping videos and drives their playback.
 * The layout manager's paging callbacks control the player: a selected page starts the video in
 * child 0, and a released page pauses child 0 or child 1. Fetched items are appended to
 * `videoList`, the same list instance the adapter holds. The fragment registers as an observer for
 * video-id changes and volume-key events. It also acts as the player's media controller, so the
 * player hands it a control object that a handler polls every 100 ms to move the progress bar.
 */
package com.brivinex.cosfun.ui.cosfun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.AwkwardBean;
import com.brivinex.cosfun.ui.cosfun.adapter.AwkwardAdapter;
import com.brivinex.cosfun.ui.cosfun.contract.AwkwardContract;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverListener;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.ui.cosfun.presenter.AwkwardPresenter;
import com.brivinex.cosfun.utils.AVOptionsUtil;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.widget.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

public class AwkwardFragment extends BasePresenterFragment<AwkwardPresenter, AwkwardContract.IAwkwardView> implements ObserverListener, AwkwardContract.IAwkwardView,AwkwardAdapter.OnItemClickLisenter,IMediaController {

    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    private String TAG = this.getClass().getSimpleName();
    private RecyclerView recyclerView = null;
    private ViewPagerLayoutManager mLayoutManager;
    private AwkwardAdapter mAdapter ;
    /**
     * Nothing in this class changes `pageNo`, so each request sends "1".
     */
    private int pageNo = 1;
    private int currentPosition = 0;
    /**
     * `currentVideoId` is the id last requested. `lastVideoId` is the newest id received from
     * `changeId` or an observer event; `getData` requests only while the two differ.
     */
    private int currentVideoId = 0;
    private int lastVideoId = 0;

    /**
     * Passed to the adapter in `initView`, so `addAll` here followed by `notifyDataSetChanged` is
     * enough to show new rows.
     */
    private List<AwkwardBean.Awkward> videoList = null;

    private AudioManager audio = null;

    private ProgressBar progressBar = null;
    private ProgressBar v_progressBar = null;

    /**
     * Message `what` for progress polling; the handler uses a separate `what` of 100 to hide the
     * volume bar, so the two values must stay different.
     */
    private static final int SHOW_PROGRESS = 2;

    /**
     * Null until the player calls `setMediaPlayer`, which only happens after this fragment is
     * passed to `setMediaController`.
     */
    private MediaPlayerControl mPlayer;

    /**
     * Every info code is logged; only 10002 triggers an action, queuing the first progress poll
     * after 100 ms.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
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
                    mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Returns false only for -3; every other code, known or not, returns true after logging.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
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

    @Override
    protected void initView() {
        super.initView();
        // Created before the adapter so that the fragment and the adapter share one list.
        videoList = new ArrayList<>();
        recyclerView = (RecyclerView)rootView.findViewById(R.id.awkward_list);
        progressBar = (ProgressBar) rootView.findViewById(R.id.play_progress);
        v_progressBar = (ProgressBar) rootView.findViewById(R.id.volume_progress);

        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);

        mAdapter = new AwkwardAdapter(getActivity(), videoList, this);


        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        initListener();

        // Paired with the `remove` in `onDestroy`; without it the manager would keep calling a
        // destroyed fragment.
        ObserverManager.getInstance().add(this);

        // Must be set before any volume event arrives, because `observerUpData` uses `audio`
        // without a null check.
        audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

    }

    private void initListener(){
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Picks the child to pause: 0 when the user moves to the next page, 1 when moving
                // back. The code assumes the outgoing page sits at that child index.
                int index = 0;
                if (isNext){
                    index = 0;
                }else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                currentPosition = position;
                playVideo(position);
            }

            @Override
            public void onLayoutComplete() {

            }
        });
    }

    @Override
    protected void initData(View rootView) {

    }

    /**
     * Requests only when the target id has changed. For example, with last=7 and current=0,
     * current becomes 7 and the request sends page "1", size "15" and id "7". A second call with
     * no new id does nothing.
     */
    public void getData(){
        if (currentVideoId == lastVideoId){

        }else {
            currentVideoId = lastVideoId;
            if (mPresenter != null){
                mPresenter.getAwkwardList(""+pageNo,"15",""+currentVideoId);
            }
        }
    }


    /**
     * A position of -1 keeps the stored `currentPosition`. Any other value replaces it before the
     * item is looked up.
     */
    public void playVideo(int position){
        if (position !=-1){
            currentPosition = position;
        }

        if (recyclerView != null && videoList.size() != 0){
            // The code treats child 0 as the visible page; the paging layout shows one item per
            // screen.
            View itemView = recyclerView.getChildAt(0);
            if (itemView != null){
                Log.e("test12","next");
                AwkwardBean.Awkward awkward = videoList.get(currentPosition);
                final PLVideoTextureView videoMain = (PLVideoTextureView) itemView.findViewById(R.id.awkward_item_view_video_main);
                // Options, looping, path, listeners and controller are all set before `start`.
                // `setMediaController(this)` is what leads the player to call `setMediaPlayer`.
                videoMain.setAVOptions((AVOptionsUtil.getAVOptions()));
                videoMain.setLooping(true);
                videoMain.setVideoPath(awkward.getVideoUrl());
                videoMain.setOnInfoListener(mOnInfoListener);
                videoMain.setOnErrorListener(mOnErrorListener);
                videoMain.setMediaController(this);
                videoMain.start();
            }else {
                Log.e("test12","return");
            }
        }

    }

    /**
     * Pauses rather than releases the player. It also resets the shared progress bar to 0, so the
     * next page's bar starts empty.
     */
    public void releaseVideo(int index){
        View itemView = recyclerView.getChildAt(index);
        if (itemView != null){

            final PLVideoTextureView videoMian = (PLVideoTextureView) itemView.findViewById(R.id.awkward_item_view_video_main);


            final ImageView view = (ImageView) itemView.findViewById(R.id.awkward_item_view_play);

            if (videoMian != null){
                videoMian.pause();
            }
            progressBar.setProgress(0);
        }
    }

    /**
     * Called from `onPause`, so the visible video stops when the fragment leaves the foreground.
     */
    public void pauseVideo(){
        View itemView = recyclerView.getChildAt(0);
        if (itemView != null){
            final PLVideoTextureView videoMian = (PLVideoTextureView) itemView.findViewById(R.id.awkward_item_view_video_main);
            final ImageView view = (ImageView) itemView.findViewById(R.id.awkward_item_view_play);
            videoMian.pause();
        }
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_awkward;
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
        // Runs after the observer is removed, so no volume or id event can arrive during teardown.
        releaseVideo(0);
    }

    @Override
    protected AwkwardPresenter createPresenter() {
        return new AwkwardPresenter();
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

    /**
     * Only stores the target id; `getData` must be called afterwards to fetch for it.
     */
    public void changeId(int id){
        lastVideoId = id;
    }

    @Override
    public void observerUpData(int eventType, int index, int id) {

        // `EVENT_CHANGE_OPUS` stores the id for the next `getData`. The two volume keys step the
        // music stream and show its level on `v_progressBar`.
        switch (eventType) {
            case EVENT_CHANGE_OPUS:
                lastVideoId = id;
                break;
            case KEYCODE_VOLUME_UP://raise volume
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                int max_volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int cu_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                v_progressBar.setVisibility(View.VISIBLE);
                v_progressBar.setMax(max_volume);
                v_progressBar.setProgress(cu_volume);
                // Dropping any pending hide before queuing a new one restarts the 3-second timer.
                // Repeated presses therefore keep the bar visible until 3 s after the last press.
                mHandler.removeMessages(100);
                mHandler.sendEmptyMessageDelayed(100, 3000);
                break;
            case KEYCODE_VOLUME_DOWN://lower volume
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

    @Override
    public void successStatus() {

    }

    @Override
    public void succeed(AwkwardBean awkwardBean) {

        // Appends rather than replaces, so successive responses accumulate. `notifyDataSetChanged`
        // rebinds every row.
        videoList.addAll(awkwardBean.getData());
        mAdapter.notifyDataSetChanged();
        Log.e("test21","videoList.size()="+videoList.size());
    }

    @Override
    public void failure(int code, String error) {

    }

    /**
     * Starts the given video with the same looping, listeners and controller as `playVideo`. It
     * sets neither the AV options nor the path in this method.
     */
    @Override
    public void playFirst(int position, PLVideoTextureView firstVideo, PLVideoTextureView secondVideo) {
        AwkwardBean.Awkward awkward = videoList.get(position);
        firstVideo.setLooping(true);
        Log.e("test21","playFirst  position="+position);
        firstVideo.setOnInfoListener(mOnInfoListener);
        firstVideo.setOnErrorListener(mOnErrorListener);
        firstVideo.setMediaController(this);
        firstVideo.start();
    }


    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayerControl) {
        // Stored for the handler's polling and for `setProgress`; replaced each time a player
        // attaches this controller.
        this.mPlayer = mediaPlayerControl;
    }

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
        // The show and hide methods do nothing and this always reports false, so the player sees
        // the controller as hidden.
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setAnchorView(View view) {

    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // `SHOW_PROGRESS` reschedules itself every 100 ms while `mPlayer` reports playing. The
            // loop stops once playback pauses and restarts only when info code 10002 arrives
            // again.
            switch (msg.what) {
                case SHOW_PROGRESS:
                    // keep refreshing the play progress while the video is playing
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        setProgress();
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 100);
                    }
                    break;
                // Queued 3 s after a volume key; hides the volume bar while keeping its layout
                // space (`INVISIBLE`).
                case 100:
                    if (v_progressBar != null && v_progressBar.getVisibility() == View.VISIBLE) {
                        v_progressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Reads position and duration from the attached player. It returns 0 when there is no player;
     * otherwise it returns the position, even when the bar is left unchanged.
     */
    private long setProgress() {
        if (mPlayer == null) {
            Log.e("test21","mPlayer=null");
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();

        // A duration of 0 or less leaves the bar untouched. For example, position 4500 and
        // duration 12000 set progress 4500 of max 12000.
        if (progressBar != null && duration > 0) {
            progressBar.setProgress((int) position);
            progressBar.setMax((int) duration);
        }

        return position;
    }

    /**
     * Starts false, so the first `shark` call makes the action views visible.
     */
    boolean sharkFlag = false;

    /**
     * Toggles the visibility of the action views on the current item.
     */
    public void shark() {
        // Acts only when there is data and a laid-out child; otherwise the flag stays unchanged.
        if (recyclerView != null && videoList.size() != 0) {
            View itemView = recyclerView.getChildAt(0);
            if (itemView != null) {
                sharkFlag = !sharkFlag;
                if (mAdapter != null) {
                    // The adapter gets the flag so that rows bound later match. The views of the
                    // visible child 0 are updated directly below.
                    mAdapter.setSharkFlag(sharkFlag);
                }
                LogUtils.e("shark", "OpusFragment sharkFlag=" + sharkFlag);
                TextView likeView = (TextView) itemView.findViewById(R.id.opus_item_view_like);

                TextView tv_comment = (TextView) itemView.findViewById(R.id.opus_item_view_comment);
                TextView tv_share = (TextView) itemView.findViewById(R.id.opus_item_view_share);
                RelativeLayout rl_awkward = (RelativeLayout) itemView.findViewById(R.id.opus_item_view_awkward_rel);
                // `GONE` removes the views from layout entirely, while `VISIBLE` restores them.
                if (sharkFlag) {
                    likeView.setVisibility(View.VISIBLE);
                    tv_comment.setVisibility(View.VISIBLE);
                    tv_share.setVisibility(View.VISIBLE);
                    rl_awkward.setVisibility(View.VISIBLE);
                } else {
                    likeView.setVisibility(View.GONE);
                    tv_comment.setVisibility(View.GONE);
                    tv_share.setVisibility(View.GONE);
                    rl_awkward.setVisibility(View.GONE);
                }
            }
        }
    }
}
