/*
 * Binds each PlayListBean to a feed row. Each row shows text counters, a praise icon, a follow
 * button driven by relationType, and a nested four-column grid of at most four videos. Row clicks
 * on more, film, great and share are forwarded to an optional OnAdapterFunctionListener. The
 * follow button also calls the PlayPresenter to follow or unfollow. A header tap opens
 * HomeMineFragment through TerminalActivity, and a tap on a grid video starts PlayActivity for
 * this item.
 */
package com.brivinex.cosfun.ui.message.geneal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.bean.VideoBean;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.message.geneal.presenter.PlayPresenter;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.dialog.BottomListDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PlayAdapter extends BaseQuickAdapter<PlayBean.PlayListBean, BaseViewHolder> {
    /**
     * Scratch buffer reused by every convert call; it is cleared at the start of each bind before
     * being filled with that row's videos.
     */
    private List<VideoBean> list = new ArrayList<>();
    /**
     * Receives the follow and unfollow calls made when the follow button is tapped.
     */
    private final PlayPresenter presenter;

    public PlayAdapter(PlayPresenter presenter) {
        super(R.layout.item_play_adapter);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayBean.PlayListBean item) {
        CircleImageView headerView = helper.getView(R.id.iv_header);
        TextView name = helper.getView(R.id.tv_name);
        TextView operator = helper.getView(R.id.tv_operator);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView greatNum = helper.getView(R.id.tv_great_num);
        TextView videoNum = helper.getView(R.id.tv_video_count);
        TextView commentNum = helper.getView(R.id.tv_comment_num);
        TextView shareNum = helper.getView(R.id.tv_share_num);
        ImageView ivGreat = helper.getView(R.id.iv_great);
        ImageView moreIcon = helper.getView(R.id.iv_more);
        ImageView iv_header = helper.getView(R.id.iv_header);
        ImageUtils.LoadImage(mContext,item.getImage(),headerView);
        setText(name,item.getNickName());
        setText(operator,item.getOperatorLabel());
        setText(tvContent,item.getContent());
        setText(greatNum,item.getPraiseCount());
        setText(commentNum,item.getCommentCount());
        setText(shareNum,item.getForwardCount());
        // The video count is compared as a string, so only exactly "0" hides the label; a null or
        // any other value, e.g. "3", shows the label with that count.
        if (TextUtils.equals(item.getVideoCount(), "0")){
            videoNum.setVisibility(View.GONE);
        }else {
            videoNum.setVisibility(View.VISIBLE);
            setText(videoNum,"翻拍视频 "+item.getVideoCount()+"个");
        }

        ImageUtils.LoadImage(mContext,item.getImage(),headerView);
        // A praiseStatus of 0 selects the plain icon; any other value selects the pink one.
        if (item.getPraiseStatus()==0){
            ivGreat.setImageDrawable(mContext.getResources().getDrawable(R.drawable.great_icon));
        }else {
            ivGreat.setImageDrawable(mContext.getResources().getDrawable(R.drawable.great_pink_icon));
        }
        // Each bind creates a fresh grid adapter with four columns and refresh turned off, so no
        // grid state carries over from a recycled row.
        MyRecycleView mRv = helper.getView(R.id.rv_video);
        mRv.isCanRefresh(false);
        mRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        PlayVideoAdapter playVideoAdapter = new PlayVideoAdapter();
        mRv.setAdapter(playVideoAdapter);
        List<VideoBean> data = item.getVideoInfos().getData();
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<VideoBean>();
        }
        // Caps the grid at four videos: with 7 entries only indices 0 to 3 are copied, with 3
        // entries all three are added.
        if (data.size() > 4) {
            for (int i = 0; i < 4; i++) {
                list.add(data.get(i));
            }
        } else {
            list.addAll(data);
        }
        playVideoAdapter.addData(list);

        helper.getView(R.id.rl_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdapterFunctionListener != null){
                    onAdapterFunctionListener.onMoreClick(item);
                }
            }
        });
        RelativeLayout rl_guan_zhu = helper.getView(R.id.rl_guan_zhu);
        TextView tv_play_guan_zhu = helper.getView(R.id.tv_play_guan_zhu);
        //关注
        int relationType = item.getRelationType();
        // Made visible first so a row recycled from a relationType -1 item does not stay hidden;
        // 0, 1 and 2 set the button text, and -1 hides it while keeping its space.
        rl_guan_zhu.setVisibility(View.VISIBLE);
        if( relationType== 0){
            tv_play_guan_zhu.setText("关注");
        }else if(relationType == 1){
            tv_play_guan_zhu.setText("已关注");
        }else if (relationType == 2){
            tv_play_guan_zhu.setText("互相关注");
        } else if (relationType == -1){
            rl_guan_zhu.setVisibility(View.INVISIBLE);
        }

        rl_guan_zhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // relationType is the value captured at bind time and is not updated here, so the
                // new label only lasts until the row is bound again. 0 follows; 1 and 2 unfollow.
                // The profile id is turned into a string by concatenation before reaching the
                // presenter.
                if( relationType== 0){
                    tv_play_guan_zhu.setText("已关注");
                    presenter.loginFollowFans(item.getProfileId()+"");
                }else if(relationType == 1){
                    tv_play_guan_zhu.setText("关注");
                    presenter.loginNoFollow(item.getProfileId()+"");
                }else if (relationType == 2){
                    tv_play_guan_zhu.setText("关注");
                    presenter.loginNoFollow(item.getProfileId()+"");
                } else if (relationType == -1){
                    tv_play_guan_zhu.setText("自己");
                    presenter.loginNoFollow(item.getProfileId()+"");
                }else if (relationType == -1){
                    rl_guan_zhu.setVisibility(View.INVISIBLE);
                }
                // The listener is told after the presenter call and the label change have already
                // happened.
                if (onAdapterFunctionListener != null){
                    onAdapterFunctionListener.onAttentionClick(item);
                }
            }
        });

        helper.getView(R.id.iv_film_drama).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdapterFunctionListener != null){
                    onAdapterFunctionListener.onFilmDrawClick(item);
                }
            }
        });
        helper.getView(R.id.ll_great).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdapterFunctionListener != null){
                    onAdapterFunctionListener.onGreatClick(item,ivGreat,greatNum);
                }
            }
        });

        helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdapterFunctionListener != null){
                    onAdapterFunctionListener.onShareClick(item,shareNum);
                }
            }
        });
        BottomListDialog dialog = new BottomListDialog(mContext);
        List<String> moreList = new ArrayList<>();
        moreList.add("举报");
        moreList.add("不喜欢");
        moreList.add("删除");
        dialog.setList(moreList);

        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A relationType of -1 sends tag 0 and any other value sends tag 1. For example,
                // relationType 2 with profileId 57 passes tag 1 and user_id 57 to
                // HomeMineFragment.
                int tag = 1;
                if (item.getRelationType()==-1){
                    tag = 0;
                }else{
                    tag = 1;
                }
                int profileId = item.getProfileId();
                Bundle bundle = new Bundle();
                bundle.putInt("tag",tag);
                bundle.putInt("user_id",profileId);


                TerminalActivity.showFragment(mContext, HomeMineFragment.class,bundle);



            }
        });
        playVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The extras carry type 1, the item's id and the tapped position within the grid,
                // which is 0 to 3 because the grid holds at most four videos.
                Intent intent = new Intent(mContext,PlayActivity.class);

                intent.putExtra("type",1);
                intent.putExtra("id",item.getId());
                intent.putExtra("position",position);

                mContext.startActivity(intent);

            }
        });


    }

    /**
     * Empty or null strings clear the text, so a recycled row does not show the previous values.
     */
    public void setText(TextView textView,String string) {
        if (textView != null)
            textView.setText(string);
    }

    /**
     * Optional; every click handler checks it for null, so rows still bind and the follow toggle
     * still reaches the presenter when it is unset.
     */
    private OnAdapterFunctionListener onAdapterFunctionListener;

    public void setOnAdapterFunctionListener(OnAdapterFunctionListener onAdapterFunctionListener) {
        this.onAdapterFunctionListener = onAdapterFunctionListener;
    }

    /**
     * Callbacks receive the row's bean. The great and share callbacks also receive that row's
     * views, so the implementer can update the icon and counts in place without rebinding.
     */
    public interface OnAdapterFunctionListener {
        //分享
        void onShareClick(PlayBean.PlayListBean data,TextView shareNum);
        //点赞
        void onGreatClick(PlayBean.PlayListBean data, ImageView greatIcon, TextView greatCount);
        //评论
        void onCommentClick(PlayBean.PlayListBean data);
        //关注
        void onAttentionClick(PlayBean.PlayListBean data);
        //三个点击
        void onMoreClick(PlayBean.PlayListBean data);
        //翻拍
        void onFilmDrawClick(PlayBean.PlayListBean data);
    }

}
