/*
 * Feeds a ListView with one row per AttentRecommendbean. Inflated rows are reused through a
 * ViewHolder stored in the row's tag, so each getView call only rebinds the avatar, the name and
 * the relation label. The constructor keeps the caller's list itself, so later changes to it
 * appear once the owner calls notifyDataSetChanged.
 */
package com.brivinex.cosfun.ui.focus.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.AttentRecommendbean;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ListView rows of users for the attention page: avatar, name and the follow relation.
 */
public class AttentionAdapter extends BaseAdapter {

    private Context mContext;
    private Activity mActivity;
    private List<AttentRecommendbean> mList;

    /**
     * @param list the users to show; null starts with an empty list
     */
    public AttentionAdapter(Context context, Activity activity, List<AttentRecommendbean> list) {
        mContext = context;
        mActivity = activity;
        mList = list == null ? new ArrayList<AttentRecommendbean>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public AttentRecommendbean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes when rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row. One is inflated without being
        // attached, since the ListView attaches it, and its three child views are cached in the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.attention_item, parent, false);
            holder = new ViewHolder();
            holder.head = convertView.findViewById(R.id.attention_item_img);
            holder.name = convertView.findViewById(R.id.attention_item_name);
            holder.attention = convertView.findViewById(R.id.attention_item_attention);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AttentRecommendbean item = getItem(position);
        // The Glide load is tied to the activity, so it follows that activity's lifecycle. An
        // empty or null avatar URL skips the load.
        if (!TextUtils.isEmpty(item.profileAvatar)) {
            Glide.with(mActivity).load(item.profileAvatar).into(holder.head);
        }
        holder.name.setText(item.profileName);
        // -1 no relation shown, 0 not followed, 1 followed, 2 following each other
        switch (item.isAttention) {
            case 0:
                holder.attention.setText("关注");
                break;
            case 1:
                holder.attention.setText("已关注");
                break;
            case 2:
                holder.attention.setText("互相关注");
                break;
            // Any other value, -1 included, blanks the label so a recycled row does not keep the
            // previous user's relation text.
            default:
                holder.attention.setText("");
                break;
        }
        return convertView;
    }

    private static class ViewHolder {
        CircleImageView head;
        TextView name;
        TextView attention;
    }
}
