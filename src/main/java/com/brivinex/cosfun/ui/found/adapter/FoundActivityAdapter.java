/*
 * Binds each ActivityListBean into a feed card with a "#"-prefixed title, a relative or month-day
 * publish time, a read marker, a prize badge, a cover image and a strip of up to three video
 * thumbnails. The thumbnails are inflated fresh on every bind and added to the card's
 * LinearLayout. Tapping one hands the item's video list and the tapped index to the FoundVideoPlay
 * given to the constructor. The context is used for resources, inflation and Glide loads.
 */
package com.brivinex.cosfun.ui.found.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.ActivityListBean;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.ui.found.FoundVideoPlay;
import com.brivinex.cosfun.utils.TimeUtils;

import java.text.ParseException;
import java.util.List;

/**
 * @description： 发现活动adapter
 */
public class FoundActivityAdapter extends BaseQuickAdapter<ActivityListBean, BaseViewHolder> {

    private Context mContext;
    private FoundVideoPlay mFoundVideoPlay;

    public FoundActivityAdapter(Context context, FoundVideoPlay foundVideoPlay) {
        super(R.layout.cosfun_found_item_adapter);
        mContext = context;
        mFoundVideoPlay = foundVideoPlay;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final ActivityListBean item) {
        helper.setText(R.id.found_item_name_tv, "#" + item.getActivityTitle());

        // Both flags start false, so a ParseException from either check falls through to the
        // month-day branch; if the first call throws, the yesterday check is never reached.
        boolean today = false;
        boolean yesterday = false;
        try {
            today = TimeUtils.IsToday(TimeUtils.formatDateTime(item.getPushTime()));
            yesterday = TimeUtils.IsYesterday(TimeUtils.formatDateTime(item.getPushTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (today) {
            helper.setText(R.id.found_item_time_tv, mContext.getResources().getString(R.string.today));
        } else if (yesterday) {
            helper.setText(R.id.found_item_time_tv, mContext.getResources().getString(R.string.yesterday));
        } else {
            helper.setText(R.id.found_item_time_tv, TimeUtils.formatDateTimeMD(item.getPushTime()));
        }


        // "1" hides the read marker and "2" shows it; any other value, including null, leaves the
        // visibility the recycled view already had.
        if ("1".equals(item.getIsRead())) {
            helper.getView(R.id.read_view).setVisibility(View.GONE);
        } else if ("2".equals(item.getIsRead())) {
            helper.getView(R.id.read_view).setVisibility(View.VISIBLE);
        }

        final TextView mFoundCountTv = helper.getView(R.id.found_count_tv);


        if (item.getPrizeActivity()) {
            helper.getView(R.id.found_item_prize_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.found_item_prize_iv).setVisibility(View.GONE);
        }


        ImageView imageView = helper.getView(R.id.found_cover_iv);
        Glide.with(mContext).load(
                item.getCoverImg())
                .into(imageView);
        final LinearLayout mFoundItemLi = helper.getView(R.id.found_item_li);
        // Rows are recycled, so earlier thumbnails must be cleared or each rebind would append
        // another set.
        mFoundItemLi.removeAllViews();
        // With no videos the count label is hidden and the method returns before any thumbnail is
        // built, leaving the strip empty.
        if (item.getVideoList() == null || item.getVideoList().size() == 0) {
            mFoundCountTv.setVisibility(View.GONE);
            return;
        }
        // The thumbnail count is capped at three: five videos give 3 and two videos give 2.
        int index = 0;
        if (item.getVideoList().size() > 3) {
            index = 3;
        } else {
            index = item.getVideoList().size();
        }
        // The join count is shown only when the list has exactly three videos; with two or with
        // five it is hidden.
        if (item.getVideoList().size() == 3) {
            mFoundCountTv.setVisibility(View.VISIBLE);
            mFoundCountTv.setText(item.getActiveCount() + mContext.getResources().getString(R.string.join));
        } else {
            mFoundCountTv.setVisibility(View.GONE);
        }
        for (int i = 0; i < index; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_found_video, null);

            final ImageView mFoundVideoIv = view.findViewById(R.id.found_video_iv);
            final ImageView mItemPlayIv = view.findViewById(R.id.item_play_iv);
            final TextView mItemNumTv = view.findViewById(R.id.item_num_tv);
            // The hidden number view stores the loop index, so the thumbnails carry "0", "1" and
            // "2"; both click listeners read it back and pass it on as the position string.
            mItemNumTv.setText(String.valueOf(i));
            mFoundVideoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicks(item.getVideoList(), mItemNumTv.getText().toString());
                }
            });
            mItemPlayIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicks(item.getVideoList(), mItemNumTv.getText().toString());
                }
            });


            String mGifUrl = item.getVideoList().get(i).getVideoGifUrl();
            String mCverUrl = item.getVideoList().get(i).getVideoCverUrl();
            // A non-empty GIF URL wins over the cover URL; when both are null or empty nothing is
            // loaded and the freshly inflated image view keeps what its layout shows.
            if (mGifUrl != null && !TextUtils.isEmpty(mGifUrl)) {
                RequestOptions options = new RequestOptions();
                options.error(R.drawable.pic_in_pin_empty);
                options.placeholder(R.drawable.pic_in_pin_empty);
                Glide.with(mContext).applyDefaultRequestOptions(options).load(mGifUrl).into(mFoundVideoIv);
            } else if (mCverUrl != null && !TextUtils.isEmpty(mCverUrl)) {
                RequestOptions options = new RequestOptions();
                options.error(R.drawable.pic_in_pin_empty);
                options.placeholder(R.drawable.pic_in_pin_empty);
                Glide.with(mContext).applyDefaultRequestOptions(options).load(mCverUrl).into(mFoundVideoIv);
            }

            mFoundItemLi.addView(view);
        }

    }

    /**
     * The list passed on is the item's whole video list, not only the up to three thumbnails
     * shown.
     */
    void onClicks(List<OpusBean> list, String position) {
        mFoundVideoPlay.canPlayListener(list, position);
    }
}
