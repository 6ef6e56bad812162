/*
 * Shows the list of reasons a user can pick when reporting something, then opens the upload screen
 * for the chosen reason. initData reads the screen type and the id of the reported item from the
 * arguments, sets the title and asks the presenter for the reason list under a flag chosen from
 * the type. The response arrives once in showMessageReportResult, which fills the adapter and
 * closes load-more. Pull-to-refresh and paging are off, so the list is loaded once per fragment.
 */
package com.brivinex.cosfun.ui.message.messagereport;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.MessageReportBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

public class MessageReportFragment extends BasePresenterFragment<MessageReportPresenter, MessageReportFragment> implements MessageReportContract.IMessageReportView {
    @BindView(R.id.tv_message_report_title)
    TitleView tvMessageReportTitle;
    @BindView(R.id.rv_message_report_recy)
    MyRecycleView rvMessageReportRecy;

    /**
     * Screen kind from the arguments, expected 1 to 6; it picks both the title and the request
     * flag, and it is passed on unchanged when a reason is chosen.
     */
    private int type;
    /**
     * Id of the item being reported; it is only carried through to the upload screen.
     */
    private int workId;

    /**
     * Stores both values under the keys that initData reads back, so the fragment should be
     * created here; initData expects getArguments to be present.
     */
    public static MessageReportFragment newInstance(int type,int id) {
        MessageReportFragment fragment = new MessageReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("workId", id);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(View rootView) {

        // Pull-to-refresh is disabled to match the empty refresh(); the reason list is requested
        // only once.
        rvMessageReportRecy.isCanRefresh(false);
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        workId = bundle.getInt("workId");

        tvMessageReportTitle.setIvLeft(R.drawable.back_big_icon);
        tvMessageReportTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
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
        // Types 1 to 4 send their own value as the flag, while types 5 and 6 send flag 1, the same
        // list as video reports; e.g. type 5 gets its own title but requests flag 1. Any other
        // type sets no title and makes no request.
        if (type == 1) {
            tvMessageReportTitle.setTitle("视频举报");
            mPresenter.loginMessageReport(1);
        } else if (type == 2) {
            tvMessageReportTitle.setTitle("用户举报");
            mPresenter.loginMessageReport(2);
        } else if (type == 3) {
            tvMessageReportTitle.setTitle("评论举报");
            mPresenter.loginMessageReport(3);
        } else if (type == 4) {
            tvMessageReportTitle.setTitle("私信举报");
            mPresenter.loginMessageReport(4);
        } else if (type == 5) {
            tvMessageReportTitle.setTitle("便当举报");
            mPresenter.loginMessageReport(1);
        }else if (type == 6) {
            tvMessageReportTitle.setTitle("尬评举报");
            mPresenter.loginMessageReport(1);
        }
    }

    @Override
    protected MessageReportPresenter createPresenter() {
        return new MessageReportPresenter();
    }

    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return rvMessageReportRecy;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new MessageReportAdapter();
    }

    @Override
    protected void refresh() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The cast is needed because the base class holds a raw adapter; its data holds only the
        // TipoffListBean items added in showMessageReportResult.
        MessageReportBean.TipoffListBean messageReportBean = (MessageReportBean.TipoffListBean) mAdapter.getData().get(position);

        // The screen type is forwarded here, not the request flag, so types 5 and 6 stay
        // distinguishable on the upload screen even though they share flag 1.
        Navigate.startUploadReport(getContext(),messageReportBean.getId(),messageReportBean.getMsg(),type,workId);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_report;
    }

    @Override
    public void showMessageReportResult(MessageReportBean messageReportBean) {

        // A null list adds nothing and leaves load-more as it was.
        if (messageReportBean.getTipoffList() != null){

            mAdapter.addData(messageReportBean.getTipoffList());

            // The whole reason list arrives in one response, so load-more is ended immediately
            // after it is added.
            mAdapter.loadMoreEnd();
        }
    }
}
