package com.brivinex.cosfun.ui.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.NotificationBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.SPUtils;
import com.brivinex.cosfun.utils.TimeUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

import java.util.Objects;

public class MessageFragment extends BasePresenterFragment<MessagePresenter, MessageContract.IMessageView>
    implements MessageContract.IMessageView, View.OnClickListener, TitleView.OnTitleClickListener{
    @BindView(R.id.tv_view)
    TitleView tvView;
    @BindView(R.id.rv_message_rv)
    MyRecycleView rvMessageRv;
    private String user_type = "MESSAGE";//通知类型
    private int page = 1;//页数
    private TextView tv_fans_count;
    private TextView tv_comment_count;
    private TextView tv_at_count;
    private TextView tv_great_count;

    @Override
    protected void getBundle(Bundle arguments) {

    }

    @Override
    protected void initData(View contentView) {
        tvView.setIvLeft(R.drawable.back_big_icon);
        tvView.setOnTitleClickListener(this);
        mPresenter.loginUserNotification(user_type, page);
        initReadCount();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected View initHeader() {
        View view = View.inflate(getContext(), R.layout.view_message_header, null);
        LinearLayout mLlFans = view.findViewById(R.id.ll_fans);
        LinearLayout mLlGreat =view. findViewById(R.id.ll_great);
        LinearLayout mLlComment =view. findViewById(R.id.ll_comment);
        LinearLayout mLlAtMe = view.findViewById(R.id.ll_at_me);
        LinearLayout mLlPlay = view.findViewById(R.id.ll_play);
        tv_fans_count = view.findViewById(R.id.tv_fans_count);
        tv_comment_count = view.findViewById(R.id.tv_comment_count);
        tv_at_count = view.findViewById(R.id.tv_at_count);
        tv_great_count = view.findViewById(R.id.tv_great_count);
        mLlFans.setOnClickListener(this);
        mLlGreat.setOnClickListener(this);
        mLlComment.setOnClickListener(this);
        mLlAtMe.setOnClickListener(this);
        mLlPlay.setOnClickListener(this);
        return view;
    }

    private void initReadCount() {
        int fans_num = AppUtils.getMessageNumber("FANS");
        int point_num = AppUtils.getMessageNumber("POINT");
        int review_num = AppUtils.getMessageNumber("REVIEW");
        int favor_num = AppUtils.getMessageNumber("FAVOR");
        AppUtils.getMessageNumber("NOTICE");
        AppUtils.getMessageNumber("HELPER");
        if (fans_num == 0) {
            tv_fans_count.setVisibility(View.INVISIBLE);
        } else if (fans_num > 99) {
            tv_fans_count.setVisibility(View.VISIBLE);
            tv_fans_count.setText(getResources().getString(R.string.message_num));
        } else {
            tv_fans_count.setVisibility(View.VISIBLE);
            tv_fans_count.setText(String.valueOf(fans_num));
        }


        if (point_num == 0) {
            tv_at_count.setVisibility(View.INVISIBLE);
        } else if (point_num > 99) {
            tv_at_count.setVisibility(View.VISIBLE);
            tv_at_count.setText(getResources().getString(R.string.message_num));
        } else {
            tv_at_count.setVisibility(View.VISIBLE);
            tv_at_count.setText(String.valueOf(point_num));
        }

        if (review_num == 0) {
            tv_comment_count.setVisibility(View.INVISIBLE);
        } else if (review_num > 99) {
            tv_comment_count.setVisibility(View.VISIBLE);
            tv_comment_count.setText(getResources().getString(R.string.message_num));
        } else {
            tv_comment_count.setVisibility(View.VISIBLE);
            tv_comment_count.setText(String.valueOf(review_num));
        }


        if (favor_num == 0) {
            tv_great_count.setVisibility(View.INVISIBLE);
        } else if (favor_num > 99) {
            tv_great_count.setVisibility(View.VISIBLE);
            tv_great_count.setText(getResources().getString(R.string.message_num));
        } else {
            tv_great_count.setVisibility(View.VISIBLE);
            tv_great_count.setText(String.valueOf(favor_num));
        }

    }

    @Override
    protected MyRecycleView createRecycleView() {
        return rvMessageRv;
    }

    @Override
    protected MessageAdapter createAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (position) {
            case 0:
                Navigate.startSystemNotification(getContext());
                break;
            case 1:
                Navigate.startOfficalNotification(getContext());
                break;
            default:
                NotificationBean.ListBean listBean = (NotificationBean.ListBean) mAdapter.getData().get(position);
                int user_id = listBean.getSource().getId();
                int to_user_id = user_id;
                String nickName = listBean.getSource().getNickName();
                if (SPUtils.init().getInt("profile_id") == user_id) {
                    to_user_id = listBean.getTarget().getId();
                    nickName = listBean.getTarget().getNickName();
                }
                Navigate.startMessageNotification(getContext(), to_user_id, nickName);
                ((TextView) view.findViewById(R.id.tv_message_item_count)).setVisibility(View.INVISIBLE);
                break;
        }

    }


    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.loginUserNotification(user_type, page);
    }

    @Override
    protected void refresh() {
        page = 1;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.loginUserNotification(user_type, page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fans:
                //粉丝
                Navigate.startCommont(getContext(), CommonActivity.KEY_FANS);
                tv_fans_count.setVisibility(View.GONE);
                break;
            case R.id.ll_great:
                //点赞
                Navigate.startCommont(getContext(), CommonActivity.KEY_GREAT, "FAVOR");
                tv_great_count.setVisibility(View.GONE);
                break;
            case R.id.ll_comment:
                //评论
                Navigate.startCommont(getContext(), CommonActivity.KEY_COMMENT, "REVIEW");
                tv_comment_count.setVisibility(View.GONE);
                break;
            case R.id.ll_at_me:
                //艾特我
                Navigate.startCommont(getContext(), CommonActivity.KEY_AT_ME, "POINT");
                tv_at_count.setVisibility(View.GONE);
                break;
            case R.id.ll_play:
                //发布的玩法消息
                Navigate.startCommont(getContext(), CommonActivity.KEY_PLAY);
                break;
        }

    }

    @Override
    public void getShowUserData(NotificationBean bean) {
        if (page == 1) {
            mAdapter.addData(0, new NotificationBean.ListBean(  "系统通知最新数据",
                "NOTICE",
                15210525012L,
                0,
                0,
                new NotificationBean.ListBean.SourceBean("" + TimeUtils.getCurrentDate(),
                    0,
                    R.drawable.news_notice_icon,
                    "系统通知",
                    2,
                    null),
                0,
                new NotificationBean.ListBean.TargetBean("" + TimeUtils.getCurrentDate(),
                    0,
                    R.drawable.news_notice_icon,
                    "系统通知",
                    2,
                    null),
                "NOTICE",
                0,
                15148046642L));

            mAdapter.addData(1, new NotificationBean.ListBean(  "官方助手最新数据",
                "HELPER",
                15210525012L,
                1,
                0,
                new NotificationBean.ListBean.SourceBean("" + TimeUtils.getCurrentDate(),
                    1,
                    R.drawable.news_logo_icon,
                    "官方助手",
                    2,
                    null),
                0,
                new NotificationBean.ListBean.TargetBean("" + TimeUtils.getCurrentDate(),
                    1,
                    R.drawable.news_logo_icon,
                    "官方助手",
                    2,
                    null),
                "HELPER",
                0,
                15148046642L));
        }

        if (null != rvMessageRv) {
            rvMessageRv.refreshComplete();
        }

        if (null != bean && null != bean.getList()) {
            mAdapter.addData(bean.getList());
            mAdapter.notifyDataSetChanged();
            if (bean.isHasNextPage()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }

        }
    }

    @Override
    public void onLeft() {
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override
    public void onRight() {

    }

    @Override
    public void onRight2() {

    }
}
