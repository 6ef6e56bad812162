/*
 * Renders chat messages in two layouts. Messages whose sender id differs from the profile_id
 * stored in SPUtils use the left layout, and the user's own messages use the right one.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills in the avatar, time and text and makes the avatar open HomeMineFragment.
 */
package com.brivinex.cosfun.ui.message.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.ChatBean;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.SPUtils;
import com.brivinex.cosfun.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.List;

/**
 * 同一界面显示两个布局分别存在两个不同的holder
 */

public class ChatManyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LEFT_TYPE = 1;
    public static final int RIGHT_TYPE = 2;
    Context context;

    /**
     * Not copied: the caller's list is read directly at bind time and at click time, so the
     * owner's changes appear after a notify call.
     */
    List<ChatBean.ListBean> mList;
    private static final String TAG = "ChatManyAdapter";

    public ChatManyAdapter(Context context, List<ChatBean.ListBean> mList) {
        this.context = context;
        this.mList = mList;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(context);
        View view;
        RecyclerView.ViewHolder holder;
        // Any type other than LEFT_TYPE falls through to the right layout.
        if (viewType == LEFT_TYPE) {
            view = from.inflate(R.layout.item_left_chat, parent, false);
            holder = new LeftHolder(view);
        } else {
            view = from.inflate(R.layout.item_right_chat, parent, false);
            holder = new RightHolder(view);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LeftHolder) {
            ImageUtils.LoadImage(context, mList.get(position).getSource().getImage(), ((LeftHolder) holder).lIv);

            // A ParseException leaves today false, so the full date-time text is shown.
            boolean today=false;
            try {
                today = TimeUtils.IsToday(TimeUtils.formatDateTime(mList.get(position).getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Today's messages show the hour and minute only; older ones show the full
            // formatDateTime string.
            if(today){
                ((LeftHolder) holder).lTime.setText(TimeUtils.formatDateTimeHM(mList.get(position).getCreateTime()));
            }else {
            ((LeftHolder) holder).lTime.setText(TimeUtils.formatDateTime(mList.get(position).getCreateTime()));}
            ((LeftHolder) holder).lContent.setText(mList.get(position).getContent());
            ((LeftHolder) holder).lIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The left avatar opens the sender's page with tag 4, the sender id, and the
                    // message id as a string under the key worjId. All are read from mList at
                    // click time using the bound position.
                    int tag = 4;
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", tag);
                    bundle.putInt("user_id", mList.get(position).getSource().getId());
                    bundle.putString("worjId", mList.get(position).getId() + "");
                    TerminalActivity.showFragment(context, HomeMineFragment.class, bundle);
                }
            });
        } else {
            ImageUtils.LoadImage(context, mList.get(position).getSource().getImage(), ((RightHolder) holder).rIv);

            boolean today=false;
            try {
                today = TimeUtils.IsToday(TimeUtils.formatDateTime(mList.get(position).getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(today){
                ((RightHolder) holder).rTime.setText(TimeUtils.formatDateTimeHM(mList.get(position).getCreateTime()));
            }else {
                ((RightHolder) holder).rTime.setText(TimeUtils.formatDateTime(mList.get(position).getCreateTime()));
            }
            ((RightHolder) holder).rContent.setText(mList.get(position).getContent());
            ((RightHolder) holder).rIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user's own avatar passes only user_id, without the tag or message id
                    // that the left side sends.
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_id", mList.get(position).getSource().getId());
                    TerminalActivity.showFragment(context, HomeMineFragment.class, bundle);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        int sourceId = mList.get(position).getSource().getId();
        // Example: with profile_id 7 stored, a message from source 7 is RIGHT_TYPE and one from
        // source 12 is LEFT_TYPE.
        int id = SPUtils.init().getInt("profile_id");
        if (sourceId != id) {

            return LEFT_TYPE;
        } else {
            return RIGHT_TYPE;
        }
    }

    private class LeftHolder extends RecyclerView.ViewHolder {
        TextView lTime;
        TextView lContent;
        CircleImageView lIv;

        public LeftHolder(View itemView) {
            super(itemView);
            // These ids must exist in item_left_chat; otherwise findViewById returns null and
            // binding fails on first use.
            lTime = itemView.findViewById(R.id.tv_left_chat_time);
            lContent = itemView.findViewById(R.id.tv_left_chat_content);
            lIv = itemView.findViewById(R.id.iv_circle_left_chat);
        }
    }

    private class RightHolder extends RecyclerView.ViewHolder {
        TextView rTime;
        TextView rContent;
        CircleImageView rIv;

        public RightHolder(View itemView) {
            super(itemView);
            // These ids must exist in item_right_chat for the same reason.
            rTime = itemView.findViewById(R.id.tv_right_chat_time);
            rContent = itemView.findViewById(R.id.tv_right_chat_content);
            rIv = itemView.findViewById(R.id.iv_circle_right_chat);
        }
    }
}
