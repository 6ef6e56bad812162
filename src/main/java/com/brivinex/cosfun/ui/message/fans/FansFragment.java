package com.brivinex.cosfun.ui.message.fans;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.FansNotificationBean;
import com.brivinex.cosfun.bean.FansNotificationBean.ListBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.SPUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

public class FansFragment extends BasePresenterFragment<FansPresenter, FansContract.IFansView> implements FansContract.IFansView, FansAdapter.OnClickFollowTypeListener {

    @BindView(R.id.rv_fan_rv)
    MyRecycleView rvFanRv;
    private ListBean item;
    private TextView followType;
    @BindView(R.id.tv_view)
    TitleView titleView;

    private String funType = "FANS";
    private int page = 1;

    @Override
    protected void refresh() {
        // Resetting to page 1 and clearing the list before the request makes the response replace
        // the list. It also triggers the read notice again.
        page = 1;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.loginFansNotification(funType, page);
    }

    public static FansFragment newInstance() {
        FansFragment fragment = new FansFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    protected void initData(View view) {
        // Opening this screen resets the "FANS" message count to 0.
        AppUtils.setMessageNumber("FANS", 0);
        titleView.setIvLeft(R.drawable.back_big_icon);
        titleView.setTitle("粉丝");
        mPresenter.loginFansNotification(funType, page);
        titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeft() {
                getActivity().finish();
            }

            @Override
            public void onRight() {

            }

            @Override
            public void onRight2() {

            }
        });
        // Shown when the adapter has no rows; its button starts video shooting instead of listing
        // fans.
        View nullView = LayoutInflater.from(getContext()).inflate(R.layout.item_null_layout,null);
        View button = nullView.findViewById(R.id.btn_start_shot);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoHelper.getIntence().starVideoShoot(getActivity());
            }
        });
        mAdapter.setEmptyView(nullView);
    }

    @Override
    protected FansPresenter createPresenter() {
        return new FansPresenter();
    }

    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return rvFanRv;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        FansAdapter fansAdapter = new FansAdapter(getFansPresenter());
        fansAdapter.setOnClickFollowTypeListener(this);
        return fansAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ListBean item1 = (ListBean) adapter.getItem(position);
        // When the notification's source is the logged-in user (matched against "profile_id"), the
        // target's profile opens instead. Otherwise the source's profile opens. Both branches put
        // the same id into "user_id" and "workId".
        if (item1.getSource().getId() != SPUtils.init().getInt("profile_id")) {
            Bundle bundle = new Bundle();
            bundle.putInt("tag", 1);
            bundle.putInt("user_id", item1.getSource().getId());
            bundle.putInt("workId", item1.getSource().getId());
            TerminalActivity.showFragment(getContext(), HomeMineFragment.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("tag", 1);
            bundle.putInt("user_id", item1.getTarget().getId());
            bundle.putInt("workId", item1.getTarget().getId());
            TerminalActivity.showFragment(getContext(), HomeMineFragment.class, bundle);
        }
        // The unread marker is hidden only on the clicked row view. This does not depend on any
        // server call.
        ImageView iv_fans_isread = view.findViewById(R.id.iv_fans_isread);
        iv_fans_isread.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, so it always holds the last page asked for.
        page++;
        mPresenter.loginFansNotification(funType, page);
    }

    @Override
    public void getFollowResult(FollowBean s) {
        // A relation type of 0 or below shows the unfollowed style, 1 shows followed and 2 shows
        // mutual. Values above 2 leave the button unchanged, but the value is still stored on the
        // row below.
        if (s.getRelationType() <= 0) {
            followType.setText("关注");
            followType.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_bg_white));
            followType.setTextColor(getActivity().getResources().getColor(R.color.black));
        } else if (s.getRelationType() == 1) {
            followType.setText("已关注");
            followType.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_trank_bg));
            followType.setTextColor(getActivity().getResources().getColor(R.color.white));
        } else if (s.getRelationType() == 2) {
            followType.setText("相互关注");
            followType.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_pink_bg));
            followType.setTextColor(getActivity().getResources().getColor(R.color.color_ffc1ee));
        }
        item.setFollowType(s.getRelationType());
    }

    @Override
    public void getNoFollowResult(FollowBean s) {
        if (s.getRelationType() <= 0) {
            followType.setText("关注");
            followType.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_bg_white));
            followType.setTextColor(getActivity().getResources().getColor(R.color.black));
        } else if (s.getRelationType() == 1) {
            followType.setText("已关注");
            followType.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_trank_bg));
            followType.setTextColor(getActivity().getResources().getColor(R.color.white));
        } else if (s.getRelationType() == 2) {
            followType.setText("相互关注");
            followType.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_pink_bg));
            followType.setTextColor(getActivity().getResources().getColor(R.color.color_ffc1ee));
        }
        item.setFollowType(s.getRelationType());
    }

    @Override
    public void getShowFansData(FansNotificationBean fansNotificationBean) {
        if (rvFanRv != null) {
            rvFanRv.refreshComplete();
        }
        // A null, list-less or empty page ends load-more and adds nothing to the adapter.
        if (fansNotificationBean == null || fansNotificationBean.getList() == null || fansNotificationBean.getList().size() == 0) {
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreEnd();
            return;
        }
        if (fansNotificationBean != null) {
            mAdapter.addData(fansNotificationBean.getList());
            mAdapter.notifyDataSetChanged();
            if (fansNotificationBean.isHasNextPage()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
            // Only the first page reports a read notice, using the first item's id. Loading more
            // pages does not resend it.
            if (page == 1) {
                mPresenter.loginReadNotice(fansNotificationBean.getList().get(0).getId());
            }
        }
    }

    @Override
    public void showReadResult(Integer integer) {
        Log.e("isRead", integer + "");
    }

    public FansPresenter getFansPresenter() {
        return mPresenter;
    }

    @Override
    public void onClickFolllowType(ListBean item, TextView textView) {
        // Remembers the clicked row and its button so getFollowResult and getNoFollowResult can
        // update them. Only the most recent click is kept.
        this.followType = textView;
        this.item = item;
        // Follow type 0 sends a follow request. Types 1 and 2 both send an unfollow request. Any
        // other value sends nothing.
        if (item.getFollowType() == 0) {
            mPresenter.loginFollowFans(item.getSource().getId() + "");
        } else if (item.getFollowType() == 1) {
            mPresenter.loginNoFollow(item.getSource().getId() + "");
        } else if (item.getFollowType() == 2) {
            mPresenter.loginNoFollow(item.getSource().getId() + "");
        }
    }
}
