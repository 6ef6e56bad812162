/*
 * Binds one video comment per row of a list: avatar, name, text, formatted time and like state.
 * Tapping the avatar opens the commenter's profile, and tapping the like area hands the row's bean
 * and like icon to a listener, which sends the request and redraws the icon. The view fields are
 * overwritten on each bind, so they hold only the views of the row being bound at that moment.
 */
package com.brivinex.cosfun.ui.message.comment.videocomment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.MessageVideoCommentBean;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * These view fields belong to whichever row convert last bound; read them only inside convert.
 */
public class VideoCommentAdapter extends BaseQuickAdapter<MessageVideoCommentBean.DataBean.CommentListBean, BaseViewHolder> {
    private TextView tv_name_up;
    private TextView tv_comment_up;
    private TextView tv_comment_dowm;
    private TextView tv_comment_time;
    private TextView tv_great_num;
    private TextView tv_name_down;
    private TextView tv_operator;
    private CircleImageView iv_header;
    private ImageView iv_great;
    private TextView tv_author;
    private OnPlayDetailClickListener onAdapterFunctionListener;


    public VideoCommentAdapter() {
        // Every row inflates the same item layout.
        super(R.layout.item_user_comment_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageVideoCommentBean.DataBean.CommentListBean item) {
        iv_header = helper.getView(R.id.iv_header);
        tv_name_up = helper.getView(R.id.tv_name_up);
        tv_comment_up = helper.getView(R.id.tv_comment_up);
        tv_author = helper.getView(R.id.tv_author);
        tv_name_down = helper.getView(R.id.tv_name_down);
        tv_comment_dowm = helper.getView(R.id.tv_comment_dowm);
        tv_comment_time = helper.getView(R.id.tv_comment_time);
        iv_great = helper.getView(R.id.iv_great);
        tv_great_num = helper.getView(R.id.tv_great_num);
        tv_operator = helper.getView(R.id.tv_operator);
        LinearLayout ll_great = helper.getView(R.id.ll_great);
        // The operator label is hidden on every row.
        tv_operator.setVisibility(View.GONE);

        // A null avatar URL still goes through the loader as an empty string, which replaces a
        // recycled row's old image.
        if (item.getParentCommentUserShot() == null) {
            ImageUtils.LoadImage(mContext, "", iv_header);
        } else {
            ImageUtils.LoadImage(mContext, item.getParentCommentUserShot(), iv_header);
        }

        tv_name_up.setText(item.getCommentUserName());
        tv_comment_up.setText(item.getCommentText());
        // The comment time must be a numeric string of milliseconds; anything else makes
        // Long.parseLong throw while binding.
        tv_comment_time.setText(TimeUtils.formatDateTime(Long.parseLong(item.getCommentTime())));

        // Opens the profile screen with tag 3, the commenter's user id, and the comment id stored
        // under the key workId.
        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 3);
                bundle.putInt("user_id", item.getCommentUserId());
                bundle.putInt("workId", item.getCommentId());
                TerminalActivity.showFragment(mContext, HomeMineFragment.class, bundle);
            }
        });
        // Without a listener the tap does nothing; the like request and the icon redraw are done
        // by the listener.
        ll_great.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdapterFunctionListener != null) {
                    onAdapterFunctionListener.onPraiseClick(item, helper.getView(R.id.iv_great));
                }
            }
        });
        // Only 0 shows the plain icon; any other value shows the pink one.
        if (item.getIsLike() == 0) {
            iv_great.setImageDrawable(mContext.getResources().getDrawable(R.drawable.great_small_icon));

        } else {
            iv_great.setImageDrawable(mContext.getResources().getDrawable(R.drawable.great_pink_small_icon));

        }
        // likeTimes is turned into text by concatenation, so 7 shows as "7".
        setText(tv_great_num, item.getLikeTimes() + "");
    }

    /**
     * Empty or null text clears the view, so a recycled row does not show the previous values.
     */
    public void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Implemented by VideoCommentFragment, which receives the row's bean and its like icon so it
     * can update both once the server answers.
     */
    public interface OnPlayDetailClickListener {

        void onPraiseClick(MessageVideoCommentBean.DataBean.CommentListBean item, ImageView iv_great);
    }

    public void setOnPlayDetailClickListener(OnPlayDetailClickListener onPlayDetailClickListener) {
        this.onAdapterFunctionListener = onPlayDetailClickListener;
    }
}
