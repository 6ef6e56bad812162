package com.brivinex.cosfun.ui.message.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.CenterThreeNotification;
import com.brivinex.cosfun.bean.PlayDetailsBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.message.comment.usercomment.UserCommentFragment;
import com.brivinex.cosfun.ui.message.comment.videocomment.VideoCommentFragment;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

/**
 * Lists one kind of notification, chosen by funType, with paging, an empty view and navigation to
 * the related work.
 */
public class OtherFragment extends BasePresenterFragment<OtherPresenter, OtherContract.ITherView> implements OtherContract.ITherView, View.OnClickListener, OtherContract.OtherClickListener {
    @BindView(R.id.tv_view)
    TitleView     tvView;
    @BindView(R.id.rv_fan_rv)
    MyRecycleView rvFanRv;
    /**
     * Starts at 0 for the first load, while refresh restarts at 1.
     */
    private int page = 0;
    private String               funType;
    private CenterThreeNotification.ListBean items;
    private CenterThreeNotification notificationBean;
    private int    workId;
    private int    relatedId;
    private String messageType;

    public static OtherFragment newInstance(String funType) {
        OtherFragment    otherFragment    = new OtherFragment();
        Bundle           bundle           = new Bundle();
        bundle.putString("funType", funType);
        otherFragment.setArguments(bundle);
        return otherFragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        funType = bundle.getString("funType");
    }

    @Override
    protected void refresh() {
        page = 1;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.loginOfficalNotification(funType, page);
    }

    @Override
    protected void initData(View rootView) {
        mPresenter.loginOfficalNotification(funType, page);
        tvView.setIvLeft(R.drawable.back_big_icon);

        View       view           = LayoutInflater.from(getContext()).inflate(R.layout.item_null_layout, null);
        Button     btn_start_shot = view.findViewById(R.id.btn_start_shot);
        TextView   tv_null_tips   = view.findViewById(R.id.tv_null_tips);

        if (TextUtils.equals(funType, "FAVOR")) {
            tvView.setTitle("赞我");
            // Opening the list resets that kind's unread message count to zero.
            AppUtils.setMessageNumber("FAVOR", 0);
            tv_null_tips.setText("还没有被赞过哎，拍个片接受膜拜～");
            btn_start_shot.setOnClickListener(this);
        } else if (TextUtils.equals(funType, "REVIEW")) {
            AppUtils.setMessageNumber("REVIEW", 0);
            tvView.setTitle("评论我");
            btn_start_shot.setVisibility(View.INVISIBLE);
            tv_null_tips.setText("还木有人评论你诶~");
        } else {
            tvView.setTitle("@我的");
            AppUtils.setMessageNumber("POINT", 0);
            tv_null_tips.setText("还木有被@诶~");
            btn_start_shot.setVisibility(View.INVISIBLE);
            btn_start_shot.setOnClickListener(this);
        }
        mAdapter.setEmptyView(view);
        tvView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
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
    protected OtherPresenter createPresenter() {
        return new OtherPresenter();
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
    protected OtherAdapter createAdapter() {
        OtherAdapter otherAdapter = new OtherAdapter();
        otherAdapter.setOtherClickListener(this);
        return otherAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null work type throws on the equals calls below.
        CenterThreeNotification.ListBean listBean = (CenterThreeNotification.ListBean) mAdapter.getData().get(position);
        String relatedType  = listBean.getWorkType();
        mPresenter.loginReadCount(funType, listBean.getId());
        items = listBean;
        workId =  listBean.getWorkId();
        relatedId=listBean.getRelatedId();
        // A non-empty messageType makes showOtherDetailsData open the comment sheet; otherClick
        // clears it to open play details instead.
        messageType="item";
        if(relatedType.equals("PARAS")){
            mPresenter.getPlayDetailData(String.valueOf(workId));
        }else if (relatedType.equals("VIDEO")){
            VideoCommentFragment videoCommentFragment = new VideoCommentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("workId",workId);
            videoCommentFragment.setArguments(bundle);
            videoCommentFragment.show(getActivity().getSupportFragmentManager(),"userCommentFragment");

        }
        // Hides the dot at once, before the read-count request returns.
        ImageView iv_other_isread = view.findViewById(R.id.iv_other_isread);
        iv_other_isread.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.loginOfficalNotification(funType, page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    public void getOtherData(CenterThreeNotification notificationBean) {
        this.notificationBean = notificationBean;
        if (rvFanRv != null) rvFanRv.refreshComplete();
        // An empty page adds nothing and ends load-more; a page with rows lets the next one load.
        if (notificationBean == null || notificationBean.getList() == null || notificationBean.getList().size() == 0) {
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreEnd();
            return;
        }
        mAdapter.addData(notificationBean.getList());
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
    }

    @Override
    public void getReadCountResult(Integer integer) {
        Log.e("isRead", "" + integer);
    }

    @Override
    public void showFail(String msg) {
        // Any failure leaves this list for the abnormal-state screen.
        Navigate.gotoAbNormal(getActivity(), "", "PARAS");
    }

    @Override
    public void showOtherDetailsData(PlayDetailsBean playDetailsBean) {
        if(TextUtils.isEmpty(messageType)){
            // Shadows the field; the work id of the tapped item is passed as the play id.
            int relatedId=items.getWorkId();
            Navigate.startPlayDetails(getActivity(), relatedId, "", items.getSource().getId(),0);
        }else {
            UserCommentFragment userCommentFragment = new UserCommentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("wid",workId);
            bundle.putInt("rid",relatedId);
            userCommentFragment.setArguments(bundle);
            userCommentFragment.show(getActivity().getSupportFragmentManager(),"userCommentFragment");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_shot:
                VideoHelper.getIntence().starVideoShoot(getActivity());
                break;
        }
    }

    @Override
    public void otherClick(CenterThreeNotification.ListBean item) {
        items = item;
        messageType="";
        mPresenter.getPlayDetailData(String.valueOf(item.getWorkId()));
    }


}
