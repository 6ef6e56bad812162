/*
 * Binds each followed-user or fan row from AttentFansbean.Data: nickname, avatar, signature and a
 * follow button whose label and style come from followType. Tapping the button sends a follow or
 * unfollow through the shared AttentPresenter with the row's adapter position. Tapping the avatar
 * opens HomeMineFragment for that profile. A null item draws a placeholder row with the button
 * hidden and no avatar click.
 */
package com.brivinex.cosfun.ui.mine.attent;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttentAdapter extends BaseQuickAdapter<AttentFansbean.Data,BaseViewHolder> {
    /**
     * Supplied by the caller; every follow-button tap in every row is routed to this one
     * presenter.
     */
    private final AttentPresenter attentPresenter;


    public AttentAdapter(AttentPresenter attentPresenter) {
        super(R.layout.item_fans_adapter);
        this.attentPresenter = attentPresenter;
    }

    /**
     * Rows are recycled, so the null branch clears the button visibility and avatar listener that
     * an earlier binding may have set, and the non-null path turns the button back on.
     */
    @Override
    protected void convert(BaseViewHolder helper, AttentFansbean.Data item) {
        if(item != null){
            // Appending an empty string turns a null nickname into the text "null" rather than
            // passing null to setText.
            helper.setText(R.id.tv_fans_title,item.nickName + "");
            CircleImageView iv_fans_header = helper.getView(R.id.iv_fans_header);
            ImageUtils.LoadImage(mContext,item.image,iv_fans_header);
        }else{
            helper.setText(R.id.tv_fans_title, "用户");
            helper.setText(R.id.tv_fans_time, "这家伙很懒，还没有写签名");
            helper.getView(R.id.tv_fans_follow).setVisibility(View.GONE);
            helper.getView(R.id.iv_fans_header).setOnClickListener(null);
            return;
        }
        // Only reached with a non-null item; a null row returns above with the placeholder shown.
        helper.setText(R.id.tv_fans_time, TextUtils.isEmpty(item.signature) ? "这家伙很懒，还没有写签名" : item.signature);

        TextView textView = helper.getView(R.id.tv_fans_follow);
        Resources resources = mContext.getResources();
        // Shown again here because a recycled row may have been hidden by the null branch or by
        // followType -1.
        textView.setVisibility(View.VISIBLE);
        //0 未关注 1已关注 2互相关注
        switch (item.followType){
            case -1:
                textView.setVisibility(View.GONE);
                break;
            case 0:
                textView.setText("关注");
                textView.setBackground(resources.getDrawable(R.drawable.shape_bg_gray));
                textView.setTextColor(resources.getColor(R.color.black));
                break;
            case 1:
                textView.setBackground(resources.getDrawable(R.drawable.shape_bg_stoke_white));
                textView.setTextColor(resources.getColor(R.color.white));
                textView.setText("已关注");
                break;
            case 2:
                textView.setBackground(resources.getDrawable(R.drawable.shape_bg_lable));
                textView.setTextColor(resources.getColor(R.color.color_found));
                textView.setText("互相关注");
                break;
                default:
                    break;
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow state is read back from the displayed label, so these strings must
                // match the ones set in the switch. For example, a row bound with followType 2
                // shows "互相关注", and a tap on it sends an unfollow.
                if("互相关注".equals(textView.getText()) || "已关注".equals(textView.getText())){
                    // The position is read when the button is tapped, not when the row is bound,
                    // so it reflects any moves made since binding.
                    attentPresenter.loginNoFollow(item.profileId+"",helper.getAdapterPosition());
                }else{
                    attentPresenter.loginFollowFans(item.profileId+"", helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.iv_fans_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 1);
                // The id goes in as an int here, while the follow calls send the same profileId as
                // a String.
                bundle.putInt("user_id",item.profileId);

                TerminalActivity.showFragment(mContext,HomeMineFragment.class,bundle);
            }
        });
    }
}
