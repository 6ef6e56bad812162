/*
 * Shows a vertically paged feed in which each page holds a main video and a second, muted video.
 * The page in view plays, and pages that scroll away are stopped. initView wires a
 * ViewPagerLayoutManager and a PlayAdapter into the RecyclerView, and initListener then sends page
 * selection to playVideo and page release to releaseVideo. Both methods find the page among the
 * RecyclerView's attached children rather than through the adapter, and treat child 0 as the
 * visible page. The two player listeners only log, onPause pauses a playing page, and onDestroy
 * stops child 0's players.
 */
package com.brivinex.cosfun.ui.cosfun;

import android.content.Intent;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseActivity;
import com.brivinex.cosfun.ui.cosfun.adapter.PlayAdapter;
import com.brivinex.cosfun.utils.AVOptionsUtil;

public class XiPuVideoPlayActivity extends BaseActivity {


    private String TAG = getClass().getSimpleName();

    private RecyclerView recyclerView = null;
    private PlayAdapter mAdapter;
    private ViewPagerLayoutManager mLayoutManager;

    /**
     * Logs every info event once. Codes that the switch knows get a second, labelled line, and all
     * other codes fall to default with only the first line.
     */
    private  PLOnInfoListener  mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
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
                default:
                    break;
            }
        }
    };

    /**
     * Logs and labels the error code. Code -3 makes onError return false, and every other code,
     * unknown ones included, reaches the final return true.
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
        recyclerView = (RecyclerView) findViewById(R.id.activity_play_main_recycler);

        // Vertical orientation makes pages swipe up and down. The layout manager's page callbacks
        // drive all playback, so initListener must run after mLayoutManager is created.
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mAdapter=new PlayAdapter(this);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setAdapter(mAdapter);

        bright();
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_play_main;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onLayoutComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The child index of the outgoing page depends on the swipe direction: moving to
                // the next page it is taken as child 0, and moving back it is taken as child 1.
                int index;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // position and isBottom are ignored, because playVideo always works on child 0.
                playVideo();
            }
        });
    }

    /**
     * 播放
     */
    public void playVideo() {
        View itemView = recyclerView.getChildAt(0);

        // With no attached child there is nothing to play, so the method returns without touching
        // any player.
        if (itemView == null){
            Log.e("test12","return");
            return;
        }
        Log.e("test12","next");
        PLVideoTextureView video = itemView.findViewById(R.id.play_item_view_video_main);
        PLVideoTextureView videoSecond = itemView.findViewById(R.id.play_item_view_video_second);
        ImageView imgPlay = itemView.findViewById(R.id.play_item_view_play);
        // Both players get the same options and looping, but only the main player gets the info
        // and error listeners.
        video.setAVOptions(AVOptionsUtil.getAVOptions());
        videoSecond.setAVOptions(AVOptionsUtil.getAVOptions());
        video.setLooping(true);
        videoSecond.setLooping(true);
        video.setOnInfoListener(mOnInfoListener);
        video.setOnErrorListener(mOnErrorListener);
        video.start();
        videoSecond.start();
        // The second video plays silently, so only the main video's audio is heard.
        videoSecond.setVolume(0,0);

        // A new listener is set on each call and replaces any listener left on this recycled item
        // view.
        imgPlay.setOnClickListener(new View.OnClickListener() {

            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
                // The toggle follows the main video's state and moves both players together. The
                // icon fades in while paused and fades out while playing.
                if (video.isPlaying()) {
                    imgPlay.animate().alpha(1f).start();
                    video.pause();
                    videoSecond.pause();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    video.start();
                    videoSecond.start();
                    isPlaying = true;
                }
            }
        });
    }

    /**
     * 释放视频
     */
    public void releaseVideo(int index) {
        // index is a position among the currently attached child views, not an adapter position,
        // and a missing child is skipped without error.
        View itemView = recyclerView.getChildAt(index);
        if (null != itemView) {
            PLVideoTextureView videoMian =   itemView.findViewById(R.id.play_item_view_video_main);
            PLVideoTextureView videoSecond =  itemView.findViewById(R.id.play_item_view_video_second);
            ImageView imgPlay =  itemView.findViewById(R.id.play_item_view_play);
            videoMian.stopPlayback();
            videoSecond.stopPlayback();
            // Fading the icon out puts it back in the state that playVideo's toggle treats as
            // playing.
            imgPlay.animate().alpha(0f).start();
        }
    }

    /**
     * Starts or pauses both players on child 0, based only on whether the main player is playing.
     */
    private void startOrPauseVideo(){
        View itemView = recyclerView.getChildAt(0);
        if (itemView != null){
            PLVideoTextureView videoMian =   itemView.findViewById(R.id.play_item_view_video_main);
            PLVideoTextureView videoSecond =  itemView.findViewById(R.id.play_item_view_video_second);
            ImageView imgPlay =  itemView.findViewById(R.id.play_item_view_play);
            if(videoMian.isPlaying()){
                videoMian.pause();
                videoSecond.pause();
            }else {
                videoMian.start();
                videoSecond.start();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        View itemView = recyclerView.getChildAt(0);
        // The main player must already be playing, so the call to startOrPauseVideo here can only
        // pause and never start.
        if (itemView != null
                && ((PLVideoTextureView) itemView.findViewById(R.id.play_item_view_video_main)).isPlaying()) {
            startOrPauseVideo();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseVideo(0);
    }
}
