/*
 * Binds one music entry per row: cover image, name and description. The check icon and the
 * highlight view are shown only for the entry whose select flag is set.
 */
package com.brivinex.cosfun.ui.costar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.VideoMusicBean;
import com.brivinex.cosfun.utils.ImageUtils;

public class VideoMusicAdapter extends BaseQuickAdapter<VideoMusicBean, BaseViewHolder> {


    public VideoMusicAdapter() {
        super(R.layout.item_adapter_video_music);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMusicBean item) {
        ImageView pic = helper.getView(R.id.iv_music_pic);
        TextView name = helper.getView(R.id.tv_music_name);
        TextView des = helper.getView(R.id.tv_music_des);
        TextView bg = helper.getView(R.id.tv_music_bg);
        ImageView select = helper.getView(R.id.iv_select);

        // Passes the cover URL, the target view and music_list_pic to ImageUtils.LoadImage.
        ImageUtils.LoadImage(mContext,item.getMusicImg(),pic,R.drawable.music_list_pic);

        name.setText(item.getMusicName());
        des.setText(item.getDescription());

        if (item.isSelect()){
            select.setVisibility(View.VISIBLE);
            bg.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the row layout the same whether or not the row is
            // selected.
            select.setVisibility(View.INVISIBLE);
            bg.setVisibility(View.INVISIBLE);
        }
    }
}
