package com.brivinex.cosfun.widget.dialog.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.VideoSectionBean;

/**
 * Cards of the section gallery: each section's thumbnail (or the add-section picture while it
 * has no video) with its number, counted from 1. It uses the section card layout of
 * CardPagerAdapter.
 */
public class VideoSliceSelectAdapter extends BaseQuickAdapter<VideoSectionBean, BaseViewHolder> {

    public VideoSliceSelectAdapter() {
        // The layout must hold tv_number and iv_video_cover. Data is given later through the
        // adapter.
        super(R.layout.adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSectionBean item) {
        // Same numbering as the order list, so a section carries the same number in both.
        helper.setText(R.id.tv_number, String.valueOf(helper.getAdapterPosition() - getHeaderLayoutCount() + 1));
        ImageView cover = helper.getView(R.id.iv_video_cover);
        VideoOrderAdapter.loadSectionCover(mContext, cover, item);
    }
}
