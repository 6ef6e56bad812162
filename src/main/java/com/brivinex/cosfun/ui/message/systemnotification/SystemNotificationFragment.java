/*
 * Shows the system notification list. On setup it asks the presenter for page 1 of type NOTICE,
 * the presenter calls back showSystemNotificationData, and each page is appended to the adapter.
 * Paging state lives in pageNum: load-more raises it and asks for the next page, while refresh
 * resets it to 1 and empties the list first. The base fragment receives the recycler view, adapter
 * and presenter through the create methods.
 */
package com.brivinex.cosfun.ui.message.systemnotification;

import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.SystemNotificationBean;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

/**
 * des:系统通知
 */
public class SystemNotificationFragment extends BasePresenterFragment<SystemNotificationPresenter, SystemNotificationContract.INotificationView>
        implements SystemNotificationContract.INotificationView {

    @BindView(R.id.tv_notifi)
    TitleView tvNotifi;
    @BindView(R.id.rv_notifi_rv)
    MyRecycleView rvNotifiRv;
    /**
     * Sent with every request. type stays NOTICE, and pageNum holds the page last requested,
     * starting at 1.
     */
    private String type = "NOTICE";
    private int pageNum = 1;

    public static SystemNotificationFragment newInstance() {
        SystemNotificationFragment fragment = new SystemNotificationFragment();
        return fragment;
    }


    @Override
    protected void initData(View rootView) {
        // The first page is requested before the title bar is configured; the result arrives later
        // through showSystemNotificationData.
        mPresenter.loginSystemNotification(type, pageNum);
        tvNotifi.setTitle("系统通知");
        tvNotifi.setIvLeft(R.drawable.back_big_icon);
        tvNotifi.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeft() {
                // The back icon closes the hosting activity.
                getActivity().finish();
            }

            @Override
            public void onRight() {

            }

            @Override
            public void onRight2() {

            }
        });

    }

    @Override
    protected SystemNotificationPresenter createPresenter() {
        return new SystemNotificationPresenter();
    }

    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return rvNotifiRv;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new SystemNotificationAdapter(getActivity());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum is raised before the request, so the first load-more asks for page 2.
        pageNum++;
        mPresenter.loginSystemNotification(type, pageNum);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_notification;
    }

    @Override
    protected void refresh() {
        pageNum = 1;
        // The old rows are cleared before page 1 is fetched again, because
        // showSystemNotificationData only appends.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.loginSystemNotification(type, pageNum);
    }

    @Override
    public void showSystemNotificationData(SystemNotificationBean notificationBean) {
        if (rvNotifiRv != null) {
            // Stops the refresh indicator before the null checks, so it stops even when the
            // response has no list.
            rvNotifiRv.refreshComplete();
        }
        if (notificationBean == null || notificationBean.getList() == null) return;
        mAdapter.addData(notificationBean.getList());
        mAdapter.notifyDataSetChanged();
        // hasNextPage decides whether the adapter keeps offering load-more or shows its end state.
        if (notificationBean.isHasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
