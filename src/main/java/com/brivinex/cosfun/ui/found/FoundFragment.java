/*
 * Lists activities in a recycler view, reloading them from the presenter on every resume and
 * pull-to-refresh and replacing the adapter's data with each result. Tapping an item stores its id
 * in mId and sends a read request. When that succeeds, showReadActivity reloads the list and opens
 * the detail page for the stored id, so mId must be set before readActivity runs. A "join"
 * broadcast switches the host MainActivity to its main fragment, and canPlayListener opens the
 * player for a tapped work.
 */
package com.brivinex.cosfun.ui.found;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.MainActivity;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.ActivityListBean;
import com.brivinex.cosfun.bean.FoundBean;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.common.BroadcastManager;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.ui.found.adapter.FoundActivityAdapter;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

import java.util.List;

public class FoundFragment extends BasePresenterFragment<FoundPresenter, FoundContact.IFoundView> implements FoundContact.IFoundView, View.OnClickListener, FoundVideoPlay {

    @BindView(R.id.found_view)
    TitleView mFoundView;
    @BindView(R.id.rv_found_rv)
    MyRecycleView mRvFoundRv;
    long mId;
    View mReadView;

    @Override
    protected void getBundle(Bundle bundle) {
    }


    @Override
    protected void initData(View view) {
        mFoundView.setTitle("发现");
        // getActivity() is null once the fragment is detached, so the receiver checks it before
        // asking MainActivity to show its main fragment.
        BroadcastManager.getInstance(getActivity()).addAction("join", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (((MainActivity) getActivity()) != null) {
                    ((MainActivity) getActivity()).goMainFragment();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getActivityList();
    }

    @Override
    protected FoundPresenter createPresenter() {
        return new FoundPresenter();
    }

    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return mRvFoundRv;
    }

    @Override
    protected FoundActivityAdapter createAdapter() {
        return new FoundActivityAdapter(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found;
    }


    @SuppressLint("ResourceType")
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Empty or missing data skips the tap; otherwise position indexes the adapter's current
        // list.
        if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
            ActivityListBean activityListBean = (ActivityListBean) mAdapter.getData().get(position);
            mReadView = view.findViewById(R.id.read_view);
            mId = activityListBean.getId();
            // The read request is skipped when StringUtils.isFastDoubleClick(500) reports a repeat
            // tap.
            if (!StringUtils.isFastDoubleClick(500)) {
                mPresenter.readActivity(mId);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // No paging: a load-more request only ends the refresh indicator.
        mRvFoundRv.refreshComplete();
    }

    @Override
    protected void refresh() {
        mPresenter.getActivityList();
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void showActivityList(FoundBean foundBean) {
        if (mRvFoundRv != null) {
            // The indicator is stopped before the null checks, so it ends even when the result is
            // empty.
            mRvFoundRv.refreshComplete();
        }
        if (foundBean != null && foundBean.getActivityList() != null && mAdapter != null) {
            // Replaces rather than appends; a null bean or null list keeps the old rows.
            mAdapter.getData().clear();
            mAdapter.addData(foundBean.getActivityList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showReadActivity() {
        mPresenter.getActivityList();
        // The tap was already checked for double clicks in onItemClick.
        Navigate.gotoActivityDetail(getActivity(), "http://webtest.example/activedetail?id=", mId);

    }

    @Override
    public void canPlayListener(List<OpusBean> list, String str) {
        // str must be the decimal index of the tapped item in list; for example "2" selects
        // list.get(2).
        int position = Integer.parseInt(str);
        if (!StringUtils.isFastDoubleClick(500)) {
            Navigate.gotoPlay(getActivity(), position, (int) list.get(position).getActivityId(), "1", 1, 1000);
        }

    }
}
