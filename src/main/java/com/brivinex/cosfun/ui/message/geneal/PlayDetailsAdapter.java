/*
 * Binds comment rows for a play item. Each row shows time, an optional author label, the
 * commenter's name and text, and, when a reply exists, a second name and reply line. It also shows
 * a praise icon and count. A praise tap is passed to an optional OnPlayDetailClickListener along
 * with the icon and count views. A header tap opens HomeMineFragment for the commenter's profile.
 */
package com.brivinex.cosfun.ui.message.geneal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.PlayCommont;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayDetailsAdapter extends BaseQuickAdapter<PlayCommont.CommontList, BaseViewHolder> {

    public PlayDetailsAdapter() {
        super(R.layout.item_details_play_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlayCommont.CommontList item) {
        CircleImageView headerView = helper.getView(R.id.iv_header);
        TextView mUpName = helper.getView(R.id.tv_name_up);
        TextView mUpComment = helper.getView(R.id.tv_comment_up);
        TextView mAuthor = helper.getView(R.id.tv_author);
        TextView mDownName = helper.getView(R.id.tv_name_down);
        TextView mDownComment = helper.getView(R.id.tv_comment_dowm);
        TextView mTime = helper.getView(R.id.tv_comment_time);
        ImageView mCreat = helper.getView(R.id.iv_great);
        TextView mGreatNum = helper.getView(R.id.tv_great_num);
        ImageView iv_header = helper.getView(R.id.iv_header);
        LinearLayout llCommentGreat = helper.getView(R.id.ll_commeent_great);
        mTime.setText(item.getFormatTime());
        // The author label is shown only for a non-empty value and set to GONE otherwise, so a
        // recycled row does not keep a stale label.
        if (!TextUtils.isEmpty(item.getUsetLabel())) {
            mAuthor.setVisibility(View.VISIBLE);
            setText(mAuthor, item.getUsetLabel());
        } else {
            mAuthor.setVisibility(View.GONE);
        }
        // A non-empty reply switches the avatar to the reply user's image and shows the second
        // name and comment lines. Otherwise the avatar uses the item's own image and those lines
        // are hidden. Both branches set the upper name and comment.
        if (!TextUtils.isEmpty(item.getReplayContent())) {
            mDownName.setVisibility(View.VISIBLE);
            mDownComment.setVisibility(View.VISIBLE);
            ImageUtils.LoadImage(mContext, item.getReplayUserImage(), headerView);
            setText(mUpName, item.getNickName());
            setText(mUpComment, item.getCommentContent());
            setText(mDownName, item.getReplayUser());
            setText(mDownComment, item.getReplayContent());

        } else {
            ImageUtils.LoadImage(mContext, item.getImage(), headerView);
            mDownName.setVisibility(View.GONE);
            mDownComment.setVisibility(View.GONE);
            setText(mUpName, item.getNickName());
            setText(mUpComment, item.getCommentContent());
        }
        // A praiseStatus of 0 selects the small plain icon; any other value selects the small pink
        // icon.
        if (item.getPraiseStatus() == 0) {
            mCreat.setImageDrawable(mContext.getResources().getDrawable(R.drawable.great_small_icon));
        } else {
            mCreat.setImageDrawable(mContext.getResources().getDrawable(R.drawable.great_pink_small_icon));
        }

        llCommentGreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ( onPlayDetailClickListener!= null) {

                    // The icon and count views are handed over so the listener can change them
                    // directly after the praise call.
                    onPlayDetailClickListener.onPraiseClick(item, mCreat, mGreatNum);
                }
            }
        });
        // String.valueOf turns the count into text, e.g. 12 becomes "12", since setText here takes
        // a String.
        setText(mGreatNum, String.valueOf(item.getpCount()));

        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Tag 2 is sent with the profile id both as the int user_id and as the string
                // workId, e.g. 57 and "57".
                int tag = 2;
                int profileId = item.getProfileId();

                Bundle bundle = new Bundle();
                bundle.putInt("user_id",profileId);
                bundle.putInt("tag",tag);
                bundle.putString("workId",profileId+"");

                TerminalActivity.showFragment(mContext,HomeMineFragment.class,bundle);

            }
        });

    }

    /**
     * Empty or null strings clear the text, so a recycled row does not show the previous values.
     */
    public void setText(TextView textView, String string) {
        if (textView != null)
            textView.setText(string);
    }

    /**
     * Optional; the praise click does nothing when it is unset.
     */
    private OnPlayDetailClickListener onPlayDetailClickListener;

    public void setOnPlayDetailClickListener(OnPlayDetailClickListener onPlayDetailClickListener) {
        this.onPlayDetailClickListener = onPlayDetailClickListener;
    }

    public interface OnPlayDetailClickListener {
        //点赞
        void onPraiseClick(PlayCommont.CommontList data, ImageView greatIcon, TextView greatCount);
    }

}
