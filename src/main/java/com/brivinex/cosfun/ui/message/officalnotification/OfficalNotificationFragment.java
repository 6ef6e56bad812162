/*
 * Shows the official assistant's notifications as a paged list. initData requests page 1 and sets
 * up the title bar, each load-more increments the page and requests the next one, and refresh
 * resets to page 1, clears the list and reloads. Every response, including the null sent on
 * failure, comes back to showOfficalData. That method stops the refresh spinner, appends the
 * items, and keeps or ends load-more according to the server's hasNextPage flag.
 */
package com.brivinex.cosfun.ui.message.officalnotification;

import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.SystemNotificationBean;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

public class OfficalNotificationFragment extends BasePresenterFragment<OfficalPresenter, OfficalNotificationContract.IOfficalView> implements OfficalNotificationContract.IOfficalView {
    @BindView(R.id.tv_official)
    TitleView tvOfficial;
    @BindView(R.id.rv_official_rv)
    MyRecycleView rvOfficialRv;

    /**
     * Helper type sent with every request; it is not changed anywhere.
     */
    private String type = "HELPER";
    /**
     * Last page requested; initData, onLoadMoreRequested and refresh all share it.
     */
    private int page = 1;
    /**
     * Takes no arguments because the helper type is fixed in the field above.
     */
    public static OfficalNotificationFragment newInstance() {
        OfficalNotificationFragment fragment = new OfficalNotificationFragment();


        return fragment;
    }

    @Override
    protected void initData(View rootView) {
        mPresenter.loginOfficalData(type,page);
        tvOfficial.setTitle("官方助手");
        tvOfficial.setIvLeft(R.drawable.back_big_icon);
        tvOfficial.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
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


    }

    @Override
    protected OfficalPresenter createPresenter() {
        return new OfficalPresenter();
    }

    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return rvOfficialRv;
    }

    @Override
    protected OfficalRecyAdapter createAdapter() {
        return new OfficalRecyAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request is made; a failed page ends loading more until a
        // refresh starts again from page 1.
        page ++ ;
        mPresenter.loginOfficalData(type,page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_official_assistant;
    }

    @Override
    public void showOfficalData(SystemNotificationBean officalBean) {

        // The field is null once the binding has been cleared, so a response that arrives
        // afterwards skips the spinner stop instead of throwing.
        if (rvOfficialRv != null) {
            rvOfficialRv.refreshComplete();
        }

        // A null bean or null list, which the presenter sends on any failure, ends load-more; e.g.
        // if page 3 fails, pages 1 and 2 stay on screen.
        if (officalBean != null && officalBean.getList() != null) {
            // hasNextPage decides whether reaching the footer can trigger another
            // onLoadMoreRequested.
            if (officalBean.isHasNextPage()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.addData(officalBean.getList());
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.loadMoreEnd();
        }

    }

    @Override
    protected void refresh() {

        page = 1;
        // The adapter's list is emptied in place before reloading, so page 1 is not appended after
        // the old rows.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.loginOfficalData(type,page);
    }
}
