/*
 * Binds each VideoBean to the item_video_play_adapter layout by loading its cover URL into the
 * cover ImageView through ImageUtils; no other field of the item is displayed.
 */
package com.brivinex.cosfun.ui.message.geneal;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.VideoBean;
import com.brivinex.cosfun.utils.ImageUtils;

/**
 * Describe:短视频列表的适配器
 */
public class PlayVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public PlayVideoAdapter() {
        super(R.layout.item_video_play_adapter);
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        ImageView videoCover = helper.getView(R.id.iv_video_cover);
        //视频封面
        ImageUtils.LoadImage(mContext,item.getVideoCverUrl(), videoCover);
    }
}
