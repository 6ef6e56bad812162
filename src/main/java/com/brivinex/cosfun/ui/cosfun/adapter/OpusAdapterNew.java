/*
 * Shows a feed of OpusBean videos in a RecyclerView, with one full-screen item per entry and one
 * footer row after the last entry. Each item holder fills its views and click handlers in setData.
 * It is then recorded by position in a small map, so stopPlay, startPlay and clearPlayer can reach
 * its main player. Holders also listen on EventBus for pause and start tags, filtered by pageType.
 * A tap is split into a single tap, which toggles playback after a 500 ms wait, or a double tap,
 * which likes the item. User actions leave through OnItemClickLisenter and ActivityClickListener.
 */
package com.brivinex.cosfun.ui.cosfun.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.brivinex.cosfun.utils.AnimatorUtils;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.HeartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OpusAdapterNew extends RecyclerView.Adapter {

    /**
     * Log tag used by the player info and error listeners.
     */
    String TAG = "opusadapternew";
    /**
     * Compared with EventBean.getType() in the holders' subscribers, so pause and start events
     * meant for another page type are ignored.
     */
    private long pageType = 0;
    /**
     * View type of the last row. onCreateViewHolder builds a footer for any type other than 0.
     */
    private final int FOOTERLAYOUT = 100;
    public ViewHolder playViewHolder = null;
    private Activity mContext = null;
    private List<OpusBean> videoList = null;
    private List<String> url = new ArrayList<String>();
    private ArrayList<String> urlPath = new ArrayList<>();
    /**
     * Screen height and width in pixels, read once in the constructor. doOpenAnimator uses them to
     * scale the picture-in-picture view.
     */
    int h = 0;
    int w = 0;
    private final Dialog loadingDialog;
    /**
     * Overwritten by every setData call, so it reflects the item bound most recently, not
     * necessarily the one on screen.
     */
    private boolean hasPip = false;

    public boolean isHasPip() {
        return hasPip;
    }

    public void setHasPip(boolean hasPip) {
        this.hasPip = hasPip;
    }

    /**
     * Grows the view's height from 100 px to the screen height over 300 ms, with the width
     * following the screen's aspect ratio. When the animation ends, it opens PlayActivity with an
     * intent that carries no extras.
     */
    public void doOpenAnimator(final LinearLayout view) {
        final Intent it = new Intent();
        ValueAnimator animator1 = ValueAnimator.ofInt(100, h);
        animator1.setDuration(300);
        int totalMargin = h - 100;
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: on a 1080x1920 screen, an animated value of 960 gives height 960 and
                // width 1080*960/1920 = 540. The last frame fills the whole screen.
                int curValue = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().height = curValue;
                view.getLayoutParams().width = (w * curValue) / h;
                view.requestLayout();
            }
        });
        animator1.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            // ValueAnimator also calls onAnimationEnd after a cancel, so PlayActivity opens in
            // that case too.
            @Override
            public void onAnimationEnd(Animator animation) {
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

    /**
     * Last control handed over by the player through iMediaController.setMediaPlayer. Both report
     * paths pass it to showPlayProgress.
     */
    IMediaController.MediaPlayerControl playerControl = null;
    int currentPosition = 0;

    /**
     * videoPlayer and videoIds are created here. addPlayer depends on videoIds not being null,
     * because unlike the map it never recreates the list.
     */
    public OpusAdapterNew(Activity mContext, long pageType, List<OpusBean> videosAtPath,
                          int currentPosition, OnItemClickLisenter onItemClickLisenterParam) {
        this.mContext = mContext;
        this.videoList = videosAtPath;
        this.pageType = pageType;
        loadingDialog = DialogHelper.getLoadingDialog(mContext);
        w = AppUtils.getScreenWidthAndHeight(mContext)[0];
        h = AppUtils.getScreenWidthAndHeight(mContext)[1];
        this.onItemClickLisenter = onItemClickLisenterParam;
        this.currentPosition = currentPosition;
        videoPlayer = new HashMap<>();
        videoIds = new ArrayList<>();
    }

    /**
     * Holds the views of one opus item. Every instance registers itself on the default EventBus
     * when it is created, so every holder created receives the pause and start events.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        HeartView heartView;
        ImageView video_cover;
        PLVideoTextureView videoMian;
        PLVideoTextureView videoSecond;
        ImageView img_play;
        RelativeLayout rootView;
        TextView likeView, tv_comment, tv_share;
        ImageView like_img;
        LinearLayout lin_likeView, lin_comment, lin_share;
        RelativeLayout rl_awkward;
        TextView tv_des, mActivityTv, mCountTv;;
        LinearLayout lin2;
        CircleImageView user_img, user_join_img;
        ImageView add_img, isAttentionCostar;
        TextView user_join_tes;
        ImageView join_img;
        RelativeLayout join_rel;

        public ViewHolder(final View itemView) {
            super(itemView);
            video_cover = (ImageView) itemView.findViewById(R.id.opus_item_view_video_cover);
            videoMian = (PLVideoTextureView) itemView.findViewById(R.id.opus_item_view_video_main);
            videoSecond = (PLVideoTextureView) itemView.findViewById(R.id.opus_item_view_video_second);
            img_play = (ImageView) itemView.findViewById(R.id.opus_item_view_play);
            rootView = (RelativeLayout) itemView.findViewById(R.id.opus_item_view_root_view);
            likeView = (TextView) itemView.findViewById(R.id.opus_item_view_like);
            tv_comment = (TextView) itemView.findViewById(R.id.opus_item_view_comment);
            tv_share = (TextView) itemView.findViewById(R.id.opus_item_view_share);
            like_img = (ImageView) itemView.findViewById(R.id.opus_item_view_like_img);
            lin_likeView = (LinearLayout) itemView.findViewById(R.id.opus_item_view_like_lin);
            lin_comment = (LinearLayout) itemView.findViewById(R.id.opus_item_view_comment_lin);
            lin_share = (LinearLayout) itemView.findViewById(R.id.opus_item_view_share_lin);
            rl_awkward = (RelativeLayout) itemView.findViewById(R.id.opus_item_view_awkward_rel);
            tv_des = (TextView) itemView.findViewById(R.id.opus_item_view_des);
            mActivityTv = (TextView) itemView.findViewById(R.id.activity_tv);
            mCountTv = (TextView) itemView.findViewById(R.id.count_tv);
            lin2 = (LinearLayout) itemView.findViewById(R.id.opus_item_view_video_lin2);
            user_img = (CircleImageView) itemView.findViewById(R.id.opus_item_view_user_img1);
            add_img = (ImageView) itemView.findViewById(R.id.opus_item_view_user_guanzhu);
            user_join_img = (CircleImageView) itemView.findViewById(R.id.opus_item_view_user_join);
            user_join_tes = (TextView) itemView.findViewById(R.id.opus_item_view_user_join_des);
            join_img = (ImageView) itemView.findViewById(R.id.opus_item_view_join);
            join_rel = (RelativeLayout) itemView.findViewById(R.id.opus_item_view_user_join_rel);
            isAttentionCostar = (ImageView) itemView.findViewById(R.id.opus_item_view_user_joi_guanzhu);
            EventBus.getDefault().register(this);

        }

        /**
         * Pauses the main player of every holder with a matching page type, whatever position that
         * holder shows.
         */
        @Subscriber(tag = EVENT_PAUSE)
        void playerPause(EventBean eventBean) {
            if (videoMian != null && pageType == eventBean.getType()) {
                videoMian.pause();
            }
        }

        /**
         * Only the holder whose last bound position equals the event's position reacts. It sets
         * the path and starts only when the player isn't already playing, so a running video is
         * not restarted from the beginning.
         */
        @Subscriber(tag = EVENT_START)
        void playerStart(EventBean eventBean) {
            if (eventBean.getPosition() == currentSelect && videoMian != null && pageType == eventBean.getType()) {
                videoMian.setMediaController(iMediaController);
                OpusBean opusBean = videoList.get(currentSelect);
                if (!videoMian.isPlaying()) {
                    videoMian.setVideoPath(opusBean.getVideoUrl());
                    videoMian.start();
                }
                img_play.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Position most recently bound into this holder. It changes on each setData, so a recycled
         * holder answers start events for its new item.
         */
        int currentSelect = 0;
        public void setData(final int position) {

            currentSelect = position;
            final OpusBean opusBean = videoList.get(position);
            // Landscape videos (width > height) get display ratio mode 1. Portrait, square or
            // unknown sizes get mode 2. Examples: 1280x720 gives 1, 720x720 gives 2, and a width
            // of 0 gives 2.
            if (opusBean.getWidth() != 0 && opusBean.getHeight() != 0) {
                if (opusBean.getWidth() > opusBean.getHeight()) {
                    videoMian.setDisplayAspectRatio(1);
                } else {
                    videoMian.setDisplayAspectRatio(2);
                }
            }else{
                videoMian.setDisplayAspectRatio(2);
            }

            // The cover image is loaded into the cover view and attached to the player, so it
            // stays visible until frames arrive.
            Glide.with(mContext).load(opusBean.getVideoCverUrl()).into(video_cover);
            videoMian.setCoverView(video_cover);
            videoMian.setVideoPath(opusBean.getVideoUrl());
            videoMian.setMediaController(iMediaController);
            videoMian.setLooping(true);
            videoMian.setOnInfoListener(mOnInfoListener1);
            videoMian.setOnErrorListener(mOnErrorListener1);
            // The play icon starts hidden at bind time. It appears only after a single tap pauses
            // the video.
            img_play.setVisibility(View.INVISIBLE);

            // The touch listener records the touch point before the click fires, and the
            // double-tap heart animation is drawn there. It returns false, so clicks and long
            // presses still arrive.
            rootView.setOnTouchListener(listener);
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickLisenter.longPress(position, opusBean);
                    return true;
                }
            });
            // A tap within 500 ms of the last recorded single tap counts as a double tap: it sends
            // a like (type 1) and plays the heart animation. mCurrentime is not updated on a
            // double tap. So taps at 0, 300 and 450 ms are all measured from 0: the second and
            // third both count as double taps.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((System.currentTimeMillis() - mCurrentime) < 500) {
                        isDoubleClick = true;
                        LogUtils.i("videoxy", touchX + "gusheng" + touchY);
                        onItemClickLisenter.zan(1, position, opusBean);
                        AnimatorUtils.getIntecnce().doublePraseAnimtor(rootView, touchX, touchY);
                    } else {
                        isDoubleClick = false;
                        mCurrentime = System.currentTimeMillis();
                        // A single tap records its time and checks again after 500 ms. If no
                        // double tap set isDoubleClick in the meantime, it toggles play/pause and
                        // the play icon. The flag and the timestamp are adapter fields shared by
                        // all holders.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isDoubleClick && videoMian != null) {
                                    if (videoMian.isPlaying()) {
                                        videoMian.pause();
                                        img_play.setVisibility(View.VISIBLE);
                                    } else {
                                        // The controller is attached again before starting, so
                                        // playerControl is handed to the listener once more.
                                        videoMian.setMediaController(iMediaController);
                                        videoMian.start();
                                        img_play.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }, 500);
                    }
                }
            });
            // The play icon only resumes playback. Pausing is done by a single tap on the root
            // view.
            img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoMian != null) {
                        videoMian.start();
                        img_play.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // The picture-in-picture row is shown only when the costar URL is non-empty and the
            // global AppUtils.isHuaZhongHua flag is set. INVISIBLE rather than GONE keeps its
            // layout space.
            if (!TextUtils.isEmpty(opusBean.getCostarVideoInfoUrl()) && AppUtils.isHuaZhongHua) {
                    videoSecond.setVideoPath(opusBean.getCostarVideoInfoUrl());
                    lin2.setVisibility(View.VISIBLE);
                    setHasPip(true);
            } else {
                setHasPip(false);
                lin2.setVisibility(View.INVISIBLE);
            }
            ImageUtils.LoadImage(mContext, opusBean.getProfileAvatar(), user_img);
            // A costar profile id of 0 means there is no costar, and the whole costar area is
            // removed from layout.
            if (opusBean.getCostarProfileId() == 0) {
                join_rel.setVisibility(View.GONE);
            } else {
                join_rel.setVisibility(View.VISIBLE);
            }
            likeView.setText(StringUtils.formatZanCount(opusBean.getLikeCount()));
            tv_comment.setText(StringUtils.formatZanCount(opusBean.getCommentCount()));
            tv_share.setText(StringUtils.formatZanCount(opusBean.getTranspondCount()));
            if (TextUtils.isEmpty(opusBean.getVideoDesp())) {
                tv_des.setVisibility(View.GONE);
            } else {
                tv_des.setText(opusBean.getVideoDesp());
                tv_des.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(opusBean.getActivityTitle())) {
                mActivityTv.setVisibility(View.GONE);
            } else {
                String activityTitle = mContext.getResources().getString(R.string.activity_title)
                        + opusBean.getActivityTitle()
                        + mContext.getResources().getString(R.string.activity_title);
                mActivityTv.setText(activityTitle);
                mActivityTv.setVisibility(View.VISIBLE);
            }

            // equals is called on the literal, so a null isActivity falls to the plain join icon.
            if ("1".equals(opusBean.getIsActivity())){
                join_img.setBackgroundResource(R.drawable.and_play_activity);
            }else {
                join_img.setBackgroundResource(R.drawable.join_icon);
            }

            // The listener is attached even when the title is hidden. setActivityListener must
            // have been called before a tap, because mActivityClickListener is used without a null
            // check.
            mActivityTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActivityClickListener.ActivityClick(opusBean);
                }
            });
            // The costar count appears only when it is non-zero.
            if (opusBean.getCostarCount() != 0) {
                mCountTv.setVisibility(View.VISIBLE);
                mCountTv.setText(String.valueOf(opusBean.getCostarCount()));
            } else {
                mCountTv.setVisibility(View.GONE);
            }
            // sharkFlag is adapter-wide and read only at bind time, so setSharkFlag affects items
            // bound after the change, not rows already shown.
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
                int count = 0;
                if (opusBean.getVideoBattleCommentList().size() <= 3) {
                    count = opusBean.getVideoBattleCommentList().size();
                } else {
                    count = 3;
                }
                for (int i = 0; i < count; i++) {

                }
            }
            // The filled like icon needs both a liked item and a logged-in user. A logged-out user
            // always sees the empty icon.
            if (opusBean.getIsLike() == 1 && LogonUtils.getIsLogin()) {
                like_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.great_pink_icon));
            } else {
                like_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.great_icon));
            }
            if (position == currentSelect && onItemClickLisenter != null) {

            }
            // The follow button is hidden when the author is already followed or is the logged-in
            // user.
            if (opusBean.getIsAttention() == 1 || opusBean.getProfileId() == (LogonUtils.getProFildId())) {
                add_img.setVisibility(View.GONE);
            } else {
                add_img.setVisibility(View.VISIBLE);
            }
            // Notifies the listener, then calls VideoUtils.handelUserGuznZhu with the author's
            // profile id as a string and "1". Neither happens when no listener is set.
            add_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.guanzhu(position, opusBean);
                        VideoUtils.handelUserGuznZhu(opusBean.getProfileId()+ "", "1");
                    }
                }
            });
            // Opens HomeMineFragment inside TerminalActivity with the author's id under "user_id"
            // and tag 1. This works without a listener.
            user_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_id", opusBean.getProfileId());
                    bundle.putInt("tag", 1);
                    TerminalActivity.showFragment(mContext, HomeMineFragment.class, bundle);
                }
            });

            // Uses the same guanzhu callback as the author follow button, but makes no VideoUtils
            // call.
            isAttentionCostar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
            // Sends the opposite of the bean's current state: a liked item sends type 0 and "0",
            // otherwise type 1 and "1". This method does not change isLike itself, so the next tap
            // sends the same value unless the bean is updated and rebound.
            lin_likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (opusBean.getIsLike() == 1) {
                        if (onItemClickLisenter != null) {
                            onItemClickLisenter.zan(0, position, opusBean);
                            VideoUtils.handelOpusLike(opusBean.getId() + "", "0");
                        }
                    } else {
                        if (onItemClickLisenter != null) {
                            onItemClickLisenter.zan(1, position, opusBean);// 0代表取消点赞
                            VideoUtils.handelOpusLike(opusBean.getId() + "", "1");
                        }
                    }
                }
            });
            lin_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.comm(position, opusBean);
                    }
                }
            });
            lin_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.share(position, opusBean);
                    }
                }
            });
            // Shows a toast, then runs the grow animation, which ends by opening PlayActivity.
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
     * Last touch point on any item, in that item's root view coordinates. It is written by the
     * shared touch listener and read on double tap.
     */
    private int touchX = 0;
    private int touchY = 0;
    /**
     * Defaults to true, so counts and the awkward button show until setSharkFlag(false) is called.
     */
    boolean sharkFlag = true;
    private OnItemClickLisenter onItemClickLisenter = null;
    /**
     * Time of the last single tap, shared by all holders. A tap on one item followed within 500 ms
     * by a tap on another counts as a double tap.
     */
    private long mCurrentime;
    private boolean isDoubleClick;

    public void setSharkFlag(boolean sharkFlag) {
        this.sharkFlag = sharkFlag;
    }

    /**
     * Footer display states applied through FooterHolder.setStatus.
     */
    public enum FooterState {
        Normal, //初始化
        Loading, //正在加载
        TheEnd //已经到底
    }

    /**
     * Callbacks for item actions. The adapter itself calls showPlayProgress with 0 and the current
     * player control.
     */
    public interface OnItemClickLisenter {
        void guanzhu(int position, OpusBean opusBean);

        void zan(int type, int position, OpusBean opusBean);// 0取消点赞 1点赞

        void awkward(int position, OpusBean opusBean);

        void comm(int position, OpusBean opusBean);

        void share(int position, OpusBean opusBean);

        void longPress(int position, OpusBean opusBean);//长按

        void join(int position, OpusBean opusBean);//参与合拍

        void showPlayProgress(int repeateNumber, IMediaController.MediaPlayerControl liteMediaController);//加载进度更新
    }

    /**
     * Footer row with a loading view and an end-of-list view, of which at most one is visible.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {

        View mLoadingViewstubstub;
        View mEndViewstub;

        public FooterHolder(View itemView) {
            super(itemView);
            mLoadingViewstubstub = (View) itemView.findViewById(R.id.glistview_footer_content_rel);
            mEndViewstub = (View) itemView.findViewById(R.id.glistview_footer_nomore_rel);
        }

        public FooterState status = FooterState.Normal;

        /**
         * Always hides both views first, so switching state never leaves two visible. Normal shows
         * neither.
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
         * Null checks keep this from failing if the footer layout lacks either view.
         */
        void setAllGone() {//试图隐藏
            if (mLoadingViewstubstub != null)
                mLoadingViewstubstub.setVisibility(View.GONE);
            if (mEndViewstub != null)
                mEndViewstub.setVisibility(View.GONE);
        }
    }


    /**
     * Type 0 inflates an item. Any other type inflates the footer, and the newest footer holder is
     * kept in mFooterHolder so callers can change its state.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.opus_item_view, parent, false);
            holder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.listview_footer, parent, false);
            mFooterHolder = new FooterHolder(view);
            holder = mFooterHolder;
        }
        return holder;
    }

    /**
     * Replaced each time a footer holder is created, so it points at the latest one.
     */
    public FooterHolder mFooterHolder = null;

    /**
     * Footer holders are not bound here; their state comes only from setStatus. Item holders are
     * filled first and then tracked for playback control.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OpusAdapterNew.ViewHolder) {
            ((ViewHolder) holder).setData(position);
            addPlayer(position, (ViewHolder) holder);
        }
    }

    /**
     * With 3 videos the count is 4: positions 0 to 2 are items and position 3 is the footer. An
     * empty non-null list gives a footer alone at position 0.
     */
    @Override
    public int getItemViewType(int position) {
        //如果getItemCount>0， 且现在的postion是最后一个，就显示尾部view
        if (getItemCount() > 0 && position == (getItemCount() - 1)) {
            return FOOTERLAYOUT;
        } else {
            return 0;
        }
    }


    @Override
    public int getItemCount() {
        // The +1 is the footer row. A null list gives 0 rows, with no footer.
        return videoList == null ? 0 : videoList.size() + 1;
    }

    /**
     * Stops the given position, then every tracked holder, so no tracked main player is left
     * playing. Exceptions during the loop are caught and printed, and the tracking map is left
     * unchanged.
     */
    public void stopPlay(int positon) {
        if (videoPlayer.get(positon + "") != null) {
            videoPlayer.get(positon + "").videoMian.stopPlayback();
        }
        try {
            Set<Map.Entry<String, ViewHolder>> set = videoPlayer.entrySet();
            for (Map.Entry<String, ViewHolder> me : set) {
                ViewHolder value = me.getValue();
                if (value != null) {
                    value.videoMian.stopPlayback();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless a holder is tracked for that position. The path is reset and playback
     * started only when that player is not already playing.
     */
    public void startPlay(int positon) {
        if (videoPlayer.get(positon + "") != null) {
            OpusBean opusBean = videoList.get(positon);
            if (!videoPlayer.get(positon + "").videoMian.isPlaying()) {
                videoPlayer.get(positon + "").videoMian.setVideoPath(opusBean.getVideoUrl());
                videoPlayer.get(positon + "").videoMian.start();
                videoPlayer.get(positon + "").img_play.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Stops every tracked player, then empties both the map and the id list, so the next addPlayer
     * starts a fresh window of five.
     */
    public void clearPlayer() {
        if (videoPlayer != null) {

            try {
                Set<Map.Entry<String, ViewHolder>> set = videoPlayer.entrySet();
                for (Map.Entry<String, ViewHolder> me : set) {
                    ViewHolder value = me.getValue();
                    if (value != null) {
                        value.videoMian.stopPlayback();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            videoPlayer.clear();
            videoIds.clear();
        }
    }

    /**
     * Only code 10002 leads to an action: it reports progress 0 and the current playerControl to
     * the listener. Every other listed code is only logged.
     */
    private PLOnInfoListener mOnInfoListener1 = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 10002:
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.showPlayProgress(0, playerControl);
                    }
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
                case 200:
                    Log.i(TAG, "Connected !");
                    break;
                case 802:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
            }
        }
    };

    /**
     * Code -3 returns false. Every other code, including unlisted ones, returns true.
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
     * Holders keyed by position written as a decimal string, such as "7". videoIds lists those
     * keys oldest first and can hold the same key twice.
     */
    private Map<String, ViewHolder> videoPlayer;
    private List<String> videoIds;

    // keeps at most five bound holders; the oldest one is stopped and dropped
    private void addPlayer(int position, ViewHolder holder) {
        // The map is recreated if null, but videoIds is not, so the constructor must have run.
        if (videoPlayer == null) {
            videoPlayer = new HashMap<String, ViewHolder>();
        }
        // Example: after positions 0 to 4 are bound, binding 5 removes "0". Since "0" is no longer
        // in the list and is not 5, that holder is stopped and removed from the map, then "5" is
        // added. Rebinding a position overwrites its map entry.
        if (videoIds.size() < 5) {
            videoPlayer.put(position + "", holder);
            videoIds.add(position + "");
        } else {
            // A position can appear twice in videoIds, so the removed id may still be the key of a
            // holder bound more recently. Such a holder is left running and kept in the map.
            String id = videoIds.remove(0);
            if (!videoIds.contains(id) && !id.equals(position + "")) {
                if (videoPlayer.get(id + "") != null) {
                    videoPlayer.get(id + "").videoMian.stopPlayback();
                }
                videoPlayer.remove(id);
            }
            videoPlayer.put(position + "", holder);
            videoIds.add(position + "");
        }
    }

    /**
     * Only setMediaPlayer does any work: it stores the control and reports it with progress 0. The
     * other methods are empty, and isShowing always returns false.
     */
    private IMediaController iMediaController = new IMediaController() {
        @Override
        public void setMediaPlayer(IMediaController.MediaPlayerControl mediaPlayerControl) {
            playerControl = mediaPlayerControl;
            if (onItemClickLisenter != null) {
                onItemClickLisenter.showPlayProgress(0, playerControl);
            }

        }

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
    };

    /**
     * Shared by every item's root view. It records the latest touch point and returns false, so
     * the event is not consumed.
     */
    private View.OnTouchListener listener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            LogUtils.i("videoxy", touchX + "dsfdf" + touchY);
            return false;
        }
    };

    private ActivityClickListener mActivityClickListener;

    /**
     * Must be called before any activity title is tapped, since the click handler calls the stored
     * listener directly.
     */
    public void setActivityListener(ActivityClickListener mListener) {
        mActivityClickListener = mListener;
    }

    public interface ActivityClickListener {
        void ActivityClick(OpusBean opusActivityBean);
    }

    /**
     * Tags the holders subscribe to. Posted EventBeans must carry the page type in getType, and
     * for start also the position to play.
     */
    public static final String EVENT_PAUSE = "EVENT_PAUSE";
    public static final String EVENT_START = "EVENT_START";

}
