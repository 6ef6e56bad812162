/*
 * Bottom sheet titled "@好友" that lists AttentFansbean.Data entries fetched page by page for
 * LogonUtils.getProFildId(), so one can be picked. onViewCreated builds the adapter over atList
 * and asks AttantPresenter for page 1. The reply arrives in success, which appends the page,
 * switches between list and empty text, and decides whether paging has ended. Scrolling to the end
 * asks for the next page unless the footer is marked TheEnd. The footer state lives in mState and
 * is pushed to the adapter's footer holder on the UI thread, and a tapped row goes to the
 * OnItemSelectLisenter if one is set.
 */
package com.brivinex.cosfun.ui.cosfun;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.ui.cosfun.adapter.AtListAdapter;
import com.brivinex.cosfun.ui.cosfun.contract.AttentContract;
import com.brivinex.cosfun.ui.cosfun.cosinterface.RecyclerOnScrollListener;
import com.brivinex.cosfun.ui.cosfun.presenter.AttantPresenter;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.widget.dialog.BaseBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

public class AtFragment extends BaseBottomSheetFragment  implements AttentContract.IAttentView, AtListAdapter.OnItemClickListener {
    /**
     * Key under which newInstance stores an item count of 20 in the arguments.
     */
    private static final String ARG_ITEM_COUNT = "item_count";
    AttantPresenter attantPresenter=null;
    /**
     * Next page to request, starting at 1; success increments it after each reply that leaves
     * atList non-empty.
     */
    int pageNo=1;
    /**
     * Shared with the adapter: success appends into this same list, so it must not be replaced
     * once onViewCreated has created the adapter.
     */
    List<AttentFansbean.Data> atList=null;
    AtListAdapter atListAdapter=null;
    String workId="";
    RecyclerView recyclerView=null;
    TextView empty_tv;
    OnItemSelectLisenter onItemSelectLisenter=null;
    /**
     * Last footer state set; changeAdaperState copies it to the footer holder.
     */
    protected AtListAdapter.FooterState mState = AtListAdapter.FooterState.Normal;
    public static AtFragment newInstance() {
        final AtFragment fragment = new AtFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, 20);
        fragment.setArguments(args);
        return fragment;
    }
    RecyclerOnScrollListener onScrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View currentView) {
            super.onLoadNextPage(currentView);
            //请求数据
            if (atListAdapter.mFooterHolder.status != AtListAdapter.FooterState.TheEnd) {
                // Requests the page numbered pageNo. pageNo only advances in success, so a second
                // trigger before the reply asks for the same page again, since Loading does not
                // block the check.
                attantPresenter.getAttentList(""+LogonUtils.getProFildId(), ""+pageNo);
                setState(AtListAdapter.FooterState.Loading);
            }
        }
    };
    public void setOnItemSelectLisenter(OnItemSelectLisenter onItemSelectLisenter) {
        this.onItemSelectLisenter = onItemSelectLisenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_at, container, false);
        // Presenter and list are made here, before onViewCreated, because the adapter built there
        // takes atList.
        attantPresenter=new AttantPresenter(this);
        atList=new ArrayList<>();
        return view;
    }
    TextView at_tv;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView=view.findViewById(R.id.at_recycler);
        empty_tv=view.findViewById(R.id.at_empty);
        at_tv=view.findViewById(R.id.at_haoyou);
        ImageView close_img = view.findViewById(R.id.at_close);
        atListAdapter=new AtListAdapter(getActivity(),atList,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(atListAdapter);
        at_tv.setText("@好友");
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.addOnScrollListener(onScrollListener);
        setState(AtListAdapter.FooterState.Normal);
        // Initial request for page 1; its reply arrives in success or failure.
        attantPresenter.getAttentList(""+LogonUtils.getProFildId(),""+pageNo);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void collect(boolean isCollect, String msg) {

    }
    protected void setState(final AtListAdapter.FooterState state) {
        mState = state;
        // The footer is changed through runOnUiThread, so setState may be called off the UI
        // thread, but only while getActivity() is non-null.
        getActivity().runOnUiThread(() -> changeAdaperState());
    }


    protected void changeAdaperState() {
        // Covers calls made before the adapter or its footer holder exists; mState is still kept
        // and applied on the next call.
        if (atListAdapter != null && atListAdapter.mFooterHolder != null) {
            atListAdapter.mFooterHolder.setStatus(mState);
        }
    }
    @Override
    public void success(AttentFansbean attentFansbean) {
        // A null data list adds nothing but still goes through the empty and end checks below.
        if (attentFansbean.data != null) {
            atList.addAll(attentFansbean.data);
        }
        atListAdapter.notifyDataSetChanged();
        // Emptiness is judged on the whole list, so an empty later page keeps earlier rows
        // visible.
        if(atList.size()==0) {
            recyclerView.setVisibility(View.INVISIBLE);
            empty_tv.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.INVISIBLE);
            if(attentFansbean.data==null||attentFansbean.data.size()==0){
                setState(AtListAdapter.FooterState.TheEnd);
            }
            // Compares the total, not the page size. For example, a first page of 10 rows gives 10
            // < 15 and ends paging, while a first page of 15 keeps it open and a later empty page
            // is caught by the check above.
            if(atList.size()<15) {
                setState(AtListAdapter.FooterState.TheEnd);
            }
            // Advances even when TheEnd was just set, e.g. from 2 to 3 after an empty second page.
            pageNo++;
        }
    }

    @Override
    public void failure(int what, String msg) {
    }
    public interface OnItemSelectLisenter {
        void selected(AttentFansbean.Data meantionFriend);
    }
    @Override
    public void onItemClick(int position) {
        // position indexes atList directly, so it must match the adapter's row order; clicks are
        // ignored while no listener is set.
        if(onItemSelectLisenter!=null){
            onItemSelectLisenter.selected(atList.get(position));
        }
    }

}
