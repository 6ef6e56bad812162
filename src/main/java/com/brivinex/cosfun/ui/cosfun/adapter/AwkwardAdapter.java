/*
 * Binds a list of videos to rows that each hold a video player and a cover image. onBindViewHolder
 * gives each row's player its source URL and cover. When the first row is bound, it hands that
 * row's player to OnItemClickLisenter.playFirst so the caller can start playback. Playback is left
 * to the caller, and the adapter only prepares the players.
 */
package com.brivinex.cosfun.ui.cosfun.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.AwkwardBean;
import com.brivinex.cosfun.helper.DialogHelper;

import java.util.List;

public class AwkwardAdapter extends RecyclerView.Adapter<AwkwardAdapter.ViewHolder> {

    Activity mContext = null;
    List<AwkwardBean.Awkward> videoList = null;
    OnItemClickLisenter onItemClickLisenter = null;
    private final Dialog loadingDialog;
    private boolean sharkFlag = true;



    public AwkwardAdapter(Activity mContext, List<AwkwardBean.Awkward> videoList,OnItemClickLisenter onItemClickLisenter) {
        super();
        this.mContext = mContext;
        this.videoList = videoList;
        this.loadingDialog = DialogHelper.getLoadingDialog(mContext);
        this.onItemClickLisenter = onItemClickLisenter;
    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.awkward_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The aspect ratio, source and cover are set on every bind, so a recycled player is
        // pointed at the new row's video.
        holder.videoMian.setDisplayAspectRatio(1);
        holder.videoMian.setVideoPath(videoList.get(position).getVideoUrl());
        Glide.with(mContext).load(videoList.get(position).getVideoCverUrl()).into(holder.video_cover);
        holder.videoMian.setCoverView(holder.video_cover);
        // This fires on every bind of position 0, including when the first row is bound again
        // after scrolling back. The second player argument is always null here.
        if(position==0&&onItemClickLisenter!=null){
            onItemClickLisenter.playFirst(position,holder.videoMian, null);
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return videoList == null ? 0 : videoList.size();
    }


    public void setSharkFlag(boolean sharkFlag) {
        this.sharkFlag = sharkFlag;
    }


    public interface OnItemClickLisenter {
        void playFirst( int position, PLVideoTextureView mainVideo, PLVideoTextureView secondVideo);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        PLVideoTextureView videoMian;//横排视频
        ImageView img_play;//播放
        RelativeLayout rootView;//内容整体背景


        ImageView video_cover;


        public ViewHolder(View itemView) {
            super(itemView);

            video_cover = itemView.findViewById(R.id.awkward_item_view_video_cover);
            videoMian = (PLVideoTextureView) itemView.findViewById(R.id.awkward_item_view_video_main);
            img_play = (ImageView) itemView.findViewById(R.id.awkward_item_view_play);
            rootView = (RelativeLayout) itemView.findViewById(R.id.awkward_item_view_root_view);
        }
    }
}
