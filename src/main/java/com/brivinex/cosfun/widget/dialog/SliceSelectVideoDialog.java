/*
 * Shows a centered dialog with a carousel of the video sections held by the VideoHelper singleton,
 * where the user can pick, add, delete, reorder, undo and redo sections. Each add or delete is
 * wrapped in a command object and pushed through the helper's command manager. refreshData then
 * reloads the adapter from the helper and sets each toolbar button from undo/redo availability and
 * list limits. currentPosition is the shared cursor: it is read from the layout manager before an
 * edit, adjusted after it, and used to scroll the carousel back. The constructor builds every
 * view, so show() can be called at once; picking a section saves its index in the helper, may open
 * BeforeFilmActivity, and dismisses, which fires the optional dismiss listener.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.VideoSectionBean;
import com.brivinex.cosfun.helper.CarouselLayoutManager;
import com.brivinex.cosfun.helper.CenterSnapHelper;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.costar.BeforeFilmActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.Command;
import com.brivinex.cosfun.utils.DesityUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.VideoAddCommand;
import com.brivinex.cosfun.utils.VideoDeleteCommand;
import com.brivinex.cosfun.widget.PressImageView;
import com.brivinex.cosfun.widget.dialog.adapter.VideoSliceSelectAdapter;

import java.util.ArrayList;

/**
 * 片段选择画廊
 */
public class SliceSelectVideoDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "SliceSelectVideoDialog";

    /**
     * Host activity, used to build the dialog, read resources, start the preview screen and, when
     * type is 2, finish itself.
     */
    private Activity context;

    private RecyclerView recyclerView;

    /**
     * The wrapped Dialog; show() and dissMiss() act only on this instance.
     */
    private Dialog dialog;

    private Dialog hintDialog;

    private PressImageView mIvAddVideo;
    private PressImageView mIvDelVideo;
    private TextView mTvShootNum;
    private PressImageView mIvNext;
    private PressImageView mIvRecover;

    private CarouselLayoutManager viewPagerLayoutManager;

    private CenterSnapHelper centerSnapHelper;

    /**
     * Index of the focused section in the helper's list, kept in step with the carousel around
     * each edit.
     */
    private int currentPosition;

    private VideoSliceSelectAdapter videoSliceSelectAdapter;

    //为 2 时点击片段会关闭所在的 activity
    private int type = 1;

    private OnDialogDissMissListener onDialogDissMissListener;

    /**
     * Holds the order dialog from the most recent orderVideo call; a new one is created on each
     * call.
     */
    private VideoOrderDialog orderVideoDialog;

    /**
     * Views and listeners are built here, so callers only need show() and, after outside changes,
     * refreshData().
     */
    public SliceSelectVideoDialog(Activity context, int type) {
        this.context = context;
        this.type = type;
        initView();
    }


    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_slice_select_video);

        recyclerView = dialog.findViewById(R.id.recycler);
        mTvShootNum = dialog.findViewById(R.id.tv_can_shoot_num);
        mIvAddVideo = dialog.findViewById(R.id.iv_add_video);
        mIvDelVideo = dialog.findViewById(R.id.iv_delete_video);
        mIvNext = dialog.findViewById(R.id.iv_next);
        mIvRecover = dialog.findViewById(R.id.iv_recover);
        mIvAddVideo.setOnClickListener(this);
        mIvDelVideo.setOnClickListener(this);
        mIvRecover.setOnClickListener(this);
        mIvNext.setOnClickListener(this);
        dialog.findViewById(R.id.iv_order).setOnClickListener(this);
        dialog.findViewById(R.id.iv_close).setOnClickListener(this);

        // The title count comes from getVideoInfoSize at construction; refreshData rewrites it
        // after every edit.
        mTvShootNum.setText("选择片段(" + VideoHelper.getIntence().getVideoInfoSize() + ")");

        videoSliceSelectAdapter = new VideoSliceSelectAdapter();

        // The second argument is 100 dp converted to pixels for this device.
        viewPagerLayoutManager = new CarouselLayoutManager(context, DesityUtils.Dp2px(context, 100));

        recyclerView.setLayoutManager(viewPagerLayoutManager);

        viewPagerLayoutManager.setMaxVisibleItemCount(3);
        viewPagerLayoutManager.setMoveSpeed(0.7f);
        viewPagerLayoutManager.setMinScale(0.7f);
        viewPagerLayoutManager.setItemSpace(180);


        centerSnapHelper = new CenterSnapHelper();

        centerSnapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(videoSliceSelectAdapter);

        // Runs on every dismissal path, including iv_close, item selection and a system cancel, so
        // the listener hears about all of them.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDialogDissMissListener != null) {
                    onDialogDissMissListener.onDissMiss();
                }
            }
        });

        videoSliceSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                VideoHelper.getIntence().setFanPai(false);
                VideoSectionBean videoSectionBean = (VideoSectionBean) adapter.getData().get(position);

                // If the tapped item is not the centered one, the carousel scrolls to it so the
                // stored index matches the tap; e.g. centered 2, tapped 3 gives currentPosition 3
                // and a scroll to 3.
                currentPosition = viewPagerLayoutManager.getCurrentPosition();

                if (currentPosition != position) {
                    currentPosition = position;
                    viewPagerLayoutManager.scrollToPosition(currentPosition);
                }

                // Both positions go to the helper; show() reads getCurrentVideoPosition on the
                // next opening to restore this selection.
                VideoHelper.getIntence().setCurrentVideoPosition(currentPosition);

                //将当前选中的集合位置保存下来
                VideoHelper.getIntence().setViewPosition(currentPosition);

                // In type 2 the host activity is finished first, and the preview launch below
                // still uses it as its context.
                if (type == 2) {
                    context.finish();
                }

                // Only a section with a recorded URL opens the preview, with request code 10000
                // for the caller's onActivityResult; a section without one only dismisses.
                if (!TextUtils.isEmpty(videoSectionBean.getSectionVideoUrl())) {
                    Intent intent = new Intent(context, BeforeFilmActivity.class);
                    intent.putExtra("videoPath", videoSectionBean.getSectionVideoUrl());
                    context.startActivityForResult(intent, 10000);
                    context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down);
                }

                dissMiss();

            }

        });

    }

    @Override
    public void onClick(View v) {
        // iv_recover runs repealOperation (undo) and iv_next runs recoverOperation (redo).
        switch (v.getId()) {
            //点击编排按钮
            case R.id.iv_order:
                orderVideo();
                break;
            //点击添加视频
            case R.id.iv_add_video:
                AddVideo();
                break;
            //点击删除视频
            case R.id.iv_delete_video:
                deleteVideo();
                break;
            case R.id.iv_close:
                dissMiss();
                break;

            case R.id.iv_recover:
                repealOperation();
                break;

            case R.id.iv_next:
                recoverOperation();
                break;

            default:
                break;
        }
    }


    /**
     * The order dialog opens only when at least one path exists, and its data is loaded after it
     * is shown.
     */
    private void orderVideo() {
        if (VideoHelper.getIntence().getVideoPathList().size() > 0) {
            orderVideoDialog = new VideoOrderDialog(context, type);
            orderVideoDialog.show();
            orderVideoDialog.refreshData();
        } else {
            CostarHintDialog costarHintDialog = new CostarHintDialog(context);
            costarHintDialog.setContentText("请先添加一个视频片段!");
            costarHintDialog.show();

            // The Handler uses the calling thread's looper, here the UI thread, and closes the
            // hint after 1500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    costarHintDialog.dissMiss();
                }
            }, 1500);
        }
    }


    /**
     * 添加视频
     */
    private void AddVideo() {
        // With sections present the cursor is taken from the centered item, so the blank section
        // goes right after it; e.g. centered 2 inserts at 3 and the cursor moves to 3.
        if (VideoHelper.getIntence().getVideoInfoSize() > 0) {
            currentPosition = viewPagerLayoutManager.getCurrentPosition();
        }

        VideoAddCommand videoAddCommand = new VideoAddCommand(currentPosition + 1, 0, "");
        VideoHelper.getIntence().getCommendManger().pushCommandAndApply(videoAddCommand);
        currentPosition = currentPosition + 1;
        LogUtils.e(TAG, "当前的currentPosition" + currentPosition);
        // The adapter is reloaded before scrolling so the new index exists in the carousel.
        refreshData();
        viewPagerLayoutManager.scrollToPosition(currentPosition);
    }

    /**
     * 撤销操作
     */
    private void repealOperation() {
        // undo returns null when there is nothing to undo, which shows the failure toast and
        // changes nothing.
        Command undo = VideoHelper.getIntence().getCommendManger().undo();

        if (undo == null) {
            AppUtils.showHintDialogToast(context, "撤销失败!");
        } else {
            // Mode 1 asks the helper for the index to focus after an undo; if that index is past
            // the end, e.g. 3 in a three-item list, it steps back one to 2.
            currentPosition = VideoHelper.getIntence().getOperationPosition(1, context, undo);
            refreshData();

            if (currentPosition > VideoHelper.getIntence().getVideoPathList().size() - 1) {
                currentPosition = currentPosition - 1;
            }
            viewPagerLayoutManager.scrollToPosition(currentPosition);

        }
    }

    /**
     * 恢复操作
     */
    private void recoverOperation() {

        // Pulls a cursor that points past the end back by one; when redo succeeds the value is
        // replaced below.
        if (currentPosition > VideoHelper.getIntence().getVideoPathList().size() - 1) {
            currentPosition = currentPosition - 1;
        }

        Command redo = VideoHelper.getIntence().getCommendManger().redo();

        if (redo == null) {
            AppUtils.showHintDialogToast(context, "恢复失败!");
        } else {
            // Mode 2 asks the helper for the index to focus after a redo, then the list is
            // reloaded before the scroll.
            currentPosition = VideoHelper.getIntence().getOperationPosition(2, context, redo);
            refreshData();
            viewPagerLayoutManager.scrollToPosition(currentPosition);

        }
    }


    /**
     * 删除视频
     */
    private void deleteVideo() {
        // The section to delete is the one currently centered in the carousel.
        currentPosition = viewPagerLayoutManager.getCurrentPosition();

        ArrayList<String> videoPathList = VideoHelper.getIntence().getVideoPathList();

        // A null or empty list leaves nothing to delete, so the method returns without touching
        // the command history.
        if (videoPathList == null || videoPathList.size() == 0) {
            return;
        }

        if (videoPathList.size() > 0) {

            String videoPathByIndex = VideoHelper.getIntence().getVideoPathByIndex(currentPosition);

            //当前片段已有视频时才弹窗确认
            if (TextUtils.isEmpty(videoPathByIndex)) {

                // The command records the index, time and path so an undo can put the section
                // back.
                VideoDeleteCommand videoDeleteCommand = new VideoDeleteCommand(currentPosition, VideoHelper.getIntence().getVideoTimeByIndex(currentPosition), VideoHelper.getIntence().getVideoPathByIndex(currentPosition));
                VideoHelper.getIntence().getCommendManger().pushCommandAndApply(videoDeleteCommand);
                // Focus moves to the previous section; e.g. deleting index 2 leaves the cursor on
                // 1.
                currentPosition--;
                refreshData();

                mTvShootNum.setText("选择片段(" + VideoHelper.getIntence().getVideoPathList().size() + ")");


                if (currentPosition > VideoHelper.getIntence().getVideoPathList().size() - 1) {
                    currentPosition = currentPosition - 1;
                }
                viewPagerLayoutManager.scrollToPosition(currentPosition);

            } else {

                // A section with a recorded video needs confirmation; cancelling leaves list and
                // history unchanged.
                new ContentDialog(context).setContent("确定要删除该片段吗？").setCancelContent("取消").setAffirmContent("确定").setAffirmContentColor(R.color.red_bag_color).setOnTwoClickListener(new ContentDialog.OnTwoClickListener() {
                    @Override
                    public void onAffirm() {

                        // Uses currentPosition as it stands when the user confirms.
                        VideoDeleteCommand videoDeleteCommand = new VideoDeleteCommand(currentPosition, VideoHelper.getIntence().getVideoTimeByIndex(currentPosition), VideoHelper.getIntence().getVideoPathByIndex(currentPosition));
                        VideoHelper.getIntence().getCommendManger().pushCommandAndApply(videoDeleteCommand);
                        currentPosition--;
                        refreshData();

                        mTvShootNum.setText("选择片段(" + VideoHelper.getIntence().getVideoPathList().size() + ")");

                        if (currentPosition > VideoHelper.getIntence().getVideoPathList().size() - 1) {
                            currentPosition = currentPosition - 1;
                        }
                        viewPagerLayoutManager.scrollToPosition(currentPosition);

                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }

        }

    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        // The whole list is replaced from the helper, so the carousel always mirrors the helper's
        // current state.
        videoSliceSelectAdapter.setNewData(VideoHelper.getIntence().getVideoSectionBeanList());
        videoSliceSelectAdapter.notifyDataSetChanged();


        // The redo button (mIvNext) gets its enabled state and icon from whether the command
        // manager can redo.
        if (VideoHelper.getIntence().getCommendManger().isCanRedo()) {
            mIvNext.setImageDrawable(context.getResources().getDrawable(R.drawable.next_step_black_icon));

            mIvNext.setEnabled(true);
        } else {
            mIvNext.setEnabled(false);
            mIvNext.setImageDrawable(context.getResources().getDrawable(R.drawable.next_step_black_icon_nopress));
        }

        // The undo button (mIvRecover) follows isCanUndo the same way.
        if (VideoHelper.getIntence().getCommendManger().isCanUndo()) {
            mIvRecover.setImageDrawable(context.getResources().getDrawable(R.drawable.previous_black_icon));
            mIvRecover.setEnabled(true);
        } else {
            mIvRecover.setImageDrawable(context.getResources().getDrawable(R.drawable.previous_black_icon_nopress));
            mIvRecover.setEnabled(false);
        }

        // Adding stays enabled only below 30 sections and while the total time divided by 1000 in
        // whole numbers is under 60; a total of 59999 gives 59 and still allows adding, 60000
        // gives 60 and blocks it.
        if (VideoHelper.getIntence().getVideoPathList().size() < 30 && VideoHelper.getIntence().getVideoListTime() / 1000 < 60) {
            mIvAddVideo.setEnabled(true);
            mIvAddVideo.setImageDrawable(context.getResources().getDrawable(R.drawable.add_icon));
        } else {
            mIvAddVideo.setEnabled(false);
            mIvAddVideo.setImageDrawable(context.getResources().getDrawable(R.drawable.add_icon_press));
        }

        // Delete is disabled on an empty list, matching the early return in deleteVideo.
        if (VideoHelper.getIntence().getVideoPathList().size() == 0) {
            mIvDelVideo.setEnabled(false);
            mIvDelVideo.setImageDrawable(context.getResources().getDrawable(R.drawable.delete_icon_press));
        } else {
            mIvDelVideo.setEnabled(true);
            mIvDelVideo.setImageDrawable(context.getResources().getDrawable(R.drawable.delete_icon));
        }

        mTvShootNum.setText("选择片段  (" + VideoHelper.getIntence().getVideoInfoSize() + ")");

    }


    /**
     * Only one listener is kept; setting another replaces it, and null turns the callback off.
     */
    public void setOnDialogDissMissListener(OnDialogDissMissListener onDialogDissMissListener) {
        this.onDialogDissMissListener = onDialogDissMissListener;
    }

    /**
     * Called from the dialog's dismiss listener each time the dialog closes.
     */
    public interface OnDialogDissMissListener {
        void onDissMiss();
    }


    /**
     * The window is sized to the screen width minus 30 dp with wrapped height before showing, then
     * the cursor is restored from the helper.
     */
    public void show() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(AppUtils.getScreenWidthAndHeight(context)[0] - DesityUtils.dp2px(30), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        int currentVideoPosition = VideoHelper.getIntence().getCurrentVideoPosition();

        //第一次进入
        if (currentVideoPosition == -1) {
            // -1 from the helper means no section was picked yet, so the cursor starts at 0
            // without scrolling.
            currentPosition = 0;
        } else {
            //当前还以当前选中集合的位置为准
            currentPosition = currentVideoPosition;

            viewPagerLayoutManager.scrollToPosition(currentVideoPosition);

        }

    }


    /**
     * Dismisses only when showing, so calling it on a hidden dialog does nothing.
     */
    public void dissMiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


}
