/*
 * Builds one ViewPager page for each entry in a list of video paths, where a null entry stands for
 * an empty slot. Each page shows the video's thumbnail or an add tile, plus its 1-based number. A
 * click stores the page's position in the shared VideoUtils instance. An empty slot is then handed
 * to the registered listener, while a video opens BeforeFilmActivity with its path and then
 * notifies the listener. setList reloads the paths from VideoUtils.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.ui.costar.BeforeFilmActivity;
import com.brivinex.cosfun.utils.VideoUtils;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter {
    private List<String> list = new ArrayList<>();
    private Activity context;
    /**
     * Optional; while unset, clicks on empty slots do nothing, but video clicks still open the
     * preview.
     */
    private OnSliceSelectVideo onSliceSelectVideo;

    /**
     * Both callbacks fire only after the clicked position has been stored in VideoUtils.
     */
    public interface OnSliceSelectVideo {
        void clickVideoItem();

        void clickNoVideoItem();
    }

    public CardPagerAdapter(List<String> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, which is what instantiateItem returns.
        return view == object;
    }


    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.adapter, null);
        final ImageView videoCover = (ImageView) view.findViewById(R.id.iv_video_cover);
        // Zero specs mean UNSPECIFIED, so this yields the image view's layout-defined size before
        // the view is attached, and that size becomes the thumbnail's target size.
        videoCover.measure(0, 0);
        int height = videoCover.getMeasuredHeight();
        int width = videoCover.getMeasuredWidth();
        TextView mTvNumber = (TextView) view.findViewById(R.id.tv_number);
        if (null != list.get(position)) {//如果有视频显示视频的图片，否则显示add框
            // The tag records the page kind, so the click handler branches on it without reading
            // the list again.
            view.setTag("preView");
            Bitmap bitmap = getVideoThumbnail(height, width, list.get(position));
            videoCover.setImageBitmap(bitmap);
        } else {
            view.setTag("shoot");
            videoCover.setImageDrawable(context.getResources().getDrawable(R.drawable.add_fragment));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals((String) view.getTag(), "shoot")) {
                    if (null != onSliceSelectVideo) {
                        VideoUtils.getIntance().setCurremtPosition(position);
                        onSliceSelectVideo.clickNoVideoItem();
                    }
                } else {
                    VideoUtils.getIntance().setCurremtPosition(position);
                    Intent intent = new Intent(context, BeforeFilmActivity.class);
                    intent.putExtra("videoPath", list.get(position));
                    // The result comes back to the hosting activity under request code 10000.
                    context.startActivityForResult(intent, 10000);
                    context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down);
                    if (null != onSliceSelectVideo) {
                        onSliceSelectVideo.clickVideoItem();
                    }
                }
            }
        });

        // Numbers are 1-based, so position 0 reads "1".
        mTvNumber.setText(position + 1 + "");
        container.addView(view);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the base class default, so pages carry no title.
        return super.getPageTitle(position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public void setOnSliceSelectVideo(OnSliceSelectVideo onSliceSelectVideo) {
        this.onSliceSelectVideo = onSliceSelectVideo;
    }

    /**
     * Replaces the backing list with the shared path list, and getCount follows the new list's
     * size.
     */
    public void setList() {
        this.list = VideoUtils.getIntance().getVideoPathList();
    }

    /**
     * Decodes a frame from the file, then scales and center-crops it to with by heght; returns
     * null when no frame can be read.
     */
    private Bitmap getVideoThumbnail(int heght, int with, String videoPath) {
        Bitmap bitmap = null;
        // kind 2: full screen thumbnail; option 2: recycle the input bitmap
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 2);
        if (null != bitmap) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, with, heght, 2);
        }
        return bitmap;
    }


}
