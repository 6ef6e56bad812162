/*
 * Lists the play drafts stored under "play" in the local database, showing each draft's path and
 * formatted time in a vertical list. initView queries DBUtils, fills the adapter and pushes the
 * count to the hosting DraftsAcitvity. Tapping a row opens CommonActivity with that draft. The
 * delete icon asks for confirmation, deletes by path and calls refreshData to requery and recount.
 * The play field and the adapter rows come from the same query, so row positions index into play.
 */
package com.brivinex.cosfun.ui.costar.drafts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;
import com.brivinex.cosfun.bean.DBPlayBean;
import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.utils.DBUtils;
import com.brivinex.cosfun.utils.TimeUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.PressImageView;
import com.brivinex.cosfun.widget.dialog.ContentDialog;

import java.util.List;

public class PlayDraftsFragment extends BaseFragment {

    /**
     * Latest query result. onItemClick reads it by adapter position, so it must be replaced
     * together with the adapter data, as refreshData does.
     */
    private List<DBPlayBean> play;

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_drafts;
    }

    private PlayDraftsAdapter mAdapter;
    @BindView(R.id.rv_rv)
    MyRecycleView rvRv;
    /**
     * One dialog serves every delete prompt; each click sets its texts and listener again before
     * showing it.
     */
    private ContentDialog contentDialog;

    @Override
    protected void initView() {
        contentDialog = new ContentDialog(getContext());

        mAdapter = new PlayDraftsAdapter();
        rvRv.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRv.setAdapter(mAdapter);
        // Pull-to-refresh is off, so the list changes only through refreshData.
        rvRv.isCanRefresh(false);
        play = DBUtils.selectPlayDB("play");

        mAdapter.addData(play);
        ((DraftsAcitvity) getActivity()).setPlayNumber("" + play.size());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position comes from the adapter and is looked up in play, which holds the same
                // rows in the same order.
                DBPlayBean dbPlayBean = play.get(position);
                Intent intent = new Intent(getContext(), CommonActivity.class);
                intent.putExtra(CommonActivity.FRAGMENT_KEY, CommonActivity.KEY_ADD_PLAY);
                intent.putExtra("dbBean", dbPlayBean);
                startActivity(intent);

            }
        });
    }


    /**
     * Requeries the database, clears and refills the adapter, redraws, then updates the header's
     * play count. The cast of getActivity() means this works only while hosted by DraftsAcitvity.
     */
    public void refreshData() {
        play = DBUtils.selectPlayDB("play");
        mAdapter.getData().clear();
        mAdapter.addData(play);
        mAdapter.notifyDataSetChanged();
        ((DraftsAcitvity) getActivity()).setPlayNumber("" + play.size());


    }


    private class PlayDraftsAdapter extends BaseQuickAdapter<DBPlayBean, BaseViewHolder> {

        public PlayDraftsAdapter() {
            super(R.layout.item_play_drafts_adapter);
        }

        @Override
        protected void convert(BaseViewHolder helper, DBPlayBean item) {
            TextView mContent = (TextView) helper.getView(R.id.tv_content);
            TextView mTvTime = (TextView) helper.getView(R.id.tv_time);
            // The row's main text is the stored path; the time is formatted by TimeUtils.
            mContent.setText(item.getPath());
            mTvTime.setText(TimeUtils.formatDateTime(item.getTime()));
            PressImageView deletePlay = (PressImageView) helper.getView(R.id.iv_delete_play);
            deletePlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contentDialog
                            .setContent("确定删除草稿?")
                            .setAffirmContent("删除").setAffirmContentColor(R.color.red_bag_color)
                            .setCancelContent("取消")
                            .setOnTwoClickListener(new ContentDialog.OnTwoClickListener() {
                                @Override
                                public void onAffirm() {
                                    // Deletes by the draft's path. Only a true result refreshes
                                    // the list, so a failed delete leaves the row in place.
                                    boolean b = DBUtils.deletePlayDB(item.getPath());
                                    if (b) {
                                        showToast("删除成功!");
                                        refreshData();
                                    } else {
                                        showToast("删除失败!");
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .show();
                }
            });


        }
    }

}
