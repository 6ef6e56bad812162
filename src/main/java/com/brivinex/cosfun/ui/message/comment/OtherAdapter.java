/*
 * Binds one comment-notification entry per row of the item_other_adapter layout. A row shows the
 * sender's avatar and nickname, a formatted time, a label chosen from the notification type and
 * the related type, and either a cover image or the work's text depending on the work type. A dot
 * marks unread entries. Each bind also sets three click handlers: the avatar opens the sender's
 * profile fragment, the cover image opens PlayActivity for the work, and the work text goes to the
 * listener supplied through setOtherClickListener.
 */
package com.brivinex.cosfun.ui.message.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.CenterThreeNotification;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class OtherAdapter extends BaseQuickAdapter<CenterThreeNotification.ListBean, BaseViewHolder> {

    /**
     * Null until setOtherClickListener is called. The content click handler calls it without a
     * check, so it must be set before any row's text can be tapped.
     */
    private OtherContract.OtherClickListener otherClickListener;

    public OtherAdapter() {
        super(R.layout.item_other_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterThreeNotification.ListBean item) {
        // String concatenation turns a null nickname into the text "null" instead of failing.
        helper.setText(R.id.tv_other_title, "" + item.getSource().getNickName());
        CircleImageView head = (CircleImageView) helper.getView(R.id.iv_other_header);
        ImageUtils.LoadImage(mContext, item.getSource().getImage(), head, R.mipmap.ic_launcher);

        ImageView iv_other_image = (ImageView) helper.getView(R.id.iv_other_image);
        TextView  tv_other_content = (TextView) helper.getView(R.id.tv_other_content);

        long  createTime = item.getCreateTime();
        // createTime is taken as milliseconds since the epoch, the unit Date(long) expects.
        helper.setText(R.id.tv_other_time, TimeUtils.formatChatTime(new Date(createTime)));
        TextView tv_other_why = (TextView) helper.getView(R.id.tv_other_why);
        String  workType  = item.getWorkType();
        String  related   = item.getRelatedContent();
        int     idleId    = item.getRelatedId();
        String  relatedType=  item.getRelatedType();

        // A MERGE entry replaces the nickname title with the related content, overwriting the text
        // set at the start of this bind.
        if(TextUtils.equals("MERGE",relatedType)){
            helper.setText(R.id.tv_other_title, item.getRelatedContent());
        }

        // Rows are recycled, so any type or work type outside the handled branches leaves the
        // label, image, text and their visibility as the previously bound item left them.
        if (TextUtils.equals(item.getType(), "FAVOR")) {
            //点赞了你的作品
            if (TextUtils.equals("VIDEO", workType)) {
                // A null or empty relatedType means the like is on the work itself, and any other
                // value selects the comment label. For example, FAVOR with VIDEO and no related
                // type shows the work label and the cover image, and hides the text view.
                if(TextUtils.isEmpty(relatedType)){
                    tv_other_why.setText("点赞了你的作品");
                }else {
                    tv_other_why.setText("点赞了你的评论");
                }
                ImageUtils.LoadImage(mContext, item.getVideoCverUrl(), iv_other_image);
                iv_other_image.setVisibility(View.VISIBLE);
                tv_other_content.setVisibility(View.GONE);
            } else if (TextUtils.equals("PARAS", workType)) {
                if(TextUtils.isEmpty(relatedType)){
                    tv_other_why.setText("点赞了你的盒饭");
                }else {
                    tv_other_why.setText("点赞了你的评论");
                }
                tv_other_content.setText(item.getWorkContent());
                iv_other_image.setVisibility(View.GONE);
                tv_other_content.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(item.getType(), "REVIEW")) {
            //评论了你的作品
            if (TextUtils.equals("VIDEO", workType)) {
                // REVIEW and any unmatched related type, null included, share the same label. Only
                // REPLY and AUTHOR_REPLY get their own labels.
                if (TextUtils.equals("REVIEW", relatedType)) {
                    tv_other_why.setText("评论了你的作品");
                } else if (TextUtils.equals("REPLY", relatedType)) {//回复了你的评论
                    tv_other_why.setText("回复了你的评论");
                } else if (TextUtils.equals("AUTHOR_REPLY", relatedType)) {
                    tv_other_why.setText("在TA的作品中回复了 你");
                } else {
                    tv_other_why.setText("评论了你的作品");
                }
                ImageUtils.LoadImage(mContext, item.getVideoCverUrl(), iv_other_image);
                iv_other_image.setVisibility(View.VISIBLE);
                tv_other_content.setVisibility(View.GONE);
            } else if (TextUtils.equals("PARAS", workType)) {

                // Same label choice as the VIDEO branch. Only the media part differs, showing the
                // work text instead of the cover.
                if (TextUtils.equals("REVIEW", relatedType)) {
                    tv_other_why.setText("评论了你的作品");
                } else if (TextUtils.equals("REPLY", relatedType)) {//回复了你的评论
                    tv_other_why.setText("回复了你的评论");
                } else if (TextUtils.equals("AUTHOR_REPLY", relatedType)) {
                    tv_other_why.setText("在TA的作品中回复了 你");
                } else {
                    tv_other_why.setText("评论了你的作品");
                }
                tv_other_content.setText(item.getWorkContent());
                iv_other_image.setVisibility(View.GONE);
                tv_other_content.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(item.getType(), "POINT")) {
            //在别人评论中@了你
            if (TextUtils.equals("VIDEO", workType)) {
                ImageUtils.LoadImage(mContext, item.getVideoCverUrl(), iv_other_image);
                iv_other_image.setVisibility(View.VISIBLE);
                tv_other_content.setVisibility(View.GONE);
            } else if (TextUtils.equals("PARAS", workType)) {
                tv_other_content.setText(item.getWorkContent());
                iv_other_image.setVisibility(View.GONE);
                tv_other_content.setVisibility(View.VISIBLE);
            }

            // The mention label is set after the work-type branch, so it applies even when
            // workType is neither VIDEO nor PARAS.
            tv_other_why.setText(" 在 TA 的评论中@了你");

        }

        ImageView iv_other_isread = helper.getView(R.id.iv_other_isread);

        int state=item.getState();
        // State 0 marks an unread entry. Any other value hides the dot with INVISIBLE, which keeps
        // its layout space.
        if(state==0){
            iv_other_isread.setVisibility(View.VISIBLE);
        }else {
            iv_other_isread.setVisibility(View.INVISIBLE);
        }




        // Listeners are replaced on every bind, so a recycled row always acts on the item it
        // currently shows.
        helper.getView(R.id.iv_other_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", item.getSource().getId());
                // The work id travels as a string under the key worjId, next to the sender's
                // numeric user id.
                bundle.putString("worjId", "" + item.getWorkId());
                TerminalActivity.showFragment(mContext, HomeMineFragment.class, bundle);
            }
        });

        tv_other_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherClickListener.otherClick(item);
            }
        });

        iv_other_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("id", item.getWorkId());
                int position = intent.getIntExtra("position", 0);
                mContext.startActivity(intent);
            }
        });
    }

    public void setOtherClickListener(OtherContract.OtherClickListener otherClickListener) {
        this.otherClickListener = otherClickListener;
    }
}
