/*
 * Adapts a list of video works to a RecyclerView, with one extra footer row at the end that shows
 * load-more status. Each work row shows a cover and main video, an optional second
 * picture-in-picture video, avatars, counts and up to three battle avatars. Every user action on a
 * row goes to the OnItemClickLisenter callback with the row position and its bean. Binding the
 * first row also raises an ObserverManager event and asks the listener to start playback. Tapping
 * the small window grows it to screen height, opens PlayActivity, then restores its size.
 */
package com.brivinex.cosfun.ui.focus.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.HomeBean;
import com.brivinex.cosfun.helper.DialogHelper;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverListener;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.widget.HeartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注适配器
 */

public class FocusOpusAdapter extends RecyclerView.Adapter {
    /**
     * View type of the footer row; work rows use type 0.
     */
    private final int FOOTERLAYOUT = 100;
    Activity mContext = null;
    private final Dialog loadingDialog;
    List<HomeBean.OpusBean> videoList = null;
    private List<String> url = new ArrayList<>();
    private ArrayList<String> urlPath = new ArrayList<>();
    /**
     * Screen width and height in pixels, read once here; doOpenAnimator uses them to scale the
     * small window at screen aspect ratio.
     */
    int w = 0, h = 0;
    /**
     * Written on every bind of a work row, so it holds the state of the row bound most recently,
     * not of any particular visible row.
     */
    private boolean hasPip = false;
    /**
     * Receives all row actions; every call site checks it for null first, so passing null only
     * disables the callbacks.
     */
    OnItemClickLisenter onItemClickLisenter = null;

    /**
     * The list is kept by reference, so later changes to it only show after the usual RecyclerView
     * notify calls.
     */
    public FocusOpusAdapter(Activity context, List<HomeBean.OpusBean> list, OnItemClickLisenter onItemClickLisenter) {
        mContext = context;
        videoList = list;
        loadingDialog = DialogHelper.getLoadingDialog(mContext);
        // Index 0 of the helper's array is taken as width and index 1 as height; the helper is
        // called once for each.
        w = AppUtils.getScreenWidthAndHeight(context)[0];
        h = AppUtils.getScreenWidthAndHeight(context)[1];
        this.onItemClickLisenter = onItemClickLisenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.focus_opus_item_view, parent, false);
            holder = new ViewHolder(view);

        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.listview_footer, parent, false);
            mFooterHolder = new FooterHolder(view);
            holder = mFooterHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows get no binding here; their look changes only through FooterHolder.setStatus.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, e.g. 5 works give 6 items and position 5 is the
        // footer, positions 0 to 4 are works.
        return getItemCount() > 0 && position == getItemCount() - 1
                ? FOOTERLAYOUT
                : 0;
    }


    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even a footer, while an empty list gives exactly
        // one row, the footer.
        return videoList == null ? 0 : videoList.size() + 1;
    }

    public boolean isHasPip() {
        return hasPip;
    }

    public void setHasPip(boolean hasPip) {
        this.hasPip = hasPip;
    }

    public interface OnItemClickLisenter {
        /**
         * 点赞
         */
        void zan(int type, int position, HomeBean.OpusBean opusBean);

        /**
         * 评论
         */
        void comm(int position, HomeBean.OpusBean opusBean);

        /**
         * 分享
         */
        void share(int position, HomeBean.OpusBean opusBean);

        /**
         * 邀请尬舞
         */
        void awkward(int position, HomeBean.OpusBean opusBean);

        /**
         * 关注
         */
        void guanzhu(int position, HomeBean.OpusBean opusBean);

        /**
         * 一个人进入参与另一个人尬舞
         */
        void join(int position, HomeBean.OpusBean opusBean);

        /**
         * 暂停或播放
         */
        void pasueOrStart(int position, HomeBean.OpusBean opusBean);

        /**
         * Called while binding position 0, handing over that row's main and second video views so
         * playback can start.
         */
        void playFirst(int position, PLVideoTextureView main, PLVideoTextureView second);
    }

    /**
     * 加载更多viewHolder
     */
    public class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
            // Both lookups may return null if the layout lacks the ids, which is why setAllGone
            // checks each view.
            mLoadingViewstubstub = itemView.findViewById(R.id.glistview_footer_content_rel);
            mEndViewstub = itemView.findViewById(R.id.glistview_footer_nomore_rel);
        }

        /**
         * Starts as Normal, which matches both status views being hidden only after setStatus has
         * been called.
         */
        public FooterState status = FooterState.Normal;

        /**
         * Each state first hides both views, so at most one is visible, e.g. Loading shows the
         * loading view and hides the no-more view.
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

        void setAllGone() {
            if (null != mLoadingViewstubstub) {
                mLoadingViewstubstub.setVisibility(View.GONE);
            }
            if (null != mEndViewstub) {
                mEndViewstub.setVisibility(View.GONE);
            }
        }

        /**
         * Shown while more data is loading.
         */
        View mLoadingViewstubstub;
        // 没有更多数据时显示的视图
        View mEndViewstub;
    }

    /**
     * Null until the adapter has created a footer row; callers must check it before calling
     * setStatus.
     */
    public FooterHolder mFooterHolder;

    /**
     * Normal hides both footer views, Loading shows the loading view, TheEnd shows the
     * no-more-data view.
     */
    public enum FooterState {
        Normal, Loading, TheEnd
    }

    /**
     * Holds one work row; views are looked up once, and setData rebinds every view and replaces
     * every listener because holders are reused for other positions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //video
        ImageView video_cover;

        /**
         * Main player; the cover image is registered as its cover view.
         */
        PLVideoTextureView videoMian;

        /**
         * Co-star player; a path is set only when the bean has a co-star video URL.
         */
        PLVideoTextureView videoSecond;
        //暂停图标
        ImageView img_play;
        //root view
        RelativeLayout rootView;

        //点赞图标
        TextView likeView;

        //评论图标
        TextView tv_comment;

        //分享、转发
        TextView tv_share;

        //尬舞
        RelativeLayout rl_awkward;

        //简介
        TextView tv_des;

        //容纳画中画按钮
        LinearLayout lin2;

        /**
         * Avatars of the first three battle commenters, in list order.
         */
        CircleImageView img1, img2, img3;

        /**
         * Single tap asks to pause or play, multiple taps send a like.
         */
        HeartView heartView;

        //user img1
        CircleImageView user_img;

        //关注按钮
        ImageView add_img;

        //参与者
        CircleImageView user_join_img;

        //参与描述
        TextView user_join_tes;

        //参与按钮
        ImageView join_img;

        //参与者区域
        RelativeLayout join_rel;


        public ViewHolder(View itemView) {
            super(itemView);
            video_cover = itemView.findViewById(R.id.focus_opus_item_view_video_cover);
            videoMian = itemView.findViewById(R.id.focus_opus_item_view_video_main);
            videoSecond = itemView.findViewById(R.id.focus_opus_item_view_video_second);
            //暂停
            img_play = itemView.findViewById(R.id.focus_opus_item_view_play);
            //根布局
            rootView = itemView.findViewById(R.id.focus_opus_item_view_root_view);
            //喜爱
            likeView = itemView.findViewById(R.id.focus_opus_item_view_like);
            //评论
            tv_comment = itemView.findViewById(R.id.focus_opus_item_view_comment);
            //分享
            tv_share = itemView.findViewById(R.id.focus_opus_item_view_share);

            rl_awkward = itemView.findViewById(R.id.focus_opus_item_view_awkward_rel);
            //简介
            tv_des = itemView.findViewById(R.id.focus_opus_item_view_des);
            //第二个小窗
            lin2 = itemView.findViewById(R.id.focus_opus_item_view_video_lin2);

            img1 = itemView.findViewById(R.id.focus_opus_item_view_awkward_img1);

            img2 = itemView.findViewById(R.id.focus_opus_item_view_awkward_img2);

            img3 = itemView.findViewById(R.id.focus_opus_item_view_awkward_img3);

            heartView = itemView.findViewById(R.id.focus_opus_item_view_video_heartView);
            //user 头像
            user_img = itemView.findViewById(R.id.focus_opus_item_view_user_img1);

            add_img = itemView.findViewById(R.id.focus_opus_item_view_user_guanzhu);

            user_join_img = itemView.findViewById(R.id.focus_opus_item_view_user_join);

            user_join_tes = itemView.findViewById(R.id.focus_opus_item_view_user_join_des);

            join_img = itemView.findViewById(R.id.focus_opus_item_view_join);

            join_rel = itemView.findViewById(R.id.focus_opus_item_view_user_join_rel);
        }

        /**
         * The position must be below the list size, which holds because only work rows reach here
         * and the footer takes the last position.
         */
        public void setData(final int position) {
            final HomeBean.OpusBean opusBean = videoList.get(position);
            videoMian.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            videoSecond.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            // The cover is loaded before being handed to the player as its cover view.
            Glide.with(mContext).load(opusBean.getVideoCverUrl()).into(video_cover);
            videoMian.setCoverView(video_cover);
            videoMian.setVideoPath(opusBean.getVideoUrl());

            // The listeners capture the position and bean of this bind, so after a rebind the new
            // listeners replace the old ones.
            heartView.setOnViewClickLisenter(new HeartView.HeartViewLisenter() {
                @Override
                public void onSingleClick() {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.pasueOrStart(position, opusBean);
                    }
                }

                @Override
                public void onMoreClick() {
                    // Always sends like type 1, even when the work is already liked, unlike the
                    // like button below, which toggles.
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.zan(1, position, opusBean);
                    }
                }

                @Override
                public void onLongClick() {

                }
            });

            // A non-empty co-star URL shows the small window; otherwise it is made INVISIBLE,
            // which keeps its layout space.
            if (!TextUtils.isEmpty(opusBean.getCostarVideoInfoUrl())) {
                videoSecond.setVideoPath(opusBean.getCostarVideoInfoUrl());
                lin2.setVisibility(View.VISIBLE);
                setHasPip(true);
            } else {
                setHasPip(false);
                lin2.setVisibility(View.INVISIBLE);
            }
            Glide.with(mContext).load(opusBean.getProfileAvatar()).into(user_img);

            Glide.with(mContext).load(opusBean.getCostarProfileAvatar()).into(user_join_img);

            user_join_tes.setText(opusBean.getCostarTag());

            // A co-star id of 0 hides the co-star area, although its avatar and tag were loaded
            // just above in either case.
            if (opusBean.getCostarProfileId() == 0) {
                join_rel.setVisibility(View.GONE);
            } else {
                join_rel.setVisibility(View.VISIBLE);
            }
            likeView.setText(StringUtils.formatZanCount(opusBean.getLikeCount()));
            tv_comment.setText(StringUtils.formatZanCount(opusBean.getCommentCount()));
            tv_share.setText(StringUtils.formatZanCount(opusBean.getTranspondCount()));
            tv_des.setText(opusBean.getVideoDesp());
            // All three are hidden first so a reused holder does not keep avatars from an earlier
            // row.
            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);
            if (opusBean.getVideoBattleCommentList() != null) {
                if (opusBean.getVideoBattleCommentList().size() > 0) {
                    // l is the smaller of the list size and 3, e.g. 5 comments fill all three, 2
                    // fill img1 and img2 and leave img3 hidden.
                    int l = 3;
                    if (opusBean.getVideoBattleCommentList().size() <= 3) {
                        l = opusBean.getVideoBattleCommentList().size();
                    }
                    for (int i = 0; i < l; i++) {
                        if (i == 0) {
                            Glide.with(mContext).load
                                    (opusBean.getVideoBattleCommentList().get(i).getBattleProfileAvatar()).into(img1);
                            img1.setVisibility(View.VISIBLE);
                        }
                        if (i == 1) {
                            Glide.with(mContext).load
                                    (opusBean.getVideoBattleCommentList().get(i).getBattleProfileAvatar()).into(img2);
                            img2.setVisibility(View.VISIBLE);
                        }
                        if (i == 2) {
                            Glide.with(mContext).load
                                    (opusBean.getVideoBattleCommentList().get(i).getBattleProfileAvatar()).into(img3);
                            img3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // An isLike value of 1 picks the pink icon; any other value picks the plain one.
            if (opusBean.getIsLike() == 1) {
                likeView.setCompoundDrawablesWithIntrinsicBounds(null,
                        mContext.getResources().getDrawable(R.drawable.great_pink_small_icon), null,
                        null);
            } else {
                likeView.setCompoundDrawablesWithIntrinsicBounds(null,
                        mContext.getResources().getDrawable(R.drawable.great_small_icon), null,
                        null);
            }
            // Only the first row sends the change event and requests playback, and it does so on
            // every bind of position 0, also when scrolling back to it.
            if (position == 0) {
                ObserverManager.getInstance().notifyObserver(ObserverListener.EVENT_CHANGE_OPUS, position, opusBean.getId());
                if (onItemClickLisenter != null) {
                    onItemClickLisenter.playFirst(position, videoMian, videoSecond);
                }
            }

            rl_awkward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.awkward(position, opusBean);
                    }
                }
            });
            // Sends type 0 to unlike when isLike is 1, otherwise type 1 to like; the adapter does
            // not change isLike itself, so the icon only updates when the row is bound again.
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (opusBean.getIsLike() == 1) {
                        if (onItemClickLisenter != null) {
                            onItemClickLisenter.zan(0, position, opusBean);
                        }
                    } else {
                        if (onItemClickLisenter != null) {
                            onItemClickLisenter.zan(1, position, opusBean);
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
            // Shows a toast, then runs the enlarge animation on the small window.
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
     * 进入其他界面动画
     *
     * @param view 要放大的画中画视图
     */
    public void doOpenAnimator(final LinearLayout view) {
        // The target class is set only when the animation ends; the intent carries no extras.
        final Intent it = new Intent();
        // The original layout size is saved so the window can be restored after the new screen is
        // opened.
        final int oldWidth = view.getLayoutParams().width;
        final int oldHeight = view.getLayoutParams().height;
        // Animates the height from 100 px to the screen height over 300 ms, starting at 100
        // whatever the view's current height is.
        ValueAnimator animator1 = ValueAnimator.ofInt(100, h);
        animator1.setDuration(300);
        int s = h - 100;
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 得到当前的值
                int curValue = (Integer) animation.getAnimatedValue();
                // 获取到需要改变高度的控件，并且给它重新赋值
                view.getLayoutParams().height = curValue;
                // Width follows the screen aspect ratio, e.g. with w=1080 and h=1920, a height of
                // 960 gives a width of 1080*960/1920 = 540; multiplying before dividing keeps the
                // integer result from dropping to 0.
                view.getLayoutParams().width = w * curValue / h;
                view.requestLayout();
            }
        });
        // Only the end of the animation acts; start, cancel and repeat do nothing.
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 进入其他界面
                it.setClass(mContext, PlayActivity.class);
                // The activity is started before the size is restored, so the row shows the small
                // window again when the user comes back.
                mContext.startActivity(it);
                view.getLayoutParams().width = oldWidth;
                view.getLayoutParams().height = oldHeight;
                view.requestLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Runs on the calling thread's looper, so this must be called from the UI thread, as it is
        // from the click listener.
        animator1.start();
    }
}
