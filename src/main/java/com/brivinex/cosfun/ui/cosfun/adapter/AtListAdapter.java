/*
 * Lists users as tappable rows, with one extra footer row after the data that shows a loading or
 * no-more state. getItemCount counts the footer, getItemViewType marks the last position as the
 * footer type, and onCreateViewHolder inflates the matching layout and keeps the footer holder in
 * mFooterHolder. Callers change the footer through mFooterHolder.setStatus, while user rows bind
 * through AtHolder.setData. Tapping a row either shows a dialog for a blacked user or passes the
 * position to the OnItemClickListener.
 */
package com.brivinex.cosfun.ui.cosfun.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.utils.DialogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AtListAdapter extends RecyclerView.Adapter {
    /**
     * Holds the most recently created footer holder so callers can change its state. It stays null
     * until the footer row has been created.
     */
    public FooterHolder mFooterHolder=null;
    /**
     * View type of the footer row; user rows use type 0.
     */
    private final int FOOTERLAYOUT=100;
    Context context = null;
    /**
     * This is the caller's own list object, so changes made there show up here after the adapter
     * is notified.
     */
    List<AttentFansbean.Data> commList = null;
    OnItemClickListener onItemClickListener=null;

    public AtListAdapter(Context context, List<AttentFansbean.Data> commList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.commList = commList;
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type other than 0 is treated as the footer, and each footer created overwrites
        // mFooterHolder.
        if(viewType ==0){
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_at_item, parent, false);
            holder=new AtHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.listview_footer, parent, false);
            mFooterHolder=new FooterHolder(view);
            holder=mFooterHolder;
        }
        return holder;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are not bound here; their look comes only from setStatus.
        if(holder instanceof AtHolder){
            ((AtHolder) holder).setData(position);
        }

    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer: 3 users give 4 items, with the footer at position 3. A
        // null list gives 0, so no footer is shown either.
        return commList == null ? 0 : commList.size()+1;
    }
    @Override
    public int getItemViewType(int position) {
        // The getItemCount() > 0 check covers the null-list case. An empty but non-null list gives
        // a count of 1, so position 0 is the footer.
        if(getItemCount() > 0 && position==( getItemCount()-1)){
            return  FOOTERLAYOUT;
        }else{
            return 0;
        }
    }


    class AtHolder extends RecyclerView.ViewHolder {

        CircleImageView circleImageView=null;
        RelativeLayout rel=null;
        TextView author_tv;//昵称
        TextView des_tv;//描述
        public AtHolder(View itemView) {
            super(itemView);
            circleImageView=(CircleImageView)itemView.findViewById(R.id.at_item_img);
            author_tv=(TextView) itemView.findViewById(R.id.at_item_author);
            des_tv=(TextView) itemView.findViewById(R.id.at_item_des);
            rel=(RelativeLayout) itemView.findViewById(R.id.at_item_parent);

        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void setData(final int position) {
            // position maps straight into commList because the footer always comes after the last
            // data item.
            final AttentFansbean.Data data=commList.get(position);
            if(data.image !=null){
                Glide.with(context).load(data.image).into(circleImageView);
            }else{
                // Clears the image when there is none, so a recycled row does not keep the
                // previous user's avatar.
                circleImageView.setImageDrawable(null);
            }
            author_tv.setText(data.nickName);
            des_tv.setText(data.signature);
            rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // beBlacked equal to 1 blocks the click and shows a message built with the
                    // nickname. This path casts context to Activity, so it needs the adapter to be
                    // built with an Activity.
                    if(data.beBlacked==1){
                        String content = context.getString(R.string.comment_black,data.nickName);
                        DialogUtil.getContentDialog((Activity) context,content);

                    }else if(onItemClickListener !=null){
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }



    /**
     * 滚动加载状态的枚举
     */
    public enum FooterState {
        Normal, Loading, TheEnd
    }

    public class FooterHolder extends RecyclerView.ViewHolder{
        public FooterState status =FooterState.Normal;
        View mLoadingViewstubstub;//可见加载提页面示
        View mEndViewstub;//所有完成后显示的布局
        public FooterHolder(View itemView) {
            super(itemView);
            mLoadingViewstubstub=itemView.findViewById(R.id.glistview_footer_content_rel);//可见加载提页面示
            mEndViewstub=itemView.findViewById(R.id.glistview_footer_nomore_rel);//所有完成后显示的布局
        }
        /**
         * 设置状态加载状态
         */
        public void setStatus(FooterState status){
            // Each state first hides both views, so at most one is visible at a time, and Normal
            // leaves both hidden.
            this.status =status;
            switch (status) {
                case Normal:
                    setAllGone();
                    break;
                case Loading:
                    setAllGone();
                    mLoadingViewstubstub.setVisibility(View.VISIBLE);
                    break;
                case TheEnd:
                    setAllGone();
                    mEndViewstub.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * The null checks let a footer layout work even if it lacks either view.
         */
        void setAllGone() {
            if (mLoadingViewstubstub != null)
                mLoadingViewstubstub.setVisibility(View.GONE);
            if (mEndViewstub != null)
                mEndViewstub.setVisibility(View.GONE);
        }
    }



    public interface OnItemClickListener {
        /**
         * Receives the adapter position of a tapped row whose user is not blacked.
         */
        void onItemClick(int position);
    }

}
