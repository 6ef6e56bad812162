/*
 * Shows a centered dialog listing the recorded video sections held by the VideoHelper singleton.
 * The user can drag sections into a new order and step backward or forward through the helper's
 * command manager history. The play button drops empty paths, then either opens
 * ComposeVideoActivity on the single clip or merges every clip with PLShortVideoComposer, showing
 * a progress overlay that the save listener updates. Any dismissal calls back into the hosting
 * activity, whose class is picked by the constructor's type value.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.costar.BeforeFilmActivity;
import com.brivinex.cosfun.ui.costar.ComposeVideoActivity;
import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.Command;
import com.brivinex.cosfun.utils.DesityUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.widget.CompletedView;
import com.brivinex.cosfun.widget.PressImageView;
import com.brivinex.cosfun.widget.dialog.adapter.VideoOrderAdapter;

public class VideoOrderDialog implements View.OnClickListener {
    private static final String TAG = "OrderVideoDialog";
    /**
     * Picks the host class for the dismiss callback: 1 means CostarActivity and any other value
     * BeforeFilmActivity, so it must match the Activity passed in or the cast throws
     * ClassCastException when the dialog closes.
     */
    private final int type;
    private boolean isShowSliceSelectDialog = true;
    private Dialog dialog;
    private Activity context;
    private RecyclerView mRecyclerView;
    private VideoOrderAdapter videoOrderAdapter;
    private GridLayoutManager mLayoutManager;
    private int formPosition = -1;
    private PLShortVideoComposer mShortVideoComposer;
    private LinearLayout mLlProgress;
    private CompletedView mCCpProgress;
    private TextView mTvProgress;
    private PressImageView repel, mIvNext;

    public VideoOrderDialog(Activity context, int type) {
        this.context = context;
        this.type = type;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_order_video);
        mRecyclerView = dialog.findViewById(R.id.rv_order_rv);
        mLlProgress = dialog.findViewById(R.id.ll_progress);
        mCCpProgress = dialog.findViewById(R.id.ccp_progress);
        mTvProgress = dialog.findViewById(R.id.tv_progress);
        repel = dialog.findViewById(R.id.repel);
        mIvNext = dialog.findViewById(R.id.iv_next);
        repel.setOnClickListener(this);
        mIvNext.setOnClickListener(this);
        dialog.findViewById(R.id.iv_play).setOnClickListener(this);
        dialog.findViewById(R.id.iv_back).setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Rows come from the section list VideoHelper returns at construction time.
        videoOrderAdapter = new VideoOrderAdapter(VideoHelper.getIntence().getVideoSectionBeanList());
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(videoOrderAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Dragging starts from a row's ImageThumbnail view, and the true flag makes the adapter
        // library begin it on a long press; the ItemDragAndSwipeCallback attached above moves
        // items in the adapter's data as they are dragged.
        videoOrderAdapter.enableDragItem(itemTouchHelper, R.id.ImageThumbnail, true);
        videoOrderAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.e(TAG, "onItemDragStart=======>" + pos);
                formPosition = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.e(TAG, from + "onItemDragMoving=======>" + to + "=======>viewHolder" + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.e(TAG, "onItemDragEnd=======>" + pos + "=======>viewHolder" + viewHolder.getAdapterPosition());
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Both host activities expose dissSliceSelectDialog, so the cast only decides
                // which class receives it; closing by the back button, by dissMiss or after a
                // successful merge all arrive here.
                if (type == 1) {
                    ((CostarActivity) context).dissSliceSelectDialog();
                } else {
                    ((BeforeFilmActivity) context).dissSliceSelectDialog();
                }
            }
        });
        mRecyclerView.setAdapter(videoOrderAdapter);
        mShortVideoComposer = new PLShortVideoComposer(context);
    }

    public void show() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Width is the screen width minus 30dp in pixels, split around the center; if dp2px(30)
        // gives 90 on a 1080-pixel screen the dialog is 990 pixels wide, with height wrapping the
        // content.
        window.setLayout(AppUtils.getScreenWidthAndHeight(context)[0] - DesityUtils.dp2px(30), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dissMiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A null command means nothing was undone and only a hint toast appears; otherwise the
            // command goes to the helper with operation code 1 and the buttons and list are
            // refreshed.
            case R.id.repel://撤销
                Command undo = VideoHelper.getIntence().getCommendManger().undo();
                if (undo == null) {
                    AppUtils.showHintDialogToast(context, "撤销失败");
                } else {
                    VideoHelper.getIntence().getOperationPosition(1, context, undo);
                    refreshData();
                }
                break;
            // Redo mirrors undo, passing operation code 2 to the helper.
            case R.id.iv_next:
                Command redo = VideoHelper.getIntence().getCommendManger().redo();
                if (redo == null) {
                    AppUtils.showHintDialogToast(context, "恢复失败");
                } else {
                    VideoHelper.getIntence().getOperationPosition(2, context, redo);
                    refreshData();
                }
                break;
            case R.id.iv_back://返回
                dialog.dismiss();
                break;
            // Moves on to the next step, which checks the clips before playing or merging them.
            case R.id.iv_play://下一步
                toPlayToGether();
                break;
            default:
                break;
        }
    }

    /**
     * Each history button is enabled with its normal icon when the command manager can undo or
     * redo, and disabled with its _nopress icon otherwise.
     */
    public void refreshData() {
        if (VideoHelper.getIntence().getCommendManger().isCanUndo()) {
            repel.setEnabled(true);
            repel.setImageDrawable(context.getResources().getDrawable(R.drawable.previous_black_icon));
        } else {
            repel.setEnabled(false);
            repel.setImageDrawable(context.getResources().getDrawable(R.drawable.previous_black_icon_nopress));
        }
        if (VideoHelper.getIntence().getCommendManger().isCanRedo()) {
            mIvNext.setEnabled(true);
            mIvNext.setImageDrawable(context.getResources().getDrawable(R.drawable.next_step_black_icon));
        } else {
            mIvNext.setEnabled(false);
            mIvNext.setImageDrawable(context.getResources().getDrawable(R.drawable.next_step_black_icon_nopress));
        }
        // Redraws every row, since an undo or redo can change sections anywhere in the list.
        videoOrderAdapter.notifyDataSetChanged();
    }

    private void toPlayToGether() {
        // Empty paths are removed first so the count below and in onDone covers only real clips;
        // with none left an informational dialog appears whose confirm handler is empty.
        VideoHelper.getIntence().clearEmptyVideoPath();
        if (VideoHelper.getIntence().getVideoPathList().size() <= 0) {
            new ContentDialog(context).setContent("请先添加一个视频片段!").setAffirmContent("我知道了!")
                    .setOnOneClickListener(new ContentDialog.OnOneClickListener() {
                        @Override
                        public void onAffirm() {

                        }
                    }).show();
        } else {
            onDone();
        }
    }

    /**
     * Expects at least one path, which toPlayToGether checks first; with exactly one, nothing is
     * composed and that path goes straight to ComposeVideoActivity with the up/down transition.
     */
    public void onDone() {
        if (VideoHelper.getIntence().getVideoPathList().size() <= 1) {//只有一个视频文件
            Intent intent = new Intent(context, ComposeVideoActivity.class);
            intent.putExtra("videoPath", VideoHelper.getIntence().getVideoPathByIndex(0));
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down);
        } else {    //合并视频
            PLAudioEncodeSetting plAudioEncodeSetting = new PLAudioEncodeSetting();
            PLVideoEncodeSetting setting = new PLVideoEncodeSetting(context);
            setting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3);
            // Target bitrate is 1000 * 1000, i.e. 1,000,000, at the 480P_3 size level.
            setting.setEncodingBitrate(1000 * 1000);
            plAudioEncodeSetting.setHWCodecEnabled(true);

            // Appending the current millisecond time gives each merge a distinct file under
            // VIDEO_COMPOSED; the overlay is reset to 0 of 100 only when composeVideos returns
            // true, and a false return leaves the dialog unchanged without a message.
            if (mShortVideoComposer.composeVideos(VideoHelper.getIntence().getVideoPathList(), VideoHelper.VIDEO_COMPOSED + System.currentTimeMillis() + "compose.mp4",
                    setting, mVideoSaveListener)) {
                mLlProgress.setVisibility(View.VISIBLE);
                mCCpProgress.setMaxProgress(100);
                mCCpProgress.setProgress(0);
                mTvProgress.setText("0%");
            }
        }
    }

    /**
     * Every callback that touches views does so inside runOnUiThread, because Android views may
     * only be changed on the main thread.
     */
    private PLVideoSaveListener mVideoSaveListener = new PLVideoSaveListener() {
        @Override
        public void onSaveVideoSuccess(final String destFile) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLlProgress.setVisibility(View.GONE);

                    Intent intent = new Intent(context, ComposeVideoActivity.class);
                    intent.putExtra("videoPath", destFile);
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down);
                    // Dismissing here fires the dismiss listener from initView, so the host's
                    // dissSliceSelectDialog runs as well.
                    dissMiss();
                    isShowSliceSelectDialog = false;
                }
            });
        }

        @Override
        public void onSaveVideoFailed(final int errorCode) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e(TAG, "onSaveVideoFailed=======>" + errorCode);
                    // On failure the overlay is hidden and a toast shown, leaving the dialog open
                    // with the same clips.
                    mLlProgress.setVisibility(View.GONE);
                    AppUtils.showHintDialogToast(context, "合并失败");
                }
            });
        }

        @Override
        public void onSaveVideoCanceled() {

        }

        @Override
        public void onProgressUpdate(final float percentage) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("onProgressUpdate" + percentage);
                    // percentage is treated as a fraction, scaled to the 0 to 100 range set in
                    // onDone and truncated: 0.456 becomes 45 on the ring and "45%" in the text.
                    mCCpProgress.setProgress((int) (percentage * 100));
                    mTvProgress.setText((int) (percentage * 100) + "%");
                }
            });
        }
    };
}
