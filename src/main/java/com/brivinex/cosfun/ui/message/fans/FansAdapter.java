package com.brivinex.cosfun.ui.message.fans;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.FansNotificationBean;
import com.brivinex.cosfun.bean.FansNotificationBean.ListBean;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.SPUtils;
import com.brivinex.cosfun.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one fan notification row: sender nickname, avatar, time, follow button and unread dot.
 * Follow-button clicks go to the registered listener, and avatar clicks open a profile.
 */
public class FansAdapter extends BaseQuickAdapter<FansNotificationBean.ListBean, BaseViewHolder> {
    private final FansPresenter fansPresenter;
    private OnClickFollowTypeListener onClickFollowTypeListener;
    public interface  OnClickFollowTypeListener{
        void onClickFolllowType(ListBean item, TextView followtype);
    }

    public void setOnClickFollowTypeListener(OnClickFollowTypeListener onClickFollowTypeListener) {
        this.onClickFollowTypeListener = onClickFollowTypeListener;
    }

    public FansAdapter( FansPresenter fansPresenter) {
        super(R.layout.item_fans_adapter);
        this.fansPresenter = fansPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansNotificationBean.ListBean item) {

        // The click listeners below capture this final reference to the row's item.
        final ListBean item1 = item;
        // Concatenating with "" turns a null nickname into the text "null" instead of passing null
        // to setText.
        helper.setText(R.id.tv_fans_title, item.getSource().getNickName() + "");
        helper.getView(R.id.tv_fans_guan_zhu).setVisibility(View.VISIBLE);
        CircleImageView iv_fans_header = (CircleImageView) helper.getView(R.id.iv_fans_header);
        ImageUtils.LoadImage(mContext,item.getSource().getImage(),iv_fans_header);
        helper.setText(R.id.tv_fans_time, TimeUtils.formatDateTime(item.getCreateTime()));
        final TextView followType = helper.getView(R.id.tv_fans_follow);
        // Follow states are 0 for not followed, 1 for followed and 2 for mutual. Any other value
        // leaves the button's text and style as they were, which for a recycled view can belong to
        // an earlier row.
        int followType1 = item.getFollowType();
        if(followType1==0){
            followType.setText("关注");
            followType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_white));
            followType.setTextColor(mContext.getResources().getColor(R.color.black));
        }else if(followType1==1){
            followType.setText("已关注");
            followType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_trank_bg));
            followType.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(followType1==2){
            followType.setText("相互关注");
            followType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_pink_bg));
            followType.setTextColor(mContext.getResources().getColor(R.color.color_found));
        }
       ImageView iv_fans_isread = helper.getView(R.id.iv_fans_isread);
        // State 0 means unread and shows the dot. Every other value hides it.
        int isread = item.getState();
        if (isread==0){
            iv_fans_isread.setVisibility(View.VISIBLE);
        }else {
            iv_fans_isread.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so a recycled view always reports the item it
        // currently shows.
        followType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickFollowTypeListener!=null){
                    onClickFollowTypeListener.onClickFolllowType(item1,followType);
                }
            }
        });
        helper.getView(R.id.iv_fans_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the sender is the logged-in user (id stored under "profile_id"), the target's
                // profile opens instead. Otherwise the sender's opens. The same id is put under
                // both "user_id" and "workId".
                if(item1.getSource().getId()!=SPUtils.init().getInt("profile_id")){
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag",1);
                    bundle.putInt("user_id",item1.getSource().getId());
                    bundle.putInt("workId",item1.getSource().getId());
                    TerminalActivity.showFragment(mContext, HomeMineFragment.class, bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag",1);
                    bundle.putInt("user_id",item1.getTarget().getId());
                    bundle.putInt("workId",item1.getTarget().getId());
                    TerminalActivity.showFragment(mContext, HomeMineFragment.class, bundle);
                }
            }
        });
    }

}
