package com.brivinex.cosfun.widget.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.VideoSectionBean;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the section order list: number, thumbnail and length of each recorded section. The
 * list given is used as it is, so dragging a row reorders the caller's list.
 */
public class VideoOrderAdapter extends BaseItemDraggableAdapter<VideoSectionBean, BaseViewHolder> {

    public VideoOrderAdapter(List<VideoSectionBean> data) {
        // The item_video_order layout must hold tv_number, tv_time and ImageThumbnail.
        super(R.layout.item_video_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSectionBean item) {
        // Numbers count from 1 and skip header rows. With one header, the first section is at
        // adapter position 1 and shows 1.
        helper.setText(R.id.tv_number, String.valueOf(helper.getAdapterPosition() - getHeaderLayoutCount() + 1));
        // Spans are in milliseconds; 2500 shows as 2.5s.
        helper.setText(R.id.tv_time, String.format(Locale.US, "%.1fs", item.getSectionVideoSpan() / 1000f));
        ImageView thumbnail = helper.getView(R.id.ImageThumbnail);
        loadSectionCover(mContext, thumbnail, item);
    }

    /**
     * Shows the section's saved cover, else a frame of its video file, else (no video recorded
     * yet) the add-section picture.
     */
    static void loadSectionCover(Context context, ImageView imageView, VideoSectionBean item) {
        // A saved cover wins over the video file. The video file is used only when no cover is
        // set.
        if (!TextUtils.isEmpty(item.getUrlCover())) {
            Glide.with(context).load(item.getUrlCover()).into(imageView);
        } else if (!TextUtils.isEmpty(item.getSectionVideoUrl())) {
            Glide.with(context).load(item.getSectionVideoUrl()).into(imageView);
        } else {
            // Clearing cancels a load still pending for a recycled row, so that load cannot later
            // replace the placeholder.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.add_fragment);
        }
    }
}
