/*
 * Feeds a RecyclerView with full-screen video rows built from a list of OpusBean items, followed
 * by one footer row that shows a loading or end state. Each bound row sets up its
 * PLVideoTextureView, stores it in the static videoPlayer map under its position, and sends taps
 * on its controls to the OnItemClickLisenter given at construction. Playback can be driven from
 * outside in two ways. startPlay and stopPlay find a player by position in that map. EVENT_START
 * and EVENT_PAUSE EventBus posts reach every registered row, and each row filters them by pageType
 * and position. All rows share one media controller, so playerControl holds whichever player
 * attached to it last.
 */
package com.brivinex.cosfun.ui.cosfun.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.EventBean;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.helper.DialogHelper;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.HeartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OpusAdapterNew1 extends RecyclerView.Adapter {
    /**
     * View type returned for the trailing footer row; item rows use 0.
     */
    private final int FOOTERLAYOUT = 100;
    String TAG = "opusadapternew";
    public final static String EVENT_PAUSE = "EVENT_PAUSE";
    public final static String EVENT_START = "EVENT_START";
    /**
     * Static, so every adapter instance shares it. Keys are the bound adapter position as a
     * string, for example "3". The constructor replaces it with a new map, which drops any entries
     * an earlier adapter put there.
     */
    public static Map<String, PLVideoTextureView> videoPlayer;
    private long pageType = 0;
    private final Dialog loadingDialog;
    /**
     * Set to the most recently created footer holder, so callers can change the footer state
     * through it.
     */
    public FooterHolder mFooterHolder;
    public ViewHolder playViewHolder = null;
    private Activity mContext = null;
    private List<OpusBean> videoList = null;
    private List<String> url = new ArrayList<String>();
    private ArrayList<String> urlPath = new ArrayList<String>();

    /**
     * Screen size in pixels, read once at construction. doOpenAnimator uses both values to grow a
     * view while keeping the screen's width-to-height ratio.
     */
    int screenHeight = 0;
    int screenWidth = 0;
    private boolean hasPip = false;
    /**
     * Read at bind time: true shows the like, comment, share and rl_awkward controls, and false
     * hides them. A change reaches a row only when that row is bound again.
     */
    boolean sharkFlag = true;
    private OnItemClickLisenter onItemClickLisenter = null;
    /**
     * Last MediaPlayerControl handed to iMediaController. All rows share it, so it belongs to
     * whichever player attached most recently. It is what showPlayProgress receives.
     */
    IMediaController.MediaPlayerControl playerControl = null;
    int currentPosition = 0;

    /**
     * pageType tags this adapter, so its rows ignore EventBus play and pause posts that carry a
     * different type. videoList is kept by reference, so the caller's later changes show up in the
     * next count or bind.
     */
    public OpusAdapterNew1(final Activity mContext, final long pageType, List<OpusBean> videoList, int currentPosition, OnItemClickLisenter onItemClickLisenter) {
        this.mContext = mContext;
        this.videoList = videoList;
        this.pageType = pageType;
        loadingDialog = DialogHelper.getLoadingDialog(mContext);
        // getScreenWidthAndHeight is called twice; index 0 is read as the width and index 1 as the
        // height.
        screenWidth = AppUtils.getScreenWidthAndHeight(mContext)[0];
        screenHeight = AppUtils.getScreenWidthAndHeight(mContext)[1];
        this.onItemClickLisenter = onItemClickLisenter;
        this.currentPosition = currentPosition;
        videoPlayer = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any non-zero type yields a footer. getItemViewType returns only 0 or FOOTERLAYOUT, so
        // this branch serves exactly the last row.
        if (viewType != 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.listview_footer, parent, false);
            mFooterHolder = new FooterHolder(view);
            holder = mFooterHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.opus_item_view, parent, false);
            holder = new ViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer holders are not rebound here; their look changes only through
        // FooterHolder.setStatus.
        if (holder instanceof ViewHolder) {

            ((ViewHolder) holder).setData(position);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // The last slot is always the footer. With 5 videos the count is 6, so position 5 returns
        // FOOTERLAYOUT and positions 0 to 4 return 0.
        return getItemCount() > 0 && position == getItemCount() - 1 ? FOOTERLAYOUT : 0;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer. A null list gives 0 rows, while an empty list still gives
        // 1 row: the footer alone.
        return videoList == null ? 0 : videoList.size() + 1;

    }

    public boolean isHasPip() {
        return hasPip;
    }

    /**
     * Every setData call overwrites this, so it reflects the item bound most recently, which need
     * not be the visible one.
     */
    public void setHasPip(boolean hasPip) {
        this.hasPip = hasPip;
    }

    /**
     * Grows view from 100 px tall to the full screen height over 300 ms. When the animation ends,
     * it opens PlayActivity with an otherwise empty intent.
     */
    public void doOpenAnimator(LinearLayout view) {
        Intent it = new Intent();

        ValueAnimator animator1 = ValueAnimator.ofInt(100, screenHeight);
        animator1.setDuration(300);
        int heightDiff = screenHeight - 100;
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                view.getLayoutParams().height = curValue;
                // Width follows the screen ratio. On a 1080 by 1920 screen, a frame value of 960
                // gives a width of 1080 * 960 / 1920 = 540.
                view.getLayoutParams().width = screenWidth * curValue / screenHeight;
                view.requestLayout();
            }
        });
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so PlayActivity is started
                // even when the animation is cancelled.
                it.setClass(mContext, PlayActivity.class);
                mContext.startActivity(it);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator1.start();
    }

    public void setSharkFlag(boolean sharkFlag) {
        this.sharkFlag = sharkFlag;
    }

    /**
     * Precondition: setData must already have run for this position. Otherwise get returns null
     * and the pause call throws NullPointerException.
     */
    public void stopPlay(int position) {
        videoPlayer.get("" + position).pause();
    }

    /**
     * Same lookup and precondition as stopPlay. A recycled holder keeps its view under its old key
     * as well, so two keys can point at one player.
     */
    public void startPlay(int position) {
        videoPlayer.get("" + position).start();
    }

    public enum FooterState {
        Normal,
        Loading,
        TheEnd
    }

    /**
     * Every row's player shares this listener. Most codes are only logged. Code 10002 also reports
     * playerControl to the listener with flag 0, the same call that setMediaPlayer makes.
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
                        onItemClickLisenter.showPlayProgress(0, playerControl);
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
     * Logs each error code. The result is false only for -3 and true for every other code, unknown
     * ones included.
     */
    private PLOnErrorListener mOnErrorListener1 = new PLOnErrorListener() {

        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            boolean rl = true;
            switch (errorCode) {
                case -3:
                    Log.e(TAG, "IO Error!");
                    rl = false;
                    break;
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
            return rl;

        }
    };


    /**
     * Holds the footer's two panels, one for the loading state and one for the end state. status
     * records the last state applied.
     */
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
         * Both panels are hidden first, so at most one is visible. Normal shows none, Loading
         * shows the loading panel, and TheEnd shows the end panel.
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
            }
        }

        /**
         * The null checks cover a footer layout that lacks either id.
         */
        void setAllGone() {
            if (mLoadingViewstubstub != null)
                mLoadingViewstubstub.setVisibility(View.GONE);
            if (mEndViewstub != null)
                mEndViewstub.setVisibility(View.GONE);
        }
    }

    /**
     * Minimal controller given to every row's player. It draws nothing and always reports
     * isShowing as false. Its only work is capturing the MediaPlayerControl.
     */
    IMediaController iMediaController = new IMediaController() {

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

        // Stores the player's control in the adapter-wide field, replacing any earlier one, and
        // then pushes it to the listener.
        @Override
        public void setMediaPlayer(MediaPlayerControl mediaPlayerControl) {
            playerControl = mediaPlayerControl;
            if (onItemClickLisenter != null) {
                onItemClickLisenter.showPlayProgress(0, playerControl);
            }
        }
    };

    public class ViewHolder extends RecyclerView.ViewHolder {
        HeartView heartView;
        /**
         * Position last bound into this holder; playerStart compares it with the event's position.
         */
        int currentSelect = 0;
        ImageView video_cover;
        PLVideoTextureView videoMian;
        PLVideoTextureView videoSecond;
        ImageView img_play;
        RelativeLayout rootView;
        TextView likeView;
        TextView tv_comment;
        TextView tv_share;
        RelativeLayout rl_awkward;
        TextView tv_des;
        LinearLayout lin2;
        CircleImageView user_img, user_join_img;
        ImageView add_img, isAttentionCostar, join_img;
        TextView user_join_tes;
        RelativeLayout join_rel;

        public ViewHolder(View itemView) {
            super(itemView);
            heartView = itemView.findViewById(R.id.opus_item_view_video_heartView);
            video_cover = itemView.findViewById(R.id.opus_item_view_video_cover);
            videoMian = itemView.findViewById(R.id.opus_item_view_video_main);
            videoSecond = itemView.findViewById(R.id.opus_item_view_video_second);
            img_play = itemView.findViewById(R.id.opus_item_view_play);
            rootView = itemView.findViewById(R.id.opus_item_view_root_view);
            likeView = (TextView) itemView.findViewById(R.id.opus_item_view_like);
            tv_comment = (TextView) itemView.findViewById(R.id.opus_item_view_comment);
            tv_share = (TextView) itemView.findViewById(R.id.opus_item_view_share);
            rl_awkward = (RelativeLayout) itemView.findViewById(R.id.opus_item_view_awkward_rel);
            tv_des = (TextView) itemView.findViewById(R.id.opus_item_view_des);
            lin2 = itemView.findViewById(R.id.opus_item_view_video_lin2);
            user_img = itemView.findViewById(R.id.opus_item_view_user_img1);
            add_img = itemView.findViewById(R.id.opus_item_view_user_guanzhu);
            user_join_img = itemView.findViewById(R.id.opus_item_view_user_join);
            user_join_tes = itemView.findViewById(R.id.opus_item_view_user_join_des);
            join_img = itemView.findViewById(R.id.opus_item_view_join);
            join_rel = itemView.findViewById(R.id.opus_item_view_user_join_rel);
            isAttentionCostar = itemView.findViewById(R.id.opus_item_view_user_joi_guanzhu);
            EventBus.getDefault().register(this);
        }


        /**
         * Pauses this row for any EVENT_PAUSE post whose type equals pageType. Position is not
         * checked, so every row of the page pauses.
         */
        @Subscriber(tag = EVENT_PAUSE)
        void playerPause(EventBean eventBean) {
            if (videoMian != null && pageType == eventBean.getType()) {
                videoMian.pause();
            }

        }

        /**
         * Acts only in the row whose bound position and pageType both match the event. Attaching
         * the controller again points playerControl at this player.
         */
        @Subscriber(tag = EVENT_START)
        void playerStart(EventBean eventBean) {
            if (eventBean.getPosition() == currentSelect && videoMian != null && pageType == eventBean.getType()) {
                videoMian.setMediaController(iMediaController);
                // currentSelect indexes videoList directly, so it stays valid only while the list
                // has not shrunk since this holder was bound.
                OpusBean opusBean = videoList.get(currentSelect);
                // The path is set again only when the player is idle, so a player that is already
                // running is left as it is.
                if (!videoMian.isPlaying()) {
                    videoMian.setVideoPath(opusBean.getVideoUrl());
                    videoMian.start();
                }
                img_play.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Binds the item at position in several steps. It picks the display aspect ratio, loads
         * the cover, and prepares a looping player without starting it. It then registers that
         * player in videoPlayer, fills in text and icons, and installs click handlers that capture
         * position and opusBean.
         */
        public void setData(final int position) {
            currentSelect = position;
            final OpusBean opusBean = videoList.get(position);


            // Compares videoSecond's current pixel width with the item's height. A width of 0, as
            // before layout, or a height of 0 selects mode 2. With width 720 and height 1280, 720
            // > 1280 is false, so mode 2 is used; only a width above the height picks mode 1.
            if (videoSecond.getWidth() == 0 || opusBean.getHeight() == 0) {
                videoMian.setDisplayAspectRatio(2);
            } else {

                if (videoSecond.getWidth() > opusBean.getHeight()) {

                    videoMian.setDisplayAspectRatio(1);
                } else {
                    videoMian.setDisplayAspectRatio(2);
                }
            }
            // The cover image is loaded with Glide and then handed to the player as its cover
            // view.
            Glide.with(mContext).load(opusBean.getVideoCverUrl()).into(video_cover);
            videoMian.setCoverView(video_cover);
            videoMian.setVideoPath(opusBean.getVideoUrl());
            videoMian.setMediaController(iMediaController);
            videoMian.setLooping(true);
            videoMian.setOnInfoListener(mOnInfoListener1);
            videoMian.setOnErrorListener(mOnErrorListener1);
            img_play.setVisibility(View.INVISIBLE);
            // Makes the player reachable by startPlay and stopPlay. Binding the same position
            // again replaces the entry.
            videoPlayer.put(position + "", videoMian);


            // HeartView reports three gestures. A multi-tap always sends zan with 1, whatever the
            // current like state. A single tap toggles playback and the play icon. A long press
            // forwards to longPress.
            heartView.setOnViewClickLisenter(new HeartView.HeartViewLisenter() {
                @Override
                public void onMoreClick() {
                    if (onItemClickLisenter != null)
                        onItemClickLisenter.zan(1, position, opusBean);
                }

                @Override
                public void onSingleClick() {
                    if (videoMian != null) {
                        if (videoMian.isPlaying()) {
                            videoMian.pause();
                            img_play.setVisibility(View.VISIBLE);
                        } else {
                            videoMian.setMediaController(iMediaController);
                            videoMian.start();
                            img_play.setVisibility(View.INVISIBLE);
                        }
                    }

                }

                @Override
                public void onLongClick() {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.longPress(position, opusBean);
                    }
                }
            });

            // The play icon only starts playback and hides itself; pausing happens through the
            // heart view's single tap.
            img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoMian != null) {

                        videoMian.start();
                        img_play.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // The second player and lin2 are shown only when the item has a non-empty costar video
            // URL and AppUtils.isHuaZhongHua is true. Otherwise lin2 is invisible but still takes
            // up its space.
            if (!TextUtils.isEmpty(opusBean.getCostarVideoInfoUrl()) && AppUtils.isHuaZhongHua) {
                videoSecond.setVideoPath(opusBean.getCostarVideoInfoUrl());
                lin2.setVisibility(View.VISIBLE);
                setHasPip(true);
            } else {
                setHasPip(false);
                lin2.setVisibility(View.INVISIBLE);
            }


            ImageUtils.LoadImage(mContext, opusBean.getProfileAvatar(), user_img);
            // join_rel is removed from the layout when getCostarProfileId is 0 and shown for any
            // other value.
            if (opusBean.getCostarProfileId() == 0) {
                join_rel.setVisibility(View.GONE);
            } else {
                join_rel.setVisibility(View.VISIBLE);
            }

            // All three counters pass through StringUtils.formatZanCount, so they share one
            // format.
            likeView.setText(StringUtils.formatZanCount(opusBean.getLikeCount()));
            tv_comment.setText(StringUtils.formatZanCount(opusBean.getCommentCount()));
            tv_share.setText(StringUtils.formatZanCount(opusBean.getTranspondCount()));
            tv_des.setText(opusBean.getVideoDesp());


            if (sharkFlag) {
                likeView.setVisibility(View.VISIBLE);
                tv_comment.setVisibility(View.VISIBLE);
                tv_share.setVisibility(View.VISIBLE);
                rl_awkward.setVisibility(View.VISIBLE);
            } else {
                likeView.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                tv_share.setVisibility(View.GONE);
                rl_awkward.setVisibility(View.INVISIBLE);
            }
            if (opusBean.getVideoBattleCommentList() != null && opusBean.getVideoBattleCommentList().size() > 0) {
                int count;
                if (opusBean.getVideoBattleCommentList().size() <= 3) {
                    count = opusBean.getVideoBattleCommentList().size();
                } else {
                    count = 3;
                }

                for (int i = 0; i < count; i++) {
                }
            }
            // The like icon follows getIsLike: 1 selects the pink icon, and any other value
            // selects the plain one.
            if (opusBean.getIsLike() == 1) {
                likeView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.great_pink_small_icon), null, null);
            } else {
                likeView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.great_small_icon), null, null);
            }

            if (position == currentSelect) {
                if (onItemClickLisenter != null) {
                }
            }
            // add_img is hidden when getIsAttention is 1 and shown for any other value.
            if (opusBean.getIsAttention() == 1) {
                add_img.setVisibility(View.GONE);

            } else {
                add_img.setVisibility(View.VISIBLE);
            }
            // The guanzhu callback and the VideoUtils request with "1" both run only when a
            // listener is set.
            add_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisenter != null) {

                        onItemClickLisenter.guanzhu(position, opusBean);
                        VideoUtils.handelUserGuznZhu(opusBean.getProfileId() + "", "1");
                    }
                }
            });
            // Opens HomeMineFragment through TerminalActivity for the item's profile id, with tag
            // fixed at 1. This works even when no listener is set.
            user_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_id", opusBean.getProfileId());
                    bundle.putInt("tag", 1);
                    TerminalActivity.showFragment(mContext, HomeMineFragment.class, bundle);
                }
            });
            // Uses the same guanzhu callback with this row's bean. Unlike add_img, it sends no
            // VideoUtils request.
            isAttentionCostar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisenter != null) {

                        onItemClickLisenter.guanzhu(position, opusBean);
                    }
                }
            });
            rl_awkward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.awkward(position, opusBean);
                    }
                }
            });
            // Decides from the bean's current getIsLike. A value of 1 sends zan 0 and request "0";
            // anything else sends zan 1 and request "1". The bean is not changed here, so the next
            // tap reads the same value unless the listener updates it.
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (opusBean.getIsLike() == 1) {
                        if (onItemClickLisenter != null) {
                            onItemClickLisenter.zan(0, position, opusBean);
                            VideoUtils.handelOpusLike(opusBean.getId() + "", "0");
                        }
                    } else {
                        if (onItemClickLisenter != null) {
                            onItemClickLisenter.zan(1, position, opusBean);
                            VideoUtils.handelOpusLike(opusBean.getId() + "", "1");
                        }
                    }

                }
            });
            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.comm(position, opusBean);
                    }
                }
            });
            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.share(position, opusBean);
                    }
                }
            });
            // Shows a long toast, then doOpenAnimator grows lin2 to full screen and opens
            // PlayActivity.
            lin2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "点击了画中画", Toast.LENGTH_LONG).show();
                    doOpenAnimator(lin2);
                }
            });
            join_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.join(position, opusBean);
                    }
                }
            });


        }
    }

    /**
     * Callbacks the hosting screen implements. Each row callback passes the bound position and its
     * OpusBean. Both call sites of showPlayProgress pass flag 0 and the shared player control.
     */
    public interface OnItemClickLisenter {
        public void showPlayProgress(int flag, IMediaController.MediaPlayerControl control);

        public void guanzhu(int current, OpusBean bean);

        public void share(int current, OpusBean bean);

        public void comm(int current, OpusBean bean);

        public void longPress(int current, OpusBean bean);

        public void awkward(int current, OpusBean bean);

        public void zan(int zan, int current, OpusBean bean);

        public void join(int current, OpusBean bean);

    }
}
