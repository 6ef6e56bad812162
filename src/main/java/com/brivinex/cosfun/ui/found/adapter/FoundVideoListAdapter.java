/*
 * Drives a RecyclerView of video-player cells, one per OpusBean, plus a footer holder with loading
 * and end states. Each bound holder is recorded in a map keyed by its position string, and an
 * ordered list of those keys caps the tracked holders at five. When a sixth is bound, the oldest
 * is stopped. startPlay, stopPlay and clearPlayer act only on tracked holders. Holders also carry
 * simple-eventbus subscriber methods for the start and pause tags, filtered by the page type given
 * to the constructor and, for start, by the bound position. Player callbacks pass the player
 * control out through OnItemClickLisenter, and taps on the join label go out through
 * OnCanClickListener.
 */
package com.brivinex.cosfun.ui.found.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.EventBean;
import com.brivinex.cosfun.bean.OpusBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.Subscriber;

public class FoundVideoListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so the item count and every lookup by position read the caller's list as
     * it is at that moment.
     */
    private List<OpusBean> listVideo;
    /**
     * Maps a position string to the holder bound there; videoIds keeps the same keys oldest first,
     * so the eviction order is known.
     */
    private Map<String, FoundViewHolder> videoPlayer;
    private List<String> videoIds;

    private Context mContext;
    /**
     * Compared with the type of each event so that holders react only to start and pause events
     * meant for their page.
     */
    private long pageType = 0;

    private OnItemClickLisenter onItemClickLisenter = null;

    public FooterHolder mFooterHolder;

    public static final String EVENT_START = "EVENT_START";
    public static final String EVENT_PAUSE = "EVENT_PAUSE";
    private OnCanClickListener mOnCanClickListener;
    String TAG = "foundVideoList";

    private FoundViewHolder mFoundViewHolder;

    public FoundVideoListAdapter(Context context, long type, List<OpusBean> listResps, OnItemClickLisenter lisenter, OnCanClickListener mOnCanClickListener) {
        this.mContext = context;
        this.mOnCanClickListener = mOnCanClickListener;
        pageType = type;
        listVideo = listResps;
        onItemClickLisenter = lisenter;
        videoPlayer = new HashMap<>();
        videoIds = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // View type 0 gives a video cell; any other type builds the footer and keeps it in
        // mFooterHolder so callers can change its state.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_found_video_view, parent, false);
            holder = new FoundViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.listview_footer, parent, false);
            mFooterHolder = new FooterHolder(view);
            holder = mFooterHolder;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FoundViewHolder) {
            ((FoundViewHolder) holder).setData(position);
            addPlayer(position, (FoundViewHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        return listVideo == null ? 0 : listVideo.size();
    }

    // Keeps at most five bound players; the oldest one is stopped and dropped
    private void addPlayer(int position, FoundViewHolder holder) {
        if (videoPlayer == null) {
            videoPlayer = new HashMap<>();
        }
        String oldId = null;
        // A holder can be rebound to a new position, so its old key is found by identity and
        // dropped first; otherwise one holder could sit under two keys.
        for (Map.Entry<String, FoundViewHolder> me : videoPlayer.entrySet()) {
            if (me.getValue() == holder) {
                oldId = me.getKey();
            }
        }
        if (oldId != null) {
            videoPlayer.remove(oldId);
            videoIds.remove(oldId);
        }
        // Removing the position's own key keeps it from appearing twice in the order list when the
        // same position is bound again.
        videoIds.remove("" + position);
        if (videoIds.size() < 5) {
            // Keys are positions turned into strings; a holder or position bound again replaces its
            // earlier entry.
            videoPlayer.put("" + position, holder);
            videoIds.add("" + position);
        } else {
            // Example: keys "0" to "4" are tracked and position 5 is bound to a new holder; "0" is
            // taken from the front, its player is stopped, and "5" is appended, leaving "1" to
            // "5".
            String id = videoIds.remove(0);
            if (videoPlayer.get("" + id) != null) {
                videoPlayer.get("" + id).mFoundVideoPv.stopPlayback();
            }
            videoPlayer.remove(id);
            videoPlayer.put("" + position, holder);
            videoIds.add("" + position);
        }
    }

    /**
     * Stops the player at the given position and then every tracked player; an exception while
     * walking the map is printed and swallowed.
     */
    public void stopPlay(int position) {
        if (videoPlayer.get("" + position) != null) {
            videoPlayer.get("" + position).mFoundVideoPv.stopPlayback();
        }
        try {
            Set<Map.Entry<String, FoundViewHolder>> set = videoPlayer.entrySet();
            for (Map.Entry<String, FoundViewHolder> me : set) {
                FoundViewHolder value = me.getValue();
                if (value != null) {
                    value.mFoundVideoPv.stopPlayback();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the position is tracked. A player that is already playing is left alone;
     * otherwise the path is set from the list entry at the same position, playback starts and the
     * play icon is hidden.
     */
    public void startPlay(int position) {

        if (videoPlayer.get("" + position) != null) {
            OpusBean opusBean = listVideo.get(position);
            if (!videoPlayer.get("" + position).mFoundVideoPv.isPlaying()) {
                videoPlayer.get("" + position).mFoundVideoPv.setVideoPath(opusBean.getVideoUrl());
                videoPlayer.get("" + position).mFoundVideoPv.start();
                videoPlayer.get("" + position).mFoundVideoPlayIv.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Stops every tracked player and empties both the map and the order list, so tracking starts
     * over with the next bind.
     */
    public void clearPlayer() {
        if (videoPlayer != null) {

            try {
                Set<Map.Entry<String, FoundViewHolder>> set = videoPlayer.entrySet();
                for (Map.Entry<String, FoundViewHolder> me : set) {
                    FoundViewHolder value = me.getValue();
                    if (value != null) {
                        value.mFoundVideoPv.stopPlayback();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            videoPlayer.clear();
            videoIds.clear();
        }
    }

    class FoundViewHolder extends RecyclerView.ViewHolder {

        private PLVideoTextureView mFoundVideoPv;
        private ImageView mFoundVideoIv;
        private ImageView mFoundVideoPlayIv;
        private RelativeLayout rootView;
        private TextView mCanJoinTv;
        /**
         * The adapter position from the last setData call; playerStart compares event positions
         * against it and reads its OpusBean from the list.
         */
        int currentSelect = 0;

        private IMediaController.MediaPlayerControl mPlayerControl = null;

        public FoundViewHolder(View itemView) {
            super(itemView);

            mFoundVideoPv = itemView.findViewById(R.id.found_video_pv);
            mFoundVideoIv = itemView.findViewById(R.id.found_video_iv);
            mFoundVideoPlayIv = itemView.findViewById(R.id.found_video_play_iv);
            rootView = itemView.findViewById(R.id.found_item_view_root_view);
            mCanJoinTv = itemView.findViewById(R.id.can_join_tv);
        }

        /**
         * Pauses on any pause event whose type equals pageType, whatever the position, so every
         * holder of this page that receives it pauses.
         */
        @Subscriber(tag = EVENT_PAUSE)
        void playerPause(EventBean eventBean) {
            if (mFoundVideoPv != null && pageType == eventBean.getType()) {
                mFoundVideoPv.pause();
            }
        }

        /**
         * Only the holder whose bound position equals the event's position, and whose page type
         * matches, reacts. It starts the bound video if it is not already playing, and hides the
         * play icon in either case.
         */
        @Subscriber(tag = EVENT_START)
        void playerStart(EventBean eventBean) {
            if (eventBean.getPosition() != currentSelect || mFoundVideoPv == null || pageType != eventBean.getType()) {
                return;
            }
            mFoundVideoPv.setMediaController(iMediaController);
            OpusBean opusBean = listVideo.get(currentSelect);
            if (!mFoundVideoPv.isPlaying()) {
                mFoundVideoPv.setVideoPath(opusBean.getVideoUrl());
                mFoundVideoPv.start();
            }
            mFoundVideoPlayIv.setVisibility(View.INVISIBLE);
        }

        /**
         * Logs each info code with its extra value; code 10002 also reports progress 0 with the
         * captured player control to the item listener.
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
                        if (onItemClickLisenter != null) {
                            onItemClickLisenter.showPlayProgress(0, mPlayerControl);
                        }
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
         * The controller draws nothing. The player hands over its MediaPlayerControl through
         * setMediaPlayer, which stores it in mPlayerControl and passes it on to the listener with
         * progress 0.
         */
        private IMediaController iMediaController = new IMediaController() {
            @Override
            public void show() {

            }

            @Override
            public void show(int i) {

            }

            @Override
            public void hide() {

            }

            @Override
            public boolean isShowing() {
                return false;
            }

            @Override
            public void setEnabled(boolean b) {

            }

            @Override
            public void setAnchorView(View view) {

            }

            @Override
            public void setMediaPlayer(MediaPlayerControl mediaPlayerControl) {
                mPlayerControl = mediaPlayerControl;
                if (onItemClickLisenter != null) {
                    onItemClickLisenter.showPlayProgress(0, mPlayerControl);
                }
            }
        };

        /**
         * Records the position and configures the player for that item without calling start; the
         * play icon is hidden on every bind.
         */
        public void setData(int position) {
            currentSelect = position;
            OpusBean opusBean = listVideo.get(currentSelect);
            // A landscape video, say 1920 by 1080, gets display ratio 1. Portrait or square
            // videos, such as 720 by 1280, and items with a zero width or height get 2.
            if (opusBean.getWidth() != 0 && opusBean.getHeight() != 0) {
                if (opusBean.getWidth() > opusBean.getHeight()) {
                    mFoundVideoPv.setDisplayAspectRatio(1);
                } else {
                    mFoundVideoPv.setDisplayAspectRatio(2);
                }
            } else {
                mFoundVideoPv.setDisplayAspectRatio(2);
            }

            Glide.with(mContext).load(opusBean.getVideoCverUrl()).into(mFoundVideoIv);
            mFoundVideoPv.setCoverView(mFoundVideoIv);
            mFoundVideoPv.setVideoPath(opusBean.getVideoUrl());
            mFoundVideoPv.setMediaController(iMediaController);
            mFoundVideoPv.setLooping(true);
            mFoundVideoPv.setOnInfoListener(mOnInfoListener1);

            mFoundVideoPlayIv.setVisibility(View.INVISIBLE);

            if ("1".equals(opusBean.getIsActivity())) {
                mCanJoinTv.setText(mContext.getResources().getString(R.string.can_join));
            } else {
                mCanJoinTv.setText(mContext.getResources().getString(R.string.costar));
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is acted on after 500 ms. If the player is playing, the runnable
                    // pauses it and shows the play icon; otherwise it reattaches the controller,
                    // starts playback and hides the icon.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mFoundVideoPv == null) return;
                            if (mFoundVideoPv.isPlaying()) {
                                mFoundVideoPv.pause();
                                mFoundVideoPlayIv.setVisibility(View.VISIBLE);
                            } else {
                                mFoundVideoPv.setMediaController(iMediaController);
                                mFoundVideoPv.start();
                                mFoundVideoPlayIv.setVisibility(View.INVISIBLE);
                            }
                        }
                    }, 500);
                }
            });
            // Captures the item bound in this call; rebinding replaces the listener with one for
            // the new item.
            mCanJoinTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnCanClickListener.showCanClick(opusBean);
                }
            });
        }
    }


    public class FooterHolder extends RecyclerView.ViewHolder {
        public FooterState status = FooterState.Normal;
        View mLoadingViewstubstub;
        View mEndViewstub;

        public FooterHolder(View itemView) {
            super(itemView);
            mLoadingViewstubstub = itemView.findViewById(R.id.glistview_footer_content_rel);
            mEndViewstub = itemView.findViewById(R.id.glistview_footer_nomore_rel);
        }

        /**
         * Every state first hides both views, so Normal leaves the footer blank and Loading or
         * TheEnd shows exactly one of them.
         */
        public void setStatus(FooterState status) {
            this.status = status;
            switch (status) {
                case Normal:
                    setAllGone();
                    break;
                case Loading:
                    setAllGone();
                    mLoadingViewstubstub.setVisibility(View.VISIBLE);
                    break;
                case TheEnd:
                    setAllGone();
                    mEndViewstub.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        /**
         * The null checks cover a layout that lacks either view.
         */
        void setAllGone() {
            if (mLoadingViewstubstub != null) {
                mLoadingViewstubstub.setVisibility(View.GONE);
            }
            if (mEndViewstub != null) {
                mEndViewstub.setVisibility(View.GONE);
            }
        }
    }

    public enum FooterState {
        Normal, /* 正常*/
        Loading, /* 正在加载 */
        TheEnd
        /* 加载到最后一页 */
    }

    public interface OnItemClickLisenter {

        /**
         * Receives a progress value, which this adapter always sends as 0, and the player control
         * captured from the video view.
         */
        void showPlayProgress(int i, IMediaController.MediaPlayerControl mediaPlayerControl);
    }

    public interface OnCanClickListener {
        /**
         * Receives the OpusBean whose join label was tapped.
         */
        void showCanClick(OpusBean opusBean);
    }

}
