/*
 * Binds a list of OpusBean video entries into a RecyclerView and appends one load-more footer row
 * after the last entry. Each entry row gets a main PLVideoTextureView, an optional second
 * picture-in-picture player, counters and up to three battle-comment avatars. Its click handlers
 * forward to the OnItemClickLisenter given to the constructor. Binding position 0 also notifies
 * ObserverManager and asks the listener to start that row's playback. Tapping the
 * picture-in-picture box grows it to screen size with doOpenAnimator and then opens PlayActivity,
 * while callers switch the footer through mFooterHolder.setStatus.
 */
package com.brivinex.cosfun.ui.cosfun.adapter;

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
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.helper.DialogHelper;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverListener;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.widget.zan.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class XipuVideoPlayAdapter extends RecyclerView.Adapter {
    /**
     * View type returned for the footer row; onCreateViewHolder only tests for 0, so any other
     * value here also produces a footer.
     */
    private final int FOOTERLAYOUT = 100;
    Activity mContext = null;
    List<OpusBean> videoList = null;
    private List<String> url = new ArrayList<>();
    private ArrayList<String> urlPath = new ArrayList<>();
    /**
     * Holds the most recently created footer holder so outside code can call setStatus on it; it
     * is replaced whenever RecyclerView creates a new footer holder.
     */
    public XipuVideoPlayAdapter.FooterHolder mFooterHolder;
    /**
     * Screen height and width, read once in the constructor from indices 1 and 0 of
     * AppUtils.getScreenWidthAndHeight; doOpenAnimator uses them as its target size and aspect
     * ratio.
     */
    int h = 0;
    int w = 0;
    private final Dialog loadingDialog;
    /**
     * One flag shared by all rows, so it reflects whichever entry was bound most recently, not any
     * particular visible row.
     */
    private boolean hasPip = false;

    public XipuVideoPlayAdapter(Activity mContext, List<OpusBean> videolist, OnItemClickLisenter onItemClickLisenter) {
        super();
        this.mContext = mContext;
        this.videoList = videolist;
        loadingDialog = DialogHelper.getLoadingDialog(mContext);
        w = AppUtils.getScreenWidthAndHeight(mContext)[0];
        h = AppUtils.getScreenWidthAndHeight(mContext)[1];
        this.onItemClickLisenter = onItemClickLisenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 is a video row; every other type, in practice only FOOTERLAYOUT, inflates the
        // footer.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xipu_videoplay_item_view, parent, false);
            holder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.listview_footer, parent, false);
            mFooterHolder = new FooterHolder(view);
            holder = mFooterHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only video rows are rebound; the footer's look is changed solely through
        // FooterHolder.setStatus.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; for example 5 videos give a count of 6,
        // positions 0 to 4 are videos and 5 is the footer, and a non-null empty list shows just
        // the footer at position 0.
        return getItemCount() > 0 && position == getItemCount() - 1 ? FOOTERLAYOUT : 0;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing at all, not even the footer; otherwise one extra slot is added
        // for the footer.
        return videoList == null ? 0 : videoList.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView video_cover;
        PLVideoTextureView videoMian;
        PLVideoTextureView videoSecond;
        ImageView img_play;
        RelativeLayout rootView;
        LikeView likeView;
        TextView tv_likeCount;
        TextView tv_comment;
        TextView tv_share;
        RelativeLayout rl_awkward;
        TextView tv_des;
        LinearLayout lin2;
        CircleImageView img1, img2, img3;
        CircleImageView user_img;
        ImageView add_img;
        CircleImageView user_join_img;
        TextView user_join_tes;
        ImageView join_img;
        RelativeLayout join_rel;

        public ViewHolder(View itemView) {
            super(itemView);
            video_cover = (ImageView) itemView.findViewById(R.id.xipu_item_view_video_cover);
            videoMian = (PLVideoTextureView) itemView.findViewById(R.id.xipu_item_view_video_main);
            videoSecond = (PLVideoTextureView) itemView.findViewById(R.id.xipu_item_view_video_second);
            img_play = (ImageView) itemView.findViewById(R.id.xipu_item_view_play);
            rootView = (RelativeLayout) itemView.findViewById(R.id.xipu_item_view_root_view);
            likeView = (LikeView) itemView.findViewById(R.id.xipu_item_view_like);
            tv_likeCount = (TextView) itemView.findViewById(R.id.xipu_item_view_likecount);
            tv_comment = (TextView) itemView.findViewById(R.id.xipu_item_view_comment);
            tv_share = (TextView) itemView.findViewById(R.id.xipu_item_view_share);
            rl_awkward = (RelativeLayout) itemView.findViewById(R.id.xipu_item_view_awkward_rel);
            tv_des = (TextView) itemView.findViewById(R.id.xipu_item_view_des);
            lin2 = (LinearLayout) itemView.findViewById(R.id.xipu_item_view_video_lin2);
            img1 = (CircleImageView) itemView.findViewById(R.id.xipu_item_view_awkward_img1);
            img2 = (CircleImageView) itemView.findViewById(R.id.xipu_item_view_awkward_img2);
            img3 = (CircleImageView) itemView.findViewById(R.id.xipu_item_view_awkward_img3);

            user_img = (CircleImageView) itemView.findViewById(R.id.xipu_item_view_user_img1);
            add_img = (ImageView) itemView.findViewById(R.id.xipu_item_view_user_guanzhu);
            user_join_img = (CircleImageView) itemView.findViewById(R.id.xipu_item_view_user_join);
            user_join_tes = (TextView) itemView.findViewById(R.id.xipu_item_view_user_join_des);
            join_img = (ImageView) itemView.findViewById(R.id.xipu_item_view_join);
            join_rel = (RelativeLayout) itemView.findViewById(R.id.xipu_item_view_user_join_rel);

        }

        /**
         * The position is always below videoList.size() because the footer takes the final slot,
         * so the get call stays in range.
         */
        public void setData(final int position) {
            final OpusBean opusBean = videoList.get(position);
            videoMian.setDisplayAspectRatio(1);
            videoSecond.setDisplayAspectRatio(1);
            Glide.with(mContext).load(opusBean.getVideoCverUrl()).into(video_cover);
            // The cover image is attached before the path is set so the player has the cover view
            // from the start.
            videoMian.setCoverView(video_cover);
            videoMian.setVideoPath(opusBean.getVideoUrl());
            // A non-empty co-star URL turns on the second player; otherwise the box is made
            // INVISIBLE, which keeps its layout space, unlike GONE.
            if (!TextUtils.isEmpty(opusBean.getCostarVideoInfoUrl())) {
                //画中画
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
            // A co-star profile id of 0 means there is no co-star, so the join area is removed
            // with GONE.
            if (opusBean.getCostarProfileId() == 0) {
                join_rel.setVisibility(View.GONE);
            } else {
                join_rel.setVisibility(View.VISIBLE);
            }
            tv_likeCount.setText(StringUtils.formatZanCount(opusBean.getLikeCount()));
            tv_comment.setText(StringUtils.formatZanCount(opusBean.getCommentCount()));
            tv_share.setText(StringUtils.formatZanCount(opusBean.getTranspondCount()));
            tv_des.setText(opusBean.getVideoDesp());
            // All three avatars are hidden first because holders are recycled; without this a row
            // with fewer comments would still show avatars from an earlier entry.
            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);
            if (opusBean.getVideoBattleCommentList() != null && opusBean.getVideoBattleCommentList().size() > 0) {
                int count;
                // Shows at most three avatars: 5 comments give count 3, while 2 comments show img1
                // and img2 and leave img3 hidden.
                if (opusBean.getVideoBattleCommentList().size() <= 3) {
                    count = opusBean.getVideoBattleCommentList().size();
                } else {
                    count = 3;
                }
                for (int i = 0; i < count; i++) {
                    if (i == 0) {
                        Glide.with(mContext).load(opusBean.getVideoBattleCommentList().get(i).getBattleProfileAvatar()).into(img1);
                        img1.setVisibility(View.VISIBLE);
                    }
                    if (i == 1) {
                        Glide.with(mContext).load(opusBean.getVideoBattleCommentList().get(i).getBattleProfileAvatar()).into(img2);
                        img2.setVisibility(View.VISIBLE);
                    }
                    if (i == 2) {
                        Glide.with(mContext).load(opusBean.getVideoBattleCommentList().get(i).getBattleProfileAvatar()).into(img3);
                        img3.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Only the value 1 counts as liked; any other value unchecks the view.
            if (opusBean.getIsLike() == 1) {
                likeView.setChecked(true);
            } else {
                likeView.setChecked(false);
            }
            // Runs on every bind of position 0, including when the user scrolls back to the top,
            // so the observer event and playFirst can fire more than once.
            if (position == 0) {
                ObserverManager.getInstance().notifyObserver(ObserverListener.EVENT_CHANGE_OPUS, position, opusBean.getId());
                if (lin2.getVisibility() == View.VISIBLE) {

                }
                if (onItemClickLisenter != null) {
                    onItemClickLisenter.playFirst(position, videoMian, videoSecond);
                }

            }

            // Each listener captures the position and bean of this bind; a rebind replaces them
            // with the new entry's values.
            rl_awkward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.awkward(position, opusBean);
                    }

                }
            });
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is taken from the checked state before the tap: an unchecked view
                    // sends 1 to like, a checked one sends 0 to unlike, and the view itself is not
                    // toggled here.
                    if (!likeView.isChecked()) {
                        if (onItemClickLisenter != null) {
                            onItemClickLisenter.zan(1, position, opusBean);
                        }
                    } else {
                        if (onItemClickLisenter != null) {
                            onItemClickLisenter.zan(0, position, opusBean);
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
                        onItemClickLisenter.join(position,opusBean);
                    }
                }
            });
        }
    }

    public boolean isHasPip() {
        return hasPip;
    }

    public void setHasPip(boolean hasPip) {
        this.hasPip = hasPip;
    }

    public void doOpenAnimator(final LinearLayout view) {
        final Intent it = new Intent();

        // The layout size is saved before animating so it can be put back once the activity opens.
        final int startWidth = view.getLayoutParams().width;
        final int startHeight = view.getLayoutParams().height;
        // Height runs from 100 pixels up to the full screen height in 300 ms, whatever the box's
        // actual starting height.
        ValueAnimator animator1 = ValueAnimator.ofInt(100, h);
        animator1.setDuration(300);
        final int heightdelta = h - 100;
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().height = curValue;
                // Width follows height at the screen's aspect ratio; with w=1080 and h=1920, a
                // height of 960 gives width 540 and the final 1920 gives 1080. This needs h to be
                // nonzero.
                view.getLayoutParams().width = (curValue * w) / h;
                view.requestLayout();
            }
        });
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // The Intent carries no extras, so PlayActivity is opened without data about the
                // tapped entry.
                it.setClass(mContext, PlayActivity.class);
                mContext.startActivity(it);
                // The original size is restored after starting the activity so the row looks
                // unchanged when the user comes back.
                view.getLayoutParams().width = startWidth;
                view.getLayoutParams().height = startHeight;
                view.requestLayout();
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

    public enum FooterState {
        Normal, Loading, TheEnd
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        /**
         * Records the last state passed to setStatus.
         */
        public FooterState status = FooterState.Normal;

        View mLoadingViewstubstub;
        View mEndViewstub;


        public FooterHolder(View itemView) {
            super(itemView);
            mLoadingViewstubstub = itemView.findViewById(R.id.glistview_footer_content_rel);
            mEndViewstub = itemView.findViewById(R.id.glistview_footer_nomore_rel);
        }

        public void setStatus(FooterState status) {
            this.status = status;
            // Each state first hides both views, so at most one of them is ever visible: Normal
            // shows neither, Loading shows the loading view and TheEnd shows the end view.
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

        @SuppressWarnings("ConstantConditions")
        void setAllGone() {
            // The null checks let the footer work with a layout that lacks either view.
            if (mLoadingViewstubstub != null)
                mLoadingViewstubstub.setVisibility(View.GONE);
            if (mEndViewstub != null)
                mEndViewstub.setVisibility(View.GONE);
        }
    }

    //一些点击事件的接口
    public interface OnItemClickLisenter {
        /**
         * Receives both players of the row at position 0 so the host can start its playback.
         */
        void playFirst(int position, PLVideoTextureView videoMian, PLVideoTextureView videoSecond);

        /**
         * isLike is 1 for a like and 0 for an unlike, as decided by the like click handler.
         */
        void zan(int isLike, int position, OpusBean opusBean);

        void awkward(int position, OpusBean opusBean);

        void comm(int position, OpusBean opusBean);

        void share(int position, OpusBean opusBean);

        void join(int position, OpusBean opusBean);

        void guanzhu(int position, OpusBean opusBean);
    }

    /**
     * Set in the constructor and may be null; each callback site checks it before use.
     */
    OnItemClickLisenter onItemClickLisenter = null;
}
