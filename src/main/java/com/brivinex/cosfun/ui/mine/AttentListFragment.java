/*
 * Shows one user's fans when flag is 1, or the users they follow otherwise, as a paged list.
 * userId and flag come from the arguments, and page counts up as more rows load. When the list
 * comes back empty, fans mode shows an empty message with a shooting button. Follow mode instead
 * shows a grid of recommended users, fetched only when userId is the logged-in profile. Follow and
 * unfollow taps from either list go through the presenter, and the results update the matching
 * row.
 */
package com.brivinex.cosfun.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.bean.AttentRecommendbean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.mine.attent.AttentAdapter;
import com.brivinex.cosfun.ui.mine.attent.AttentContract;
import com.brivinex.cosfun.ui.mine.attent.AttentPresenter;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TopActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AttentListFragment extends BasePresenterFragment<AttentPresenter, AttentContract.IAttentView> implements AttentContract.IAttentView {

    /**
     * Argument key for the user id, read with getInt and kept as a string in userId.
     */
    public static String ID="user_id";
    private MyRecycleView rvFanRv;
    private TextView fans_empty_button;
    private TextView fans_empty;
    /**
     * 1 selects the fans list; any other value, including the default 0 when no FLAG argument is
     * given, selects the follow list.
     */
    public int flag;
    public static String FLAG="flag";
    private TextView emptyView;
    private TextView recommend;
    private MyRecycleView recycleView;
    private BaseQuickAdapter<AttentRecommendbean,BaseViewHolder> recommendAdapter;
    /**
     * One-based page number, reset by refresh() and advanced by onLoadMoreRequested().
     */
    private int page=1;
    private String userId;



    @Override
    protected void refresh() {
        // The adapter is emptied before the request because getShowListData appends rows rather
        // than replacing them.
        page=1;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        if (flag==1){
            mPresenter.getFansList(userId,page);
        }else {
            mPresenter.getAttentList(userId,page);
        }
    }

    @Override
    protected void initView() {
        fans_empty_button = rootView.findViewById(R.id.fans_empty_button);
        fans_empty = rootView.findViewById(R.id.fans_empty);
        fans_empty_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoHelper.getIntence().starVideoShoot(getActivity());
            }
        });
        rvFanRv =  rootView.findViewById(R.id.common_list);
        emptyView=rootView.findViewById(R.id.text_empty);
        recommend =rootView.findViewById(R.id.text_empty_recommend);
        recycleView = rootView.findViewById(R.id.recommend_list);

        // Recommended users are laid out three per row.
        GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),3);
        recycleView.setLayoutManager(layoutManager);
        recommendAdapter=new BaseQuickAdapter<AttentRecommendbean, BaseViewHolder>(R.layout.attention_item2,null) {

            @Override
            protected void convert(final BaseViewHolder helper, final AttentRecommendbean item) {
                final TextView attent = helper.getView(R.id.attention_item_attention);
                final TextView name=helper.getView(R.id.attention_item_name);
                final CircleImageView head=helper.getView(R.id.attention_item_img);

                // -1 leaves the button blank, 0 means follow, 1 means already followed, 2 means
                // mutual follow.
                switch (item.isAttention){
                    case -1:attent.setText("");break;
                    case 0:attent.setText("关注");break;
                    case 1:attent.setText("已关注");break;
                    case 2:attent.setText("互相关注");break;
                }
                if (!TextUtils.isEmpty(item.profileAvatar)){
                    Glide.with(getActivity()).load(item.profileAvatar).into(head);
                }
                if (!TextUtils.isEmpty(item.profileName)){
                    name.setText(item.profileName);
                }
                attent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The decision is made from the button's current label. Only the plain
                        // "follow" label sends a follow; every other label, including the blank
                        // one for -1, sends an unfollow. The adapter position travels with the
                        // request so the result can update that row.
                        if ("关注".equals(attent.getText())){
                            mPresenter.loginFollowFans(item.profileId+"",helper.getAdapterPosition());
                        }else {
                            mPresenter.loginNoFollow(item.profileId+"",helper.getAdapterPosition());
                        }
                    }
                });
            }
        };
        recycleView.setAdapter(recommendAdapter);
        recycleView.setMyRefreshListener(new MyRecycleView.MyRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.getReList();
            }



        });


        // rvFanRv is looked up above, so createRecycleView() has a view to return if the base
        // setup asks for it during this call.
        super.initView();
    }

    @Override
    protected void initData(View root) {
        Bundle bundle=getArguments();
        if (bundle.containsKey(FLAG)){
            flag=bundle.getInt(FLAG);
        }
        if (bundle.containsKey(ID)){
            // The id is stored as a decimal string; getShowListData later parses it back with
            // Integer.parseInt to compare against the logged-in profile. Without an ID argument
            // userId stays null.
            userId=bundle.getInt(ID)+"";
        }
        TopActionBar topActionBar=root.findViewById(R.id.topbar);
        // The first page is requested here, so the list starts loading once the arguments are
        // read.
        if (flag==1){
            topActionBar.setTitle("我的粉丝");
            mPresenter.getFansList(userId,page);
        }else {
            topActionBar.setTitle("我的关注");
            mPresenter.getAttentList(userId,page);
        }

    }

    @Override
    protected AttentPresenter createPresenter() {
        return new AttentPresenter();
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
        // The adapter gets the presenter through getPresenter() so its rows can send their own
        // requests.
        return new AttentAdapter(getPresenter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }


    @Override
    public void getFollowResult(FollowBean followBean,int pos) {
        Toast.makeText(getContext(),"关注成功",Toast.LENGTH_LONG).show();
        // A visible recommendation grid means pos refers to recommendAdapter; otherwise it is a
        // row of the main list. The grid is reloaded and also patched in place with the new
        // relation type. The main list's row is cast to AttentFansbean.Data and gets followType.
        if (recycleView.getVisibility()==View.VISIBLE){
            mPresenter.getReList();
            recommendAdapter.getItem(pos).isAttention=followBean.getRelationType();
            recommendAdapter.notifyDataSetChanged();
        }else {
            AttentFansbean.Data data= (AttentFansbean.Data) mAdapter.getItem(pos);
            data.followType=followBean.getRelationType();
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void getNoFollowResult(FollowBean followBean,int pos) {
        // Same routing as getFollowResult: the grid's visibility decides which adapter pos belongs
        // to.
        Toast.makeText(getContext(),"取消关注成功",Toast.LENGTH_LONG).show();
        if (recycleView.getVisibility()==View.VISIBLE   ){
            mPresenter.getReList();
            recommendAdapter.getItem(pos).isAttention=followBean.getRelationType();
            recommendAdapter.notifyDataSetChanged();
        }else {
            AttentFansbean.Data data= (AttentFansbean.Data) mAdapter.getItem(pos);
            data.followType=followBean.getRelationType();
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void getShowListData(AttentFansbean attentFansbean) {
        if (rvFanRv!=null){
            rvFanRv.refreshComplete();
        }
        // A null response ends the load without closing paging; a page with no rows marks the
        // end, so later pages are only requested while rows keep coming.
        if (attentFansbean==null){
            mAdapter.loadMoreComplete();
        }else if (attentFansbean.data==null || attentFansbean.data.isEmpty()){
            mAdapter.loadMoreEnd();
        }else {
            mAdapter.loadMoreComplete();
        }
        if (attentFansbean!=null && attentFansbean.data!=null){
            mAdapter.addData(attentFansbean.data);
            mAdapter.notifyDataSetChanged();
        }

        // The count checked here includes the rows just added, so the empty views show only when
        // every page so far has been empty.
        if (mAdapter.getItemCount()==0){
            if (flag==1){
                fans_empty_button.setVisibility(View.VISIBLE);
                fans_empty.setVisibility(View.VISIBLE);
            }else {
                recommend.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                recycleView.setVisibility(View.VISIBLE);
                // Recommendations are requested only for the viewer's own follow list; for other
                // users the grid is shown but not filled here.
                if (Integer.parseInt(userId)== LogonUtils.getProFildId()){

                    mPresenter.getReList();
                  }

            }
        }else {
            if (flag==1){
                fans_empty_button.setVisibility(View.GONE);
                fans_empty.setVisibility(View.GONE);
            }else {
                recommend.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                recycleView.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so a first scroll after refresh asks for page
        // 2.
        page++;
        if (flag==1){
            mPresenter.getFansList(userId,page);
        }else {
            mPresenter.getAttentList(userId,page);
        }
    }
    @Override
    public void getShowListData(List<AttentRecommendbean> attentRecommendbean) {
        // A null result keeps the current recommendations; otherwise the grid's contents are
        // replaced, not appended.
        if (attentRecommendbean!=null){
            if (recommendAdapter.getData()!=null){
                recommendAdapter.getData().clear();
            }
            recommendAdapter.addData(attentRecommendbean);
            recommendAdapter.notifyDataSetChanged();
        }
    }


    public AttentPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
