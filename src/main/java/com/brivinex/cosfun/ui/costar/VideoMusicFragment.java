/*
 * Shows a paged list of music in a dialog, fifteen entries per page, and lets the user choose one
 * and download it. initData, refresh and load-more each ask the presenter for a page, and the
 * presenter answers through showMusicData, which replaces or appends rows. A tap marks one row
 * selected and remembers it. The confirm button dismisses the dialog through the listener and then
 * downloads the chosen track, reporting start, progress, completion and failure back through the
 * same listener. The close and delete buttons act only through the listener.
 */
package com.brivinex.cosfun.ui.costar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterDialogFragment;
import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.bean.VideoMusicBean;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.FileDownUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.MyRecycleView;

/**
 * Description :音乐列表
 */

public class VideoMusicFragment extends BasePresenterDialogFragment<VideoMusicPresenter, VideoMusicContract.IVideoMusicView> implements VideoMusicContract.IVideoMusicView {
    @BindView(R.id.rv_rv)
    MyRecycleView rvRv;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.bt_sure)
    TextView btSure;
    /**
     * Set by the host through setOnDownVideoMusicListener. Every call on it is null-checked, so
     * without a listener the close and delete buttons have no effect and download results go
     * nowhere.
     */
    private OnDownVideoMusicListener onDownVideoMusicListener;

    /**
     * Page to request next; reset to 1 on refresh and raised by one for each load-more.
     */
    private int pageNo = 1;
    private VideoMusicBean item;//点击列表数据
    /**
     * Adapter position of the selected row, or -1 when nothing is selected; used to clear that
     * row's flag when another row is tapped.
     */
    private int currentPosition = -1;//点击的位置

    @Override
    public void showMusicData(CommBean commBean) {
        // A null result or a full page ends the load with loadMoreComplete, a short page with loadMoreEnd.
        // Page one replaces the adapter's data; later pages are appended to it.
        if (rvRv != null) rvRv.refreshComplete();
        if (commBean == null || (commBean.getData() != null && commBean.getData().size() >= 15)) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        // Positions and the selected item belong to the old list, so both are reset when page one
        // replaces it.
        if (commBean != null && pageNo == 1) {
            mAdapter.getData().clear();
            currentPosition = -1;
            item = null;
        }
        // On a null result the current rows stay as they are.
        if (commBean != null) mAdapter.addData(commBean.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        pageNo = 1;
        // A page size of 15 matches the threshold showMusicData uses to decide whether more pages
        // may follow.
        mPresenter.getMusicVideoData(pageNo, 15);
    }

    @Override
    protected VideoMusicPresenter createPresenter() {
        return new VideoMusicPresenter();
    }

    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return rvRv;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new VideoMusicAdapter();
    }

    @Override
    protected void refresh() {
        pageNo = 1;
        mPresenter.getMusicVideoData(pageNo, 15);//获取音乐列表
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        item = (VideoMusicBean) adapter.getItem(position);
        // Tapping the row that is already selected leaves it selected.
        item.setSelect(true);
        if (currentPosition != -1 && currentPosition != position) {
            VideoMusicBean videoMusicBean = (VideoMusicBean) adapter.getItem(currentPosition);
            videoMusicBean.setSelect(false);
        }
        // Redraws every row so both the old and the new check marks update.
        adapter.notifyDataSetChanged();
        currentPosition = position;
    }

    private void downVideoMusic(VideoMusicBean item) {
        // Does nothing when no row has been chosen.
        if (item != null) {
            // Saves under VideoUtils.VIDEO_MUSIC with a file name that VideoHelper derives from
            // the music URL. onComplete builds the same path to pass to the listener.
            FileDownUtils.getIntance().starSingleDown(getContext(),item.getMusicUrl(), VideoUtils.VIDEO_MUSIC+VideoHelper.getIntence().splitVideoName(item.getMusicUrl()),new FileDownUtils.OnCompleteListener() {
                @Override
                public void onComplete() {//完成
                    if (onDownVideoMusicListener!=null) onDownVideoMusicListener.DownFileFinish(VideoUtils.VIDEO_MUSIC+VideoHelper.getIntence().splitVideoName(item.getMusicUrl()));
                }

                @Override
                public void onFail() {
                    if (onDownVideoMusicListener!=null) onDownVideoMusicListener.DownFileFail();
                }

                @Override
                public void onStart() {
                    if (onDownVideoMusicListener!=null) onDownVideoMusicListener.starDownMusic();
                }

                @Override
                public void onPregress(int pregress) {//下载进度
                    if (onDownVideoMusicListener!=null) onDownVideoMusicListener.DownFileProgress(pregress);
                }
            });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request, so showMusicData treats the reply as a
        // later page and appends it.
        pageNo++;
        mPresenter.getMusicVideoData(pageNo, 15);//获取音乐列表
    }

    @Override
    protected int getTopOffset() {
        // Eight hundredths of the second value from getScreenWidthAndHeight, with the integer
        // division done first: 1920 gives 19 * 8 = 152.
        return (AppUtils.getScreenWidthAndHeight(getActivity())[1] / 100) * 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_music;
    }


    @OnClick({R.id.iv_close, R.id.bt_sure, R.id.delete_music})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
                if (onDownVideoMusicListener != null)
                    onDownVideoMusicListener.dissFragmentDialog();
                break;
            case R.id.bt_sure://确定
                // The dialog is dismissed before the download starts, and the download runs even
                // when no listener is set.
                if (onDownVideoMusicListener != null)
                    onDownVideoMusicListener.dissFragmentDialog();
                downVideoMusic(item);
                break;
            case R.id.delete_music://删除音乐
                // Deletion and dismissal both require the listener, and deleteMusic is called
                // before the dialog is dismissed.
                if (onDownVideoMusicListener != null) {
                    onDownVideoMusicListener.deleteMusic();
                    onDownVideoMusicListener.dissFragmentDialog();
                }
                break;
            default:
                break;
        }
    }

    public interface OnDownVideoMusicListener {
        void dissFragmentDialog();//点击对话框事件

        void starDownMusic();//开始下载音乐

        void DownFileProgress(int progress);//下载进度

        void DownFileFinish(String downFilePath);//下载完成

        void DownFileFail();//下载失败

        void deleteMusic();//删除音乐
    }

    public void setOnDownVideoMusicListener(OnDownVideoMusicListener onDownVideoMusicListener) {
        this.onDownVideoMusicListener = onDownVideoMusicListener;
    }
}
