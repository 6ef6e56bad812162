/*
 * Backs an adapter view of report image cells, each sized from the screen width at construction.
 * An ImgBean of type 0 renders as an add tile showing how many other items the list holds out of
 * 4. Any other type loads its path through Glide and shows a delete button. Taps are not handled
 * here: the add tile calls ImgOnClickListener.add and the delete button calls del with the cell
 * position, leaving list edits to the owner.
 */
package com.brivinex.cosfun.ui.cosfun.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.ImgBean;
import com.brivinex.cosfun.utils.AppUtils;

import java.util.List;

public class TipOffsImgAdapter extends BaseAdapter {

    Context mContext = null;
    /**
     * A single shared holder field that every getView call reassigns; it only refers to the cell
     * currently being built.
     */
    ViewHolder viewHolder = null;
    List<ImgBean> list = null;
    Resources rs = null;
    ImgOnClickListener imgOnClickListener = null;

    /**
     * Pixel sizes computed once in the constructor and applied to each newly inflated cell.
     */
    int rel_w = 0;
    int rel_h = 0;
    int img_w = 0;
    int img_h = 0;

    /**
     * Callback the hosting screen implements: add comes from the counter tile, and del comes with
     * the tapped position.
     */
    public interface ImgOnClickListener {
        public void add();

        public void del(int position);
    }

    /**
     * The activity is used only to read the screen size; mContext supplies resources and
     * inflation.
     */
    public TipOffsImgAdapter(Context mContext, Activity activity, List<ImgBean> list, ImgOnClickListener imgOnClickListener) {
        this.mContext = mContext;
        this.list = list;
        this.imgOnClickListener = imgOnClickListener;
        this.rs = mContext.getResources();

        // Four cells share the screen width after five dp_15 gaps. For example, with a width of
        // 1080 px and dp_15 of 45 px, 1080 - 225 = 855, which is cast and then integer-divided by
        // 4 to give 213. Cells are square.
        rel_w = (int) (AppUtils.getScreenWidthAndHeight(activity)[0] - 5 * rs.getDimension(R.dimen.dp_15)) / 4;
        rel_h = rel_w;
        // The image is inset by dp_10 inside the cell; with dp_10 at 30 px that gives 213 - 30 =
        // 183 px, also square.
        img_w = (int) (rel_w - rs.getDimension(R.dimen.dp_10));
        img_h = img_w;

        Log.e("test", "rel_w=" + rel_w);
        Log.e("test", "rel_h=" + rel_h);
        Log.e("test", "img_w=" + img_w);
        Log.e("test", "img_h=" + img_h);
    }

    @Override
    public int getCount() {
        int count = 0;
        if (list == null) {
            count = 0;
        } else {
            count = list.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the ImgBean, so callers wanting the bean must
        // index list directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Sizes are set only when a cell is first inflated; recycled views keep the layout params
        // already applied to them.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tip_offs_img_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.rel = (RelativeLayout) convertView.findViewById(R.id.tip_offs_img_item_rel);
            viewHolder.close_img = (ImageView) convertView.findViewById(R.id.del);
            viewHolder.count_tv = (TextView) convertView.findViewById(R.id.tv);
            viewHolder.img_img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.lin = (LinearLayout) convertView.findViewById(R.id.tip_offs_img_item_lin);

            viewHolder.rel.getLayoutParams().width = rel_w;
            viewHolder.rel.getLayoutParams().height = rel_h;
            viewHolder.img_img.getLayoutParams().width = img_w;
            viewHolder.img_img.getLayoutParams().height = img_h;
            viewHolder.lin.getLayoutParams().width = img_w;
            viewHolder.lin.getLayoutParams().height = img_h;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are reattached on every call, even for recycled views, so the captured
        // position matches the row the cell now shows.
        viewHolder.close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgOnClickListener != null)
                    imgOnClickListener.del(position);
            }
        });
        viewHolder.count_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgOnClickListener != null)
                    imgOnClickListener.add();
            }
        });

        // Type 0 marks the add tile, and its counter leaves that tile out: three items including
        // one add tile show 2/4.
        if (list.get(position).getType() == 0) {
            viewHolder.count_tv.setText((getCount() - 1) + "/4");
            viewHolder.count_tv.setVisibility(View.VISIBLE);
            viewHolder.close_img.setVisibility(View.INVISIBLE);
            viewHolder.img_img.setVisibility(View.INVISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps each hidden child's space, so both kinds of cell
            // lay out at the same size.
            viewHolder.count_tv.setText("");
            viewHolder.count_tv.setVisibility(View.INVISIBLE);
            viewHolder.close_img.setVisibility(View.VISIBLE);
            viewHolder.img_img.setVisibility(View.VISIBLE);
            // Glide loads the bean's path into the sized image view; recycled cells are loaded
            // again on each call.
            Glide.with(mContext)
                    .load(list.get(position).getPath())
                    .into(viewHolder.img_img);
        }

        return convertView;
    }

    public class ViewHolder {
        ImageView close_img;
        TextView count_tv;
        ImageView img_img;
        RelativeLayout rel;
        LinearLayout lin;
    }
}
