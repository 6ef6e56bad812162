/*
 * Shows the drafts from DBUtils.getAllJoinCostarBean as a three-column grid of cover images.
 * initView loads them and reports the count to the hosting DraftsAcitvity. The delete icon
 * confirms through a shared ContentDialog, deletes through DBUtils and calls refreshData to
 * requery and recount. Tapping a cover passes the draft to VideoHelper.startShootFormDraft and
 * then opens CostarActivity.
 */
package com.brivinex.cosfun.ui.costar.drafts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.VideoSectionBean;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.utils.DBUtils;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.dialog.ContentDialog;

import java.util.List;

public class VideoDraftsFragment extends BaseFragment {

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_drafts;
    }

    private DraftAdapter mAdapter;
    @BindView(R.id.rv_rv)
    MyRecycleView rvRv;
    private ContentDialog contentDialog;

    /**
     * Current query result. refreshData replaces it and the adapter rows from one query so the two
     * stay in step.
     */
    private List<JoinCostarBean> allJoinCostarBean;
    @Override
    protected void initView() {
        contentDialog = new ContentDialog(getContext());

        mAdapter = new DraftAdapter();

        // Three columns per row, scrolling vertically and not reversed.
        rvRv.setLayoutManager(new GridLayoutManager(getContext(),3, GridLayoutManager.VERTICAL, false));
        rvRv.setAdapter(mAdapter);
        rvRv.isCanRefresh(false);
        allJoinCostarBean = DBUtils.getAllJoinCostarBean();
        mAdapter.addData(allJoinCostarBean);
        ((DraftsAcitvity) getActivity()).setVideoNumber("" + allJoinCostarBean.size());

    }



    /**
     * Requeries, clears and refills the adapter, redraws, then updates the header's work count.
     * This follows the same steps as the play list's refresh and likewise needs DraftsAcitvity as
     * host for the cast.
     */
    public void refreshData() {
        allJoinCostarBean = DBUtils.getAllJoinCostarBean();
        mAdapter.getData().clear();
        mAdapter.addData(allJoinCostarBean);
        mAdapter.notifyDataSetChanged();
        ((DraftsAcitvity) getActivity()).setVideoNumber("" + allJoinCostarBean.size());

    }


    public class DraftAdapter extends BaseQuickAdapter<JoinCostarBean, BaseViewHolder> {

        public DraftAdapter() {
            super(R.layout.item_draft);
        }


        @Override
        protected void convert(BaseViewHolder helper, final JoinCostarBean item) {
            final ImageView view = helper.getView(R.id.iv_video_cover);
            ImageView mIvDetele = helper.getView(R.id.iv_delete_video);


            // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, so the view measures to
            // its preferred size before the image is loaded.
            view.measure(0, 0);
            // The cover source is the stored cover URL if it is non-empty, otherwise the video URL
            // of the first section. A draft without a cover URL must therefore have at least one
            // section, or get(0) throws.
            String videoCover = "";
            if(!TextUtils.isEmpty(item.getVideoCverUrl())) {
                videoCover = item.getVideoCverUrl();
            }else {
                VideoSectionBean videoSectionBean = item.getVideoSectionInfos().get(0);
                videoCover =videoSectionBean.getSectionVideoUrl();
            }
            ImageUtils.LoadImage(mContext, videoCover , view);
            mIvDetele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(contentDialog == null) {
                        new ContentDialog(mContext );
                    }
                    contentDialog
                            .setContent("确定删除草稿?")
                            .setAffirmContent("删除").setAffirmContentColor(R.color.red_bag_color)
                            .setCancelContent("取消")
                            .setOnTwoClickListener(new ContentDialog.OnTwoClickListener() {
                                @Override
                                public void onAffirm() {
                                    // The delete key is the item's video type. Only a true result
                                    // triggers refreshData, so a failed delete leaves the grid
                                    // unchanged.
                                    boolean b = DBUtils.deleteJoinBean(item.getVideoType());

                                    if (b) {
                                        refreshData();
                                        showToast("删除成功!");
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
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The draft is handed to VideoHelper before CostarActivity starts. The
                    // transition then uses the up and fade animations in place of the default.
                    VideoHelper.getIntence().startShootFormDraft(item);
                    startActivity(new Intent(getContext(), CostarActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_up, R.anim.activity_down_alpha);
                }
            });


        }
    }

}
