/*
 * Shows a list of comments followed by one footer row for the load-more state, and sends taps on
 * rows, like icons and mentioned users to an OnItemClickListener. Before display, the text of each
 * comment and of its parent comment goes through matchReplaceTxt, which rewrites nickName tags as
 * "@name " and records each name's user id in the static txtIdMap. getWeiBoContent then makes each
 * "@name " run clickable, and a tap looks the id up in that map again. The footer's state is set
 * from outside through mFooterHolder.
 */
package com.brivinex.cosfun.ui.cosfun.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.utils.DateUtils;
import com.brivinex.cosfun.utils.MyClickableSpan;
import com.brivinex.cosfun.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommListAdapter extends RecyclerView.Adapter {

    Context context;
    List<CommBean.CommData> commList = null;
    OnItemClickListener onItemClickListener = null;
    /**
     * Static, so all instances share it, and each constructor replaces it with an empty map. Keys
     * are "@" plus the trimmed name, values are user ids.
     */
    public static Map<String, String> txtIdMap = null;
    private final int FOOTERLAYOUT = 100;
    /**
     * Holds the footer holder most recently created in onCreateViewHolder, or null until one is
     * created.
     */
    public FooterHolder mFooterHolder;

    public CommListAdapter(Context context, List<CommBean.CommData> commList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.commList = commList;
        this.onItemClickListener = onItemClickListener;
        txtIdMap = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_comment_dialog_item, parent, false);
            holder = new CommHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.listview_footer, parent, false);
            mFooterHolder = new FooterHolder(view);
            holder = mFooterHolder;
        }
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are not bound here; callers change them through mFooterHolder.setStatus.
        if (holder instanceof CommHolder) {
            ((CommHolder) holder).setData(position);
        }

    }


    @Override
    public int getItemCount() {
        // The extra slot is the footer row, so a list of 3 comments gives 4 rows. A null list
        // gives 0 rows, with no footer.
        return commList == null ? 0 : commList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 comments, position 3 returns FOOTERLAYOUT
        // and positions 0 to 2 return 0, the type that onCreateViewHolder inflates as a comment
        // row.
        if (getItemCount() > 0 && position == getItemCount() - 1) {
            return FOOTERLAYOUT;
        }
        return 0;
    }

    class CommHolder extends RecyclerView.ViewHolder {

        CircleImageView circleImageView = null;
        TextView author_tv, item_time_tv, author_tv_des, zan_tv, author_comment_tv, answer_author_tv, answer_author_comment_tv;
        RelativeLayout rel;
        LinearLayout item_lin, answer_comment_lin;
        private final ImageView mIvGreat;


        public CommHolder(View itemView) {
            super(itemView);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.comm_item_img);
            author_tv = (TextView) itemView.findViewById(R.id.comm_item_author);
            author_tv_des = (TextView) itemView.findViewById(R.id.comm_item_author_des);
            zan_tv = (TextView) itemView.findViewById(R.id.comm_item_zan);
            item_lin = (LinearLayout) itemView.findViewById(R.id.comm_item_lin);
            mIvGreat = (ImageView) itemView.findViewById(R.id.iv_great);
            author_comment_tv = (TextView) itemView.findViewById(R.id.comm_item_author_comment);
            answer_comment_lin = (LinearLayout) itemView
                    .findViewById(R.id.comm_item_answer_comment_lin);
            answer_author_tv = (TextView) itemView.findViewById(R.id.comm_item_answer_author);
            answer_author_comment_tv = (TextView) itemView
                    .findViewById(R.id.comm_item_answer_author_comment);
            item_time_tv = (TextView) itemView.findViewById(R.id.comm_item_time);
            rel = (RelativeLayout) itemView.findViewById(R.id.comm_item_parent);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void setData(int position) {
            // The position is not shifted for the footer, because the footer sits after every
            // comment.
            final CommBean.CommData commData = commList.get(position);
            if (commData.getCommentUserShot() != null) {
                Glide.with(context).load(commData.getCommentUserShot()).into(circleImageView);
            }
            author_tv.setText(commData.getCommentUserName());
            item_time_tv.setText(DateUtils.getCommShowTime(commData.getCommentTime()));
            // Tags must be replaced first, so that the "@name " text and its txtIdMap entry exist
            // before getWeiBoContent looks for mentions.
            String r = matchReplaceTxt(commData.getCommentText());
            SpannableString msp = getWeiBoContent(context, r, author_comment_tv);
            author_comment_tv.setText(msp);
            //判断是否有回复
            if (commData.getParentCommentUserName() != null) {
                // Both branches set visibility because holders are reused, and a row without a
                // reply must hide a reply block left over from an earlier row.
                answer_comment_lin.setVisibility(View.VISIBLE);
                answer_author_tv.setText(commData.getParentCommentUserName());
                r = matchReplaceTxt(commData.getParentCommentText());
                msp = getWeiBoContent(context, r, answer_author_comment_tv);
                answer_author_comment_tv.setText(msp);
            } else {
                answer_comment_lin.setVisibility(View.GONE);
            }
            if (commData.getIslike() == 1) {
                mIvGreat.setImageDrawable(context.getResources().getDrawable(R.drawable.great_pink_icon));
            } else {
                mIvGreat.setImageDrawable(context.getResources().getDrawable(R.drawable.great_icon));
            }
            zan_tv.setText("" + StringUtils.formatZanCount(commData.getLikeTimes()));
            rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position captured here is the one this holder was bound with.
                        onItemClickListener.onItemClick(position, commData.getCommentId());
                    }
                }
            });
            mIvGreat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        if (commData.getIslike() == 1) {
                            onItemClickListener.onLikeClick(position, commData.getCommentId(), "0");//取消赞
                        } else {
                            onItemClickListener.onLikeClick(position, commData.getCommentId(), "1");//去赞
                        }
                    }
                }
            });
        }
    }


    // 处理成带链接和字体颜色的 SpannableString
    private SpannableString getWeiBoContent(Context context, final String source, TextView textView) {
        SpannableString spannableString = new SpannableString(source);

        // The lazy match runs from "@" to the first whitespace and includes that character. With
        // "@Ann hi", the match is "@Ann " and trimming it gives the key "@Ann". If a name contains
        // a space, only the part before the space becomes the key, so the map lookup finds nothing
        // and the tap does nothing.
        Pattern pattern = Pattern.compile("@(.*?)\\s");//传入正则表达式
        Matcher matcher = pattern.matcher(spannableString);
        // The movement method is set only when at least one mention exists. The reset is needed
        // because this find consumed the first match, which the loop below would otherwise skip.
        if (matcher.find()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
            matcher.reset();
        }
        while (matcher.find()) {
            //记录下整个表达式的前后位置,因为我们要对它设置相应的点击事件，及设置它的特殊颜色
            final String at = matcher.group(0);
            if (at != null) {
                int start = matcher.start();
                int end = matcher.end();

                MyClickableSpan clickableSpan = new MyClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The map is read when the tap happens, not when the span is built, so the
                        // id comes from the map's contents at that moment. A key with no entry or
                        // an empty id sends nothing.
                        if (onItemClickListener != null && !TextUtils.isEmpty(txtIdMap.get(at.trim()))) {
                            onItemClickListener.onUserClick(txtIdMap.get(at.trim()));
                        }
                    }
                };
                spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    private String matchReplaceTxt(String source) {
        String txt = source;
        SpannableString spannableString = new SpannableString(txt);
        Pattern pattern = Pattern.compile("<nickName.*?cosfun>");//传入正则表达式
        Matcher matcher = pattern.matcher(spannableString);
        try {
            while (matcher.find()) {
                String m = matcher.group(0);
                if (m != null) {
                    // The name is the text between the first "@" and the first "&", and the user
                    // id is the text between the last "@" and the first "%". For example, with
                    // "<nickName@Ann&x@42%cosfun>" the name is "Ann" and the id is "42", and the
                    // tag becomes "@Ann ".
                    String name = m.substring(m.indexOf("@") + 1, m.indexOf("&"));
                    String user_id = m.substring(m.lastIndexOf("@") + 1, m.indexOf("%"));
                    // String.replace changes every copy of the tag at once, so a repeated tag is
                    // found again by the matcher but is skipped here because it no longer appears
                    // in txt.
                    if (txt.indexOf(m) > -1) {
                        txt = txt.replace(m, "@" + name + " ");
                        txtIdMap.put("@" + name.trim(), user_id);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return txt;
    }

    /**
     * 底部加载状态：Normal，Loading，TheEnd
     */
    public enum FooterState {
        Normal, Loading, TheEnd
    }

    public class FooterHolder extends RecyclerView.ViewHolder {

        public FooterState status = FooterState.Normal;
        View mLoadingViewstubstub, mEndViewstub;


        public FooterHolder(View itemView) {
            super(itemView);
            mLoadingViewstubstub = itemView.findViewById(R.id.glistview_footer_content_rel);
            mEndViewstub = itemView.findViewById(R.id.glistview_footer_nomore_rel);

        }
        /**
         * Every state first hides both views, then shows at most one: Normal shows none, Loading
         * shows the loading view, and TheEnd shows the no-more view.
         */
        public void setStatus(FooterState status) {
            this.status = status;
            switch (status) {
                case Normal: {
                    setAllGone();
                }
                break;
                case Loading: {
                    setAllGone();
                    mLoadingViewstubstub.setVisibility(View.VISIBLE);
                }
                break;
                case TheEnd: {
                    setAllGone();
                    mEndViewstub.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

        /**
         * The null checks allow a footer layout that lacks either view.
         */
        void setAllGone() {
            if (mLoadingViewstubstub != null) {
                mLoadingViewstubstub.setVisibility(View.GONE);
            }
            if (mEndViewstub != null) {
                mEndViewstub.setVisibility(View.GONE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, String commentId);

        /**
         * The type is "0" when the comment is already liked and "1" otherwise, taken from
         * getIslike at the moment of the tap.
         */
        void onLikeClick(int pos, String commentId, String type);

        /**
         * The user id comes from txtIdMap, filled by matchReplaceTxt.
         */
        void onUserClick(String userId);
    }
}
