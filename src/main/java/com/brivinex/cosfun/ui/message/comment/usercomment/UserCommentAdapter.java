/*
 * Binds each comment row of the comment sheet and sends two kinds of tap out of the row. A tap on
 * the praise area goes to the single registered OnPlayDetailClickListener together with the row's
 * icon and count views, so the listener can update them in place once a response arrives. A tap on
 * the avatar passes HomeMineFragment.class and a Bundle of the commenter's ids to
 * TerminalActivity.showFragment. The reply line of every row is hidden, so each row shows only the
 * top-level name and text.
 */
package com.brivinex.cosfun.ui.message.comment.usercomment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.Bean;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCommentAdapter extends BaseQuickAdapter<Bean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Null until setOnPlayDetailClickListener runs; praise taps are dropped while it is null.
     */
    private UserCommentAdapter.OnPlayDetailClickListener onAdapterFunctionListener;

    public UserCommentAdapter() {
        super(R.layout.item_user_comment_adapter);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Bean.DataBeanX.DataBean item) {
        CircleImageView headerView = helper.getView(R.id.iv_header);
        TextView mUpName = helper.getView(R.id.tv_name_up);
        TextView mUpComment = helper.getView(R.id.tv_comment_up);
        TextView mAuthor = helper.getView(R.id.tv_author);
        TextView mDownName = helper.getView(R.id.tv_name_down);
        TextView mDownComment = helper.getView(R.id.tv_comment_dowm);
        TextView mTime = helper.getView(R.id.tv_comment_time);
        final ImageView mCreat = helper.getView(R.id.iv_great);
        final TextView mGreatNum = helper.getView(R.id.tv_great_num);
        // Same view id as headerView, so the loaded image and the click listener below go to the
        // same avatar view.
        ImageView iv_header = helper.getView(R.id.iv_header);
        mTime.setText(item.getFormatTime());
        final LinearLayout ll_great = helper.getView(R.id.ll_great);
        TextView tv_operator = helper.getView(R.id.tv_operator);
        // The operator label and the reply name and text are hidden on every bind, so a recycled
        // row never keeps them visible.
        tv_operator.setVisibility(View.GONE);
        mAuthor.setText("作者");
        ImageUtils.LoadImage(mContext, item.getImage(), headerView);
        mDownName.setVisibility(View.GONE);
        mDownComment.setVisibility(View.GONE);
        setText(mUpName, item.getNickName());
        setText(mUpComment, item.getCommentContent());
        // Only a praise status of exactly 0 shows the plain icon; any other value, such as 1,
        // shows the pink one.
        if (item.getPraiseStatus() == 0) {
            mCreat.setImageDrawable(mContext.getResources().getDrawable(R.drawable.great_icon));
        } else {
            mCreat.setImageDrawable(mContext.getResources().getDrawable(R.drawable.great_pink_icon));
        }
        // Listeners are set again on every bind so that a recycled row captures its current item
        // rather than the one it first showed.
        ll_great.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAdapterFunctionListener != null) {
                    onAdapterFunctionListener.onPraiseClick(item, mCreat, mGreatNum);
                }

            }
        });
        //点赞数
        setText(mGreatNum, item.getPCount());
        //查看头像
        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 3);
                bundle.putInt("user_id", item.getProfileId());
                bundle.putInt("workId", item.getCommentId());
                TerminalActivity.showFragment(mContext, HomeMineFragment.class, bundle);
            }
        });
    }

    public interface OnPlayDetailClickListener {
        void onPraiseClick(Bean.DataBeanX.DataBean item, ImageView mCreat, TextView mGreatNum);
    }

    /**
     * Writes the text into a non-null view; empty or null text clears it, so a recycled row does
     * not show the previous values.
     */
    public void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setOnPlayDetailClickListener(UserCommentAdapter.OnPlayDetailClickListener onPlayDetailClickListener) {
        this.onAdapterFunctionListener = onPlayDetailClickListener;
    }
}
