/*
 * Drives a ProgressBar by polling a player: the constructor queues a message, and the handler
 * re-queues it every 100 ms, calling setProgress while the player is playing. The other
 * IMediaController methods do nothing and isShowing always reports false, so the controller shows
 * no UI of its own; the bar stays still until setMediaPlayer supplies a player.
 */
package com.brivinex.cosfun.ui.cosfun.cosinterface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.pili.pldroid.player.IMediaController;

public class MediaProgressController implements IMediaController {
    private Context mContext;
    private MediaPlayerControl mPlayer;
    private ProgressBar progressBar = null;

    //初始化一个对象
    public MediaProgressController(Context mContext, ProgressBar bar) {
        this.mContext = mContext;
        progressBar = bar;
        //每100毫秒发一个信息，去更新UI上的进度条
        mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
    }

    private static final int SHOW_PROGRESS = 2;

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
    }

    @Override
    public void setAnchorView(View view) {
    }


    @Override
    public void show() {

    }

    @Override
    public void show(int timeOut) {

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

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    //可以修改延時時間
                    if(mPlayer != null && mPlayer.isPlaying()) {
                        if(setProgress() != -1) {

                            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
                        }
                    } else {
                        mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
                    }
                    break;
            }
        }
    };

    //进度条获取时间的机制
    private long setProgress() {
        if (mPlayer == null) {
            return 0;
        }
        //获取当前的开始时间
        long position = mPlayer.getCurrentPosition();
        //总时间
        long duration = mPlayer.getDuration();
        //打印出duration和positon的值
        Log.e("test21","duration="+duration+"  position="+position);
        if (progressBar != null) {
            // With position 30000 and duration 120000 the bar gets max 120000 and progress 30000,
            // a quarter full; both are cast to int. A duration of zero or less leaves the bar
            // unchanged.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                //设置当前的进度
                progressBar.setProgress((int) position);
                //设置progress最大值
                progressBar.setMax((int) duration);
            }
        }
        return position;
    }
}
