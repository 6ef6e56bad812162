/*
 * Feeds a RecyclerView of video rows from a list of RecommentBean items, one play_item_view layout
 * per row. Each bind gives the row's two PLVideoTextureView players the same video URL and a cover
 * image that Glide loads from the bean's picture address. Taps on the row's like, comment, share
 * and awkward views are passed to the ObserverManager singleton as an event code plus the bound
 * position and 0, so whatever is registered there decides what follows. The loading dialog is
 * built once in the constructor and kept for the adapter's lifetime.
 */
package com.brivinex.cosfun.ui.cosfun.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.RecommentBean;
import com.brivinex.cosfun.helper.DialogHelper;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverListener;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.zan.LikeView;

import java.util.ArrayList;
import java.util.List;

public class PlayAdapter extends RecyclerView.Adapter<PlayAdapter.ViewHolder> {
    /**
     * Activity used to create the cover ImageViews, as the Glide context, and to build the loading
     * dialog.
     */
    Activity mContext = null;
    /**
     * Backing rows for the list; it starts empty in the constructor, and getItemCount still guards
     * against it being null.
     */
    ArrayList<RecommentBean> videoList = null;
    //弹框
    private final Dialog loadingDialog;
    private List<String> url=new ArrayList<>();
    private ArrayList<String> urlPath=new ArrayList<>();

    /**
     * The dialog is created here once, so every row's click handler shares one instance instead of
     * building one per tap.
     */
    public PlayAdapter(Activity mContext) {
        this.mContext = mContext;
        this.videoList = new ArrayList<>();
        loadingDialog = DialogHelper.getLoadingDialog(mContext);
    }

    @NonNull
    @Override
    public PlayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, while passing parent
        // still lets the layout's root params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_item_view, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Both players get identical settings, so the main and second views show the same clip
        // with the same aspect setting.
        holder.videoMian.setDisplayAspectRatio(1);
        holder.videoSecond.setDisplayAspectRatio(1);
        //设置视频地址，获取封面
        holder.videoMian.setVideoPath(videoList.get(position).getUrl());
        holder.videoSecond.setVideoPath(videoList.get(position).getUrl());
        // Each player gets its own ImageView, and both are loaded from the same getPic() address;
        // new covers are made on every bind.
        ImageView cover1 = new ImageView(mContext);
        Glide.with(mContext).load(videoList.get(position).getPic()).into(cover1);
        holder.videoMian.setCoverView(cover1);
        ImageView cover2 = new ImageView(mContext);
        Glide.with(mContext).load(videoList.get(position).getPic()).into(cover2);
        holder.videoSecond.setCoverView(cover2);

        //设置点击事件
        holder.rl_awkward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url.add("http://media.example/app/video/20180509/7d88dc6d235ad8824d3887854087a850e267a8ea.mp4");
                url.add("http://media.example/video/template/clips/clip_6e60829c-387e-4da7-b0f8-0d2df5cc2ed7.mp4");
                url.add("http://media.example/app/video/20180509/c960e30590f339c3be7e23b98a5307305c22e1f0.mp4");

               for (int i=0;i<url.size();i++){
                   String s = VideoUtils.getIntance().splitVideoName(url.get(i));
                   urlPath.add(VideoUtils.VIDEO_DOWN_FILE + s);
               }
                loadingDialog.show();
            }
        });
        // Reads the LikeView's checked state at click time: unchecked sends EVENT_ZAN_ADD and
        // checked sends EVENT_ZAN_MINUS, each with the position captured when this row was bound.
        holder.likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.likeView.isChecked()) {
                    ObserverManager.getInstance().notifyObserver(ObserverListener.EVENT_ZAN_ADD, position, 0);
                } else {
                    ObserverManager.getInstance().notifyObserver(ObserverListener.EVENT_ZAN_MINUS, position, 0);
                }
            }
        });
        // Comment taps only report EVENT_COMM with the row position to ObserverManager.
        holder.tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObserverManager.getInstance().notifyObserver(ObserverListener.EVENT_COMM, position, 0);
            }
        });
        holder.tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObserverManager.getInstance().notifyObserver(ObserverListener.EVENT_SHARE, position, 0);
            }
        });
        // Reports EVENT_AWKWARD with the row position, in the same way as comment and share.
        holder.rl_awkward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObserverManager.getInstance().notifyObserver(ObserverListener.EVENT_AWKWARD, position, 0);
            }
        });
    }


    /**
     * Looks up each child view once per inflated row, so onBindViewHolder reuses the references
     * instead of calling findViewById on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        PLVideoTextureView videoSecond;
        RelativeLayout rootView;
        PLVideoTextureView videoMian;
        ImageView video_cover;
        ImageView img_play;
        LikeView likeView;
        TextView tv_likeCount, tv_comment, tv_share;
        RelativeLayout rl_awkward;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            video_cover = itemView.findViewById(R.id.play_item_view_video_cover);
            videoMian = itemView.findViewById(R.id.play_item_view_video_main);
            videoSecond = itemView.findViewById(R.id.play_item_view_video_second);
            img_play = itemView.findViewById(R.id.play_item_view_play);
            rootView = itemView.findViewById(R.id.play_item_view_root_view);
            likeView = itemView.findViewById(R.id.play_item_view_like);
            tv_likeCount = itemView.findViewById(R.id.play_item_view_likecount);
            tv_comment = itemView.findViewById(R.id.play_item_view_comment);
            tv_share = itemView.findViewById(R.id.play_item_view_share);
            rl_awkward = itemView.findViewById(R.id.play_item_view_awkward_rel);
        }
    }

    @Override
    public int getItemCount() {
        // The null check keeps the count at 0 if videoList is ever set to null.
        if (videoList == null) {
            return 0;
        } else {
            return videoList.size();
        }
    }
}
