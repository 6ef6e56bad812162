/*
 * Shows a list of video works in a RecyclerView and adds one footer row after the last work.
 * getItemViewType marks that last row, and onCreateViewHolder builds either a play row or the
 * footer from the type. PlayViewHolder.setData fills a play row from the list entry at its
 * position and loads the main video and an optional second video into two player views. It sends
 * every tap, double tap and long press to the OnItemClickLisenter given at construction. Binding
 * reads sharkFlag and writes hasPip, and doOpenAnimator grows the second-video panel before
 * starting PlayActivity.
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
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.HeartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OpusAdapter extends RecyclerView.Adapter {

    /**
     * View type returned for the footer row. onCreateViewHolder builds a play row only for type 0,
     * so any other value here would also give a footer.
     */
    private final int FOOTERLAYOUT = 100;
    Activity mContext = null;
    List<HomeBean.OpusBean> videoList = null;
    private List<String> url = new ArrayList<>();
    private ArrayList<String> urlPath = new ArrayList<>();
    /**
     * Holds the most recently created footer holder, which callers use to change the footer state.
     */
    public FooterHolder mFooterHolder;
    /**
     * RecyclerView may create several play rows, and each creation overwrites this field, so it
     * points only at the latest one.
     */
    public PlayViewHolder playViewHolder = null;
    /**
     * Width and height are read once in the constructor. doOpenAnimator uses the height as its end
     * value and the width-to-height ratio to scale the panel width.
     */
    int screenHeight = 0;
    int screenWidth = 0;
    private final Dialog loadingDialog;
    /**
     * setData overwrites this on every bind, so it describes the item bound most recently, not
     * necessarily the one on screen.
     */
    private boolean hasPip = false;
    /**
     * Decides whether the like, comment and share counts and the battle strip show. Only rows
     * bound after a change pick it up, because the setter does not refresh bound rows.
     */
    boolean sharkFlag = true;

    /**
     * The position whose binding calls playFirst. It is set only in the constructor.
     */
    int currentPosition = 0;

    OnItemClickLisenter onItemClickLisenter = null;

    /**
     * The list reference is stored, not copied, so the caller's later changes show after the usual
     * notify calls. Index 0 of the screen size array is taken as width and index 1 as height.
     */
    public OpusAdapter(Activity context, List<HomeBean.OpusBean> listData, int currentPosition, OnItemClickLisenter onItemClickLisenter) {
        this.mContext = context;
        this.videoList = listData;
        this.loadingDialog = DialogHelper.getLoadingDialog(context);
        this.screenWidth = AppUtils.getScreenWidthAndHeight(context)[0];
        this.screenHeight = AppUtils.getScreenWidthAndHeight(context)[1];
        this.onItemClickLisenter = onItemClickLisenter;
        this.currentPosition = currentPosition;
    }

    public boolean isHasPip() {
        return hasPip;
    }

    public void setHasPip(boolean hasPip) {
        this.hasPip = hasPip;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.opus_item_view, parent, false);
            playViewHolder = new PlayViewHolder(root);
            holder = playViewHolder;
        } else {
            View root = LayoutInflater.from(mContext).inflate(R.layout.listview_footer, parent, false);
            mFooterHolder = new FooterHolder(root);
            holder = mFooterHolder;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlayViewHolder) {
            ((PlayViewHolder) holder).setData(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (getItemCount() > 0 && position == getItemCount() - 1) {
            return FOOTERLAYOUT;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size() + 1;
    }


    /**
     * One work row. The constructor looks up every child view once, so each bind only swaps
     * content and listeners.
     */
    public class PlayViewHolder extends RecyclerView.ViewHolder {

        ImageView video_cover;
        PLVideoTextureView videoMian;
        PLVideoTextureView videoSecond;
        ImageView img_play;
        RelativeLayout rootView;
        TextView likeView, tv_comment, tv_share;
        RelativeLayout rl_awkward;
        TextView tv_des;

        LinearLayout lin2;
        CircleImageView img1, img2, img3;

        HeartView heartView;

        CircleImageView user_img;
        ImageView add_img;
        CircleImageView user_join_img;
        TextView user_join_tes;
        ImageView join_img;
        RelativeLayout join_rel;
        ImageView isAttentionCostar;


        public PlayViewHolder(View itemView) {
            super(itemView);
            video_cover = (ImageView) itemView.findViewById(R.id.opus_item_view_video_cover);
            videoMian = (PLVideoTextureView) itemView.findViewById(R.id.opus_item_view_video_main);
            videoSecond = (PLVideoTextureView) itemView.findViewById(R.id.opus_item_view_video_second);
            img_play = (ImageView) itemView.findViewById(R.id.opus_item_view_play);
            rootView = (RelativeLayout) itemView.findViewById(R.id.opus_item_view_root_view);

            likeView = (TextView) itemView.findViewById(R.id.opus_item_view_like);
            tv_comment = (TextView) itemView.findViewById(R.id.opus_item_view_comment);
            tv_share = (TextView) itemView.findViewById(R.id.opus_item_view_share);
            rl_awkward = (RelativeLayout) itemView.findViewById(R.id.opus_item_view_awkward_rel);
            tv_des = (TextView) itemView.findViewById(R.id.opus_item_view_des);

            lin2 = (LinearLayout) itemView.findViewById(R.id.opus_item_view_video_lin2);
            img1 = (CircleImageView) itemView.findViewById(R.id.opus_item_view_awkward_img1);
            img2 = (CircleImageView) itemView.findViewById(R.id.opus_item_view_awkward_img2);
            img3 = (CircleImageView) itemView.findViewById(R.id.opus_item_view_awkward_img3);

            heartView = (HeartView) itemView.findViewById(R.id.opus_item_view_video_heartView);
            user_img = (CircleImageView) itemView.findViewById(R.id.opus_item_view_user_img1);
            add_img = (ImageView) itemView.findViewById(R.id.opus_item_view_user_guanzhu);

            user_join_img = (CircleImageView) itemView.findViewById(R.id.opus_item_view_user_join);
            user_join_tes = (TextView) itemView.findViewById(R.id.opus_item_view_user_join_des);
            join_img = (ImageView) itemView.findViewById(R.id.opus_item_view_join);
            join_rel = (RelativeLayout) itemView.findViewById(R.id.opus_item_view_user_join_rel);
            isAttentionCostar = (ImageView) itemView.findViewById(R.id.opus_item_view_user_joi_guanzhu);

        }

        /**
         * Play rows always have a position below the list size because the footer takes the last
         * index, so the get call stays in range. Every listener is replaced on each bind and
         * captures this position and bean.
         */
        public void setData(int position) {
            final HomeBean.OpusBean opusBean = videoList.get(position);
            videoMian.setDisplayAspectRatio(1);
            videoSecond.setDisplayAspectRatio(1);

            Glide.with(mContext).load(opusBean.getVideoCverUrl()).into(video_cover);
            videoMian.setCoverView(video_cover);
            videoMian.setVideoPath(opusBean.getVideoUrl());

            //双击点赞，单击控制视频播放与暂停，长按交给回调处理。
            heartView.setOnViewClickLisenter(new HeartView.HeartViewLisenter() {
                @Override
                public void onMoreClick() {
                    //双击点赞
                    if (onItemClickLisenter != null) {
                        // A double tap always sends type 1, even when the work is already liked,
                        // unlike the like button, which toggles.
                        onItemClickLisenter.zan(1, position, opusBean);
                    }

                }

                @Override
                public void onSingleClick() {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.pasueOrStart(position, opusBean);
                    }
                }

                @Override
                public void onLongClick() {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.longPress(position, opusBean);
                    }
                }


            });

            // The play icon sends the same pasueOrStart callback as a single tap on the heart
            // view.
            img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.pasueOrStart(position, opusBean);
                    }
                }
            });

            // The second video is loaded only when the costar URL is non-empty and the global
            // AppUtils.isHuaZhongHua is true. Otherwise the panel is made INVISIBLE, so it still
            // takes up layout space.
            if (!TextUtils.isEmpty(opusBean.getCostarVideoInfoUrl()) && AppUtils.isHuaZhongHua) {
                videoSecond.setVideoPath(opusBean.getCostarVideoInfoUrl());
                lin2.setVisibility(View.VISIBLE);
                setHasPip(true);


            } else {
                setHasPip(false);
                lin2.setVisibility(View.INVISIBLE);
            }

            ImageUtils.LoadImage(mContext, opusBean.getProfileAvatar(), user_img);
            ImageUtils.LoadImage(mContext, opusBean.getCostarProfileAvatar(), user_join_img);
            user_join_tes.setText(opusBean.getCostarTag());
            // A costar profile id of 0 hides the whole costar section with GONE. The avatar and
            // tag above are still set first.
            if (opusBean.getCostarProfileId() == 0) {
                join_rel.setVisibility(View.GONE);
            } else {
                join_rel.setVisibility(View.VISIBLE);
            }
            likeView.setText(StringUtils.formatZanCount(opusBean.getLikeCount()));
            tv_comment.setText(StringUtils.formatZanCount(opusBean.getCommentCount()));
            tv_share.setText(StringUtils.formatZanCount(opusBean.getTranspondCount()));
            tv_des.setText(opusBean.getVideoDesp());
            // All three battle avatars are hidden first so a recycled row does not keep avatars
            // from the item it showed before.
            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);

            // With sharkFlag false the counters are removed from layout with GONE, while the
            // battle strip only turns INVISIBLE and keeps its space.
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

            // At most three avatars are shown. For example, 5 entries give a count of 3 and fill
            // img1 to img3, while 2 entries fill img1 and img2 and leave img3 hidden.
            if (opusBean.getVideoBattleCommentList() != null && opusBean.getVideoBattleCommentList().size() > 0) {
                int count = 0;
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

            } else {
                img1.setVisibility(View.VISIBLE);
            }

            // An isLike value of 1 selects the pink icon. Any other value selects the plain one.
            if (opusBean.getIsLike() == 1) {
                likeView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.great_pink_small_icon), null, null);
            } else {
                likeView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.great_small_icon), null, null);
            }

            // Runs on every bind of the starting position, so rebinding that row calls playFirst
            // again with its two player views.
            if(position == currentPosition) {
                if (onItemClickLisenter != null) {
                    onItemClickLisenter.playFirst(position, videoMian, videoSecond);
                }
            }
            // The follow button is hidden once the bean reports isAttention equal to 1.
            if (opusBean.getIsAttention() == 1) {
                add_img.setVisibility(View.GONE);

            } else {
                add_img.setVisibility(View.VISIBLE);
            }
            add_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // VideoUtils.handelUserGuznZhu is called with the profile id as a string and
                    // "1", but only when a listener is set, because both calls sit inside the same
                    // null check.
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.guanzhu(position, opusBean);
                        VideoUtils.handelUserGuznZhu(opusBean.getProfileId() + "", "1");
                    }
                }
            });

            user_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens HomeMineFragment inside TerminalActivity with the bundle keys user_id
                    // and tag, where tag is fixed at 1.
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_id", opusBean.getProfileId());
                    bundle.putInt("tag", 1);
                    TerminalActivity.showFragment(mContext, HomeMineFragment.class, bundle);
                }
            });


            /**
             * 联作中联作者的关注
             */

            isAttentionCostar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the same guanzhu callback with the same arguments as the follow
                    // button, so the listener cannot tell the two apart. No VideoUtils call is
                    // made here.
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.guanzhu(position, opusBean);
                    }
                }
            });

            rl_awkward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisenter != null) {
                        // A tap on the battle strip reports awkward with this row's position and
                        // bean.
                        onItemClickLisenter.awkward(position, opusBean);
                    }
                }
            });


            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch is chosen from the bean's current isLike. A liked work sends type
                    // 0 and "0", otherwise 1 and "1". The bean is not changed here, so a second
                    // tap sends the same type unless the listener updates the bean and rebinds.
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
                    // Opening comments is left to the listener.
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.comm(position, opusBean);
                    }
                }
            });


            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing is left to the listener.
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.share(position, opusBean);
                    }
                }
            });

            lin2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast is shown before the grow animation starts. When the animation
                    // ends, PlayActivity is opened.
                    Toast.makeText(mContext, "点击了画中画", Toast.LENGTH_LONG).show();
                    doOpenAnimator(lin2);
                }
            });

            join_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joining the work is left to the listener, which gets the bean for this row.
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.join(position, opusBean);
                    }
                }
            });
        }
    }

    /**
     * Grows the panel height from 100 to the screen height over 300 ms and scales the width by the
     * screen ratio. When the animation ends it starts PlayActivity and puts back the panel's
     * original layout size.
     */
    public void doOpenAnimator(final LinearLayout view) {
        final Intent intent = new Intent();
        // The original values are saved so the panel can shrink back after the activity starts.
        // Values such as MATCH_PARENT are restored as they were.
        final int originalHeight = view.getLayoutParams().height;
        final int originalWidth = view.getLayoutParams().width;
        ValueAnimator animator = ValueAnimator.ofInt(100, screenHeight);
        animator.setDuration(300);
        int mHeightDiff = screenHeight - 100;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().height = curValue;
                // Multiplying before dividing keeps integer precision. On a 1080 by 1920 screen,
                // 100 gives 108000 / 1920 = 56, and 1920 gives 1080.
                view.getLayoutParams().width = screenWidth * curValue / screenHeight;
                //刷新测量
                view.requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The intent gets only its target class here and carries no extras.
                intent.setClass(mContext, PlayActivity.class);
                mContext.startActivity(intent);
                // Restoring after startActivity leaves the row at its normal size when the user
                // comes back.
                view.getLayoutParams().height = originalHeight;
                view.getLayoutParams().width = originalWidth;
                view.requestLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Normal hides both footer panels, Loading shows the loading panel, and TheEnd shows the
     * no-more panel.
     */
    public enum FooterState {
        Normal,
        Loading,
        TheEnd,
    }

    /**
     * Rows already bound keep their old visibility until they are bound again.
     */
    public void setSharkFlag(boolean sharkFlag) {
        this.sharkFlag = sharkFlag;
    }

    public class FooterHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps the last state set so callers can check it. It starts as Normal, but the views are
         * not touched until setStatus is first called.
         */
        public FooterState status = FooterState.Normal;
        View mLoadingViewstubstub;
        View mEndViewstub;

        public FooterHolder(View itemView) {
            super(itemView);
            mLoadingViewstubstub = (View) itemView.findViewById(R.id.glistview_footer_content_rel);
            mEndViewstub = (View) itemView.findViewById(R.id.glistview_footer_nomore_rel);

        }

        public void setStatus(FooterState status) {
            this.status = status;
            // Every case first clears both panels, so at most one is visible afterwards.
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
            // The null checks let the footer work even if its layout lacks either panel id.
            if (mLoadingViewstubstub != null) {
                mLoadingViewstubstub.setVisibility(View.GONE);
            }
            if (mEndViewstub != null) {
                mEndViewstub.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every callback gets the adapter position and the row's bean, so the listener can update the
     * bean and rebind that single position.
     */
    public interface OnItemClickLisenter {

        /**
         * zanType is 1 from a double tap and from a like tap on a work not yet liked. It is 0 from
         * a like tap on a work already liked.
         */
        void zan(int zanType, int position, HomeBean.OpusBean opusBean);

        void awkward(int position, HomeBean.OpusBean opusBean);

        void comm(int position, HomeBean.OpusBean opusBean);

        void share(int position, HomeBean.OpusBean opusBean);

        void longPress(int position, HomeBean.OpusBean opusBean);

        void join(int position, HomeBean.OpusBean opusBean);

        void guanzhu(int position, HomeBean.OpusBean opusBean);

        /**
         * Called by both a single tap on the heart view and a tap on the play icon, so the
         * listener decides whether to pause or resume.
         */
        void pasueOrStart(int position, HomeBean.OpusBean opusBean);
        /**
         * 默认播放第几个视频主视频和联作视频
         * @param position
         * @param videoMain
         * @param videoJoin
         */
        void playFirst(int position, PLVideoTextureView videoMain, PLVideoTextureView videoJoin);
    }

}
