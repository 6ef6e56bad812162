/*
 * Drives a vertically paged video feed: the presenter loads the focus list a page at a time, and
 * each item fills the screen and plays on its own. initData asks for page one. showLogonResult
 * appends the results to videoList, which is the same list the adapter draws from, then moves the
 * footer state and pageNo along and schedules playback through mHandler. The pager callbacks keep
 * currentPosition current and rebuild the costar overlay for the selected video. showPlayProgress
 * starts a 100 ms polling loop that moves the progress bar and, through showCurrentCostarPro,
 * steps through the costar sections of the playing video.
 */
package com.brivinex.cosfun.ui.focus;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.pili.pldroid.player.IMediaController;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.BlindResp;
import com.brivinex.cosfun.bean.EventBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.FoundAtBean;
import com.brivinex.cosfun.bean.HomeBean;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.bean.VideoSection;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.cosfun.CommentListDialogFragment;
import com.brivinex.cosfun.ui.cosfun.ShareFragment;
import com.brivinex.cosfun.ui.cosfun.TipOffsActivity;
import com.brivinex.cosfun.ui.cosfun.adapter.OpusAdapterNew;
import com.brivinex.cosfun.ui.cosfun.contract.OpusContract;
import com.brivinex.cosfun.ui.cosfun.contract.ZanContract;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverListener;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.ui.cosfun.cosinterface.RecyclerOnScrollListener;
import com.brivinex.cosfun.ui.cosfun.presenter.OpusPresenter;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.ShareUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.dialog.DownLoadProgressDialog;
import com.brivinex.cosfun.widget.dialog.LongPressShowDialog;
import com.brivinex.cosfun.widget.dialog.ProgressDialog;
import com.brivinex.cosfun.widget.view.MySwipeRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class FocusOpusFragmentNew extends BasePresenterFragment<OpusPresenter, OpusContract.IOpusView> implements ObserverListener, OpusContract.IOpusView, ZanContract.IZanView, OpusAdapterNew.OnItemClickLisenter, ShareFragment.OnShareItemClickLisenter, ShareUtils.ShareListener, LongPressShowDialog.OnItemClickListener, CommentListDialogFragment.CommLisenter {
    private String TAG = this.getClass().getSimpleName();
    private RecyclerView recyclerView = null;
    /**
     * The next page number to request. It starts at 1, goes back to 1 on every refresh and is
     * raised by one after each non-null page result, so a load-more call always asks for the page
     * after the last one received.
     */
    private int pageNo = 1;
    /**
     * The index in videoList of the page the pager has selected. play, share, other, the like
     * event and the costar logic all act on this item.
     */
    private int currentPosition = 0;
    /**
     * Holds the index of the page the pager most recently released.
     */
    private int lastPosition = 0;
    /**
     * This exact list object is passed to the adapter in initView, so clearing or adding here
     * changes what the adapter shows once notifyDataSetChanged is called.
     */
    List<OpusBean> videoList = null;
    private OpusAdapterNew mAdapter;
    private ViewPagerLayoutManager mLayoutManager;
    DownLoadProgressDialog.Builder builder = null;
    private LongPressShowDialog.Builder longBulider;
    private LongPressShowDialog longPressShowDialog;
    DownLoadProgressDialog downLoadProgressDialog = null;
    private AudioManager audio = null;
    /**
     * What code for the handler's progress-polling loop.
     */
    private static final int SHOW_PROGRESS = 2;
    private ProgressBar progressBar = null;
    /**
     * The volume indicator. Volume events show it, and message 100 hides it three seconds after
     * the last such event.
     */
    private ProgressBar v_progressBar = null;
    private TextView empty_tv;
    private ArrayList<String> urlPath;
    private MySwipeRefreshLayout refreshLayout = null;
    /**
     * Set when a refresh has cleared the list. The next showLogonResult then clears again and
     * resets the footer to Normal before it appends page one.
     */
    private boolean isRefresh = false;
    /**
     * The costar overlay views below are found by getCosView inside the first attached child of
     * recyclerView, and they change whenever a new page is selected.
     */
    private RelativeLayout cosRel = null;
    private CircleImageView cosCircleImageView = null;
    private ImageView cosGuanzhu = null;
    private TextView cosTag = null;
    /**
     * Costar sections of the current video whose costar is not the video's owner, kept in data
     * order. showCurrentCostarPro only reads the first entry and removes it once playback passes
     * its end point.
     */
    private List<VideoSection> videoSectionList = null;
    /**
     * A grayscale filter (saturation 0) that is put on the costar avatar once playback has passed
     * the section's start point.
     */
    private ColorMatrixColorFilter grayColorFilter = null;
    private ImageView back = null;
    /**
     * The player control most recently reported by the adapter through showPlayProgress. The
     * SHOW_PROGRESS loop reads it.
     */
    private IMediaController.MediaPlayerControl mPlayer;
    /**
     * Allows only one costar download at a time. It is cleared when a download starts and set
     * again on completion or in showFail.
     */
    private boolean isCanClickJoin = true;
    /**
     * Reloads from page one only when the local like count or the local unlike count is positive.
     * It stops the current item first so nothing keeps playing while the list is empty. Otherwise
     * it just resumes playback of the current item.
     */
    public void onRefreshData(){
        if(VideoUtils.getLocalUserLikeCount()>0||VideoUtils.getLocalUserUnLikeCount()>0){
            playerPause(currentPosition);
            isRefresh = true;
            videoList.clear();
            mAdapter.notifyDataSetChanged();
            pageNo = 1;
            mPresenter.getFocusOpusList(pageNo + "");
        }else{
            play();
        }

    }
    /**
     * Does nothing on an empty list. With an adapter present, it drops any pending start message
     * before posting a new one. Several calls close together, such as a scroll stop followed by a
     * data result, therefore start playback once, 200 ms after the last call.
     */
    public void play(){
        if (videoList == null || videoList.size() == 0) {
            return;
        }
        // Tells the other ObserverManager listeners which item is now current and who owns it,
        // before playback starts.
        ObserverManager.getInstance().notifyObserver(EVENT_CHANGE_OPUS, currentPosition, videoList.get(currentPosition).getProfileId());
        if (mAdapter != null) {
            mHandler.removeMessages(10001);
            mHandler.sendEmptyMessageDelayed(10001, 200L);//200毫秒后播放
        } else {
            // Without an adapter, the start is broadcast on EventBus as type 2 for whatever
            // listens to "EVENT_START".
            EventBean eventBean = new EventBean();
            eventBean.setPosition(currentPosition);
            eventBean.setType(2);
            EventBus.getDefault().post(eventBean, "EVENT_START");
        }
    }

    /**
     * Stores the state and applies it through runOnUiThread, so callers need not be on the main
     * thread. The fragment must be attached, because getActivity() is dereferenced.
     */
    protected void setState(OpusAdapterNew.FooterState mState) {
        this.mState = mState;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeAdaperState();
            }
        });

    }

    /**
     * Skips the update until the adapter has created its footer holder. mState still keeps the
     * latest value.
     */
    protected void changeAdaperState() {
        if (mAdapter != null && mAdapter.mFooterHolder != null) {
            mAdapter.mFooterHolder.setStatus(mState);
        }
    }

    /**
     * 默认是正常状态
     */
    protected OpusAdapterNew.FooterState mState = OpusAdapterNew.FooterState.Normal;
    /**
     * Requests the next page when the list scrolls to its end, and starts playback of the settled
     * page when scrolling stops.
     */
    RecyclerOnScrollListener onScrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // Reads the status straight from the footer holder. Once it is TheEnd, further scrolls
            // only show a toast and send no request.
            if (OpusAdapterNew.FooterState.TheEnd == mAdapter.mFooterHolder.status) {
                Toast.makeText(getActivity(), "已经是最后一条了", Toast.LENGTH_SHORT).show();
                return;
            } else {
                setState(OpusAdapterNew.FooterState.Loading);
            }
            // pageNo already points to the page after the last one loaded, because showLogonResult
            // raised it.
            mPresenter.getFocusOpusList("" + pageNo);
        }

        @Override
        public void onScrolling(View view) {
            super.onScrolling(view);
        }

        @Override
        public void onScrollStop(View view) {
            super.onScrollStop(view);
            // The page has settled here, so currentPosition is final. play() still waits 200 ms
            // through message 10001.
            play();
        }

    };


    @Override
    protected void getBundle(Bundle bundle) {

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_focus_opus;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the current item so no sound plays while the fragment is in the background.
        playerPause(currentPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters first, so ObserverManager stops calling back into this destroyed fragment,
        // then stops playback.
        ObserverManager.getInstance().remove(this);
        playerPause(currentPosition);
    }

    @Override
    protected void initData(View rootView) {
        // pageNo is still 1 here. Later pages come from the scroll listener.
        mPresenter.getFocusOpusList("" + pageNo);
    }

    /**
     * Stops the given item through the adapter. Without an adapter, it broadcasts a type-2
     * "EVENT_PAUSE" on EventBus instead.
     */
    public void playerPause(int position) {
        if (mAdapter != null) {
            mAdapter.stopPlay(position);
        } else {
            EventBean eventBean = new EventBean();
            eventBean.setType(2);
            EventBus.getDefault().post(eventBean, "EVENT_PAUSE");
        }
    }

    @Override
    protected com.brivinex.cosfun.ui.cosfun.presenter.OpusPresenter createPresenter() {
        return new OpusPresenter();
    }



    @Override
    protected View initHeader() {
        return null;
    }

    /**
     * Builds the layout manager before initListener attaches its pager callbacks to it. It creates
     * videoList before the adapter wraps it, and registers this fragment with ObserverManager so
     * that observerUpData receives like and volume events.
     */
    @Override    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.focus_opus_list);
        progressBar = (ProgressBar) rootView.findViewById(R.id.play_progress);
        v_progressBar = (ProgressBar) rootView.findViewById(R.id.volume_progress);
        empty_tv = (TextView) rootView.findViewById(R.id.empty_tv);
        // The paging layout shows one full-height item per page and reports page release and
        // selection to initListener's callbacks.
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);
        videoList = new ArrayList<>();
        videoSectionList = new ArrayList<>();
        urlPath = new ArrayList<>();
        mAdapter = new OpusAdapterNew(getActivity(), 2, videoList, 0,this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        refreshLayout = (MySwipeRefreshLayout) rootView.findViewById(R.id.fragment_focus_refresh);
        // Pull-to-refresh checks only the local like count. When that count is zero or below, it
        // shows a toast and stops the spinner without reloading. Otherwise it does the same reset
        // as onRefreshData.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(VideoUtils.getLocalUserLikeCount()<=0) {
                    Toast.makeText(getActivity(), "这是第一个哦", Toast.LENGTH_SHORT).show();
                    refreshLayout.setRefreshing(false);
                }else{
                    playerPause(currentPosition);
                    isRefresh = true;
                    videoList.clear();
                    mAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    mPresenter.getFocusOpusList("" + pageNo);
                }
            }
        });
        initListener();
        ObserverManager.getInstance().add(this);
        builder = new DownLoadProgressDialog.Builder(getActivity(), getActivity());
        longBulider = new LongPressShowDialog.Builder(getActivity(), getActivity());
        // Starts the footer in Normal, so the first load-more attempt is allowed.
        setState(OpusAdapterNew.FooterState.Normal);
        recyclerView.addOnScrollListener(onScrollListener);
        audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Saturation 0 removes all colour, which gives the grayscale filter used for avatars of
        // sections that have already started.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        grayColorFilter = new ColorMatrixColorFilter(cm);
        progressDialog = new ProgressDialog(getContext());
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    @Override
    protected void refresh() {

    }

    private void initListener() {
        // Release pauses the page that is leaving. Selection only updates state, and playback
        // waits for onScrollStop or a data load.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                lastPosition = position;
                playerPause(position);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The overlay views are looked up again and the sections rebuilt, because the
                // attached child and the video have both changed. The progress bar goes back to
                // zero until the next poll.
                currentPosition = position;
                progressBar.setProgress(0);
                getCosView();
                getCostarList();
                if(videoList.size()==0){

                }
            }

            @Override
            public void onLayoutComplete() {

            }
        });
    }

    /**
     * Updates the like state at once, without waiting for the server. For example, a count of 9
     * becomes 10 with isLike 1 and the pink icon when type is true, or 8 with isLike -1 and the
     * plain icon when it is false. The views changed are those of recyclerView's first attached
     * child, which the paging layout treats as the visible page.
     */
    private void changeZan(boolean type, int index) {
        if (recyclerView == null||videoList.size()==0){
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        if (videoList==null||videoList.size()==0){
            return;
        }
        TextView likeView = (TextView) itemView.findViewById(R.id.opus_item_view_like);
        ImageView img = (ImageView) itemView.findViewById(R.id.opus_item_view_like_img);
        int count = videoList.get(index).getLikeCount();
        if (type) {
            count = count + 1;
            videoList.get(index).setIsLike(1);
        } else {
            count = count - 1;
            videoList.get(index).setIsLike(-1);
        }
        likeView.setText(StringUtils.formatZanCount(count));
        if (videoList.get(index).getIsLike() == 1) {
            img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.great_pink_icon));
        } else {
            img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.great_icon));
        }
        // The new count is written back to the bean, so later toggles start from the updated
        // value.
        videoList.get(index).setLikeCount(count);
    }

    @Override
    public void observerUpData(int eventType, int index, int id) {
        // Event codes come from ObserverManager broadcasts. Any code not handled here is ignored.
        switch (eventType) {
            case EVENT_ZAN_ADD://点赞
                // A like is sent only when the item is not already liked, so repeated like events
                // do not count twice.
                if (videoList != null && videoList.get(index) != null)
                    if (videoList.get(index).getIsLike() != 1) {
                        mPresenter.getOpusZan("" + videoList.get(currentPosition).getId(), "1", "", "1");
                        changeZan(true, currentPosition);
                    }
                break;
            case KEYCODE_VOLUME_UP:
                // Shows the music stream volume on the indicator, for example 7 of a maximum of
                // 15. It then restarts the three-second hide timer, removing the pending message
                // so that each key press extends the display.
                int max_volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int cu_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                v_progressBar.setVisibility(View.VISIBLE);
                v_progressBar.setMax(max_volume);
                v_progressBar.setProgress(cu_volume);
                Log.e("--volume", "-----add max_volume=" + max_volume);
                Log.e("--volume", "-----add cu_volume=" + cu_volume);
                mHandler.removeMessages(100);
                mHandler.sendEmptyMessageDelayed(100, 3000);

                break;
            case KEYCODE_VOLUME_DOWN:
                int jian_max_volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int jian_cu_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                Log.e("--volume", "-----jian max_volume=" + jian_max_volume);
                Log.e("--volume", "-----jian cu_volume=" + jian_cu_volume);
                v_progressBar.setVisibility(View.VISIBLE);
                v_progressBar.setMax(jian_max_volume);
                v_progressBar.setProgress(jian_cu_volume);
                mHandler.removeMessages(100);
                mHandler.sendEmptyMessageDelayed(100, 3000);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void showLogonResult(HomeBean.DataBean dataBean) {
        // A null result skips the append but still stops the refresh spinner and sets the empty
        // view below.
        if (dataBean != null) {
            if (isRefresh) {
                isRefresh = false;
                videoList.clear();
                setState(OpusAdapterNew.FooterState.Normal);
            }
            if (dataBean.getData() != null) {
                videoList.addAll(dataBean.getData());
            }
            mAdapter.notifyDataSetChanged();
            // Marks the end when the list reaches the server total or the page came back empty.
            // For example, with a total of 25 in pages of 10, the third page brings the size to 25
            // and sets TheEnd.
            if (videoList.size() == dataBean.getTotal() || dataBean.getData() == null || dataBean.getData().size() == 0) {
                setState(OpusAdapterNew.FooterState.TheEnd);
            }
            // Raised even for an empty page, so pageNo always names the page after the last
            // response.
            pageNo++;
        }
        refreshLayout.setRefreshing(false);
        if (videoList.size() == 0) {
            empty_tv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.INVISIBLE);
        }
        // Message 10000 calls play(), which posts 10001 another 200 ms later, so the item starts
        // about half a second after the data arrives.
        mHandler.sendEmptyMessageDelayed(10000, 300L);//300毫秒后播放

    }


    @Override
    public void showSendResult(int type) {

    }

    @Override
    public void showFail(String msg) {
        super.showFail(msg);
        // Re-enables joining, so a failed download or request can be tried again.
        isCanClickJoin = true;
    }

    @Override
    public void showFound(FoundAtBean data) {

    }

    /**
     * Created in initView. onStartDown recreates it if it is null.
     */
    private ProgressDialog progressDialog;
    /**
     * The video chosen in join. onComplete reads it once the costar download finishes.
     */
    private OpusBean mOpusBean;
    @Override
    public void showCostarVideoResult(JoinCostarBean joinCostarBean) {
        // A second result that arrives while a download is running is ignored, because the flag
        // stays false until onComplete or showFail.
        if (isCanClickJoin){
            isCanClickJoin = false;
            LogUtils.e(TAG, "开始下载:showCostarVideoResult");
            VideoHelper.getIntence().downVideo(getContext(), joinCostarBean, new VideoHelper.OnVideoHelperDowmVideoListener() {
                @Override
                public void onStartDown() {
                    if (progressDialog == null){
                        progressDialog = new ProgressDialog(getContext());
                    }
                    progressDialog.show();
                }

                @Override
                public void onPregress(int pregress) {
                    progressDialog.setmProgressbar(pregress);
                }

                @Override
                public void onFail(String msg) {
                    progressDialog.disMissDialog();
                    showFail(msg);
                }

                @Override
                public void onComplete() {
                    progressDialog.disMissDialog();
                    VideoHelper.getIntence().setmOpusBean(mOpusBean);
                    // Videos whose activity flag is "1" pass their activity id to the costar
                    // screen. All others pass -1.
                    if ("1".equals(mOpusBean.getIsActivity())){
                        VideoHelper.getIntence().setActivityId(mOpusBean.getActivityId());
                        Navigate.gotoCostar(getActivity(), mOpusBean.getActivityId());
                    }else{
                        VideoHelper.getIntence().setActivityId(-1);
                        Navigate.gotoCostar(getActivity(), -1);
                    }
                    isCanClickJoin = true;
                }
            });
        }
    }

    @Override
    public void getFollowResult(FollowBean followBean) {
        ToastUtils.showToast(followBean.getRelationShip());
        followBean.getRelationType();
    }

    @Override
    public void shoWorkData(HomeBean.DataBean data) {

    }

    @Override
    public void showState(BlindResp resp) {

    }

    @Override
    public void showJoinAdd(BlindResp resp) {

    }

    @Override
    public void showVideoInfo(OpusBean opusBean) {

    }

    @Override
    public void showLogonResult() {

    }

    @Override
    public void zan(int type, int position, OpusBean opusBean) {
        // Type 1 likes the item unless it is already liked. Any other type always sends an unlike
        // and lowers the count.
        if (type == 1) {
            if (videoList.get(position).getIsLike() == 1) {
            } else {
                mPresenter.getOpusZan("" + opusBean.getId(), "1", "", "1");
                changeZan(true, position);
            }
        } else {
            mPresenter.getOpusZan("" + opusBean.getId(), "1", "", "0");
            changeZan(false, position);
        }
    }

    @Override
    public void share(int position, OpusBean opusBean) {
        ShareFragment shareFragment = ShareFragment.newInstance();
        shareFragment.setLisenter(FocusOpusFragmentNew.this);
        // Only the owner's own videos open the share sheet in "del" mode. Its results come back
        // through share(SHARE_MEDIA, int) and other(int).
        if (opusBean.getProfileId() == LogonUtils.getProFildId()) {
            shareFragment.setType("del");
        } else {
            shareFragment.setType("");
        }
        shareFragment.show(getActivity().getSupportFragmentManager(), "myFragment");
    }

    @Override
    public void join(int position, OpusBean opusBean) {
        LogUtils.e(TAG, "开始下载:join");
        // Stores the bean before sending the two requests, because showCostarVideoResult reads
        // mOpusBean when the download completes.
        mOpusBean = opusBean;
        mPresenter.getJoin(mOpusBean.getId());
        mPresenter.getCostarVideoInfo(String.valueOf(opusBean.getId()));//传过去的ID是视频ID
    }

    @Override
    public void guanzhu(int position, OpusBean opusBean) {
        mPresenter.loginFollowFans("" + opusBean.getProfileId());
        Toast.makeText(getActivity(), "点击关注", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void comm(int position, OpusBean opusBean) {
        CommentListDialogFragment fragment = CommentListDialogFragment.newInstance();
        // The dialog is given the list position, and commSuccess later receives that same position
        // back.
        fragment.setParam(position, opusBean.getId() + "", opusBean.getProfileId(), opusBean.getProfileName());
        fragment.setCommLisenter(this);
        fragment.show(getActivity().getSupportFragmentManager(), "myFragment");
    }

    @Override
    public void awkward(int position, OpusBean opusBean) {
        // Passes the event on to every ObserverManager listener, keyed by position and video id.
        ObserverManager.getInstance().notifyObserver(EVENT_AWKWARD, position, opusBean.getId());
    }

    @Override
    public void longPress(int position, final OpusBean opusBean) {
        LogUtils.e("test25","opusBean.getProfileId()="+opusBean.getProfileId());
        LogUtils.e("test25","LogonUtils.getProFildId()="+LogonUtils.getProFildId());
        // Passes 1 for the user's own video and 0 otherwise. Item picks come back through
        // onUnlike, onReport and onDel.
        if (opusBean.getProfileId() == LogonUtils.getProFildId()) {
            longPressShowDialog = longBulider.setMessage(position, opusBean, 1).setItemClickListener(this).createDialog();
            longPressShowDialog.show();
        } else {
            longPressShowDialog = longBulider.setMessage(position, opusBean, 0).setItemClickListener(this).createDialog();
            longPressShowDialog.show();
        }
    }

    @Override
    public void showPlayProgress(int repeatCount, IMediaController.MediaPlayerControl mediaPlayerControl) {
        this.mPlayer=mediaPlayerControl;
        // Removing the pending message first keeps only one polling loop running when the adapter
        // reports again.
        mHandler.removeMessages(SHOW_PROGRESS);
        mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
    }

    @Override
    public void share(SHARE_MEDIA share_media, int type) {
        showLoading("正在分享...");
        // Shares the item at currentPosition, whatever position opened the share sheet. An empty
        // description is replaced by the default text.
        OpusBean opusBean = videoList.get(currentPosition);
        ShareUtils.getIntance().shareVideo
                (getActivity(),
                        share_media,
                        String.valueOf(opusBean.getId()),
                        opusBean.getVideoUrl(),
                        opusBean.getVideoCverUrl(),
                        opusBean.getProfileName() + ShareUtils.shareTitle,
                        TextUtils.isEmpty(opusBean.getVideoDesp()) ? ShareUtils.shareDes : opusBean.getVideoDesp(),
                        this);
    }

    @Override
    public void other(int type) {
        OpusBean opusBean = videoList.get(currentPosition);
        // The codes are: 1 copies the video URL, 2 downloads it, 3 marks it not interesting, 4
        // opens the report screen and 5 deletes it. Any other code does nothing.
        switch (type) {
            case 1:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String path = opusBean.getVideoUrl();
                ClipData myClip = ClipData.newPlainText("text", path);
                cm.setPrimaryClip(myClip);
                Toast.makeText(getActivity(), "链接已经复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                DownLoadVideo(opusBean.getVideoUrl());
                break;
            case 3:
                mPresenter.getLoseInterest("" + opusBean.getId(), "" + System.currentTimeMillis());
                break;
            case 4:
                Toast.makeText(getActivity(), "举报", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), TipOffsActivity.class);
                startActivity(intent);
                break;
            case 5:
                onDel(currentPosition, opusBean);
                break;
        }
    }

    private void DownLoadVideo(String url) {
        // Each download builds a new dialog from the one builder made in initView.
        downLoadProgressDialog = builder.setUrl(url).createDialog();
        downLoadProgressDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so it can finish the share flow it started.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareFinish() {
        hideLoading();
    }

    @Override
    public void onShareSuccess() {

    }

    /**
     * Not an override. The host must forward key presses here. Only the two volume keys change the
     * music stream.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 5);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 5);
                break;
        }
    }

    /**
     * Handles the hide-volume (100), progress-poll, deferred-play (10000) and start-item (10001)
     * messages. It is bound to the looper of the thread that creates the fragment.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (v_progressBar != null && v_progressBar.getVisibility() == View.VISIBLE) {
                        v_progressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
                case SHOW_PROGRESS:
                    if (mPlayer != null) {
                        // The loop goes on only while the player is playing. Once paused, it stops
                        // until showPlayProgress posts again.
                        if (mPlayer.isPlaying()) {
                            setProgress();
                            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
                        }
                    }
                    break;
                case 10000:
                    play();
                    break;
                case 10001:
                    if(mAdapter!=null){
                        // Starts whatever item is current when the message runs, not when it was
                        // posted.
                        mAdapter.startPlay(currentPosition);
                    }
                    break;

            }
        }
    };

    /**
     * Starts as true. Each shark() call flips it.
     */
    boolean sharkFlag = true;

    /**
     * Passes the flipped flag to the adapter, redraws all items and restarts playback, because the
     * redraw rebinds the current item.
     */
    public void shark() {
        sharkFlag = !sharkFlag;
        if (mAdapter != null) {
            mAdapter.setSharkFlag(sharkFlag);
            mAdapter.notifyDataSetChanged();
            play();
        }
    }

    /**
     * Position and duration are in the player's own units. The bar is set only when the duration
     * is positive. For example, position 4200 and duration 15000 fill a little over a quarter of
     * it. The costar overlay is updated on every poll, and the position is returned.
     */
    private long setProgress() {
        if (mPlayer == null) {
            return 0;
        } else {
            long position = mPlayer.getCurrentPosition();
            long duration = mPlayer.getDuration();
            if (progressBar != null) {
                if (duration > 0) {
                    progressBar.setProgress((int) position);
                    progressBar.setMax((int) duration);
                }
            }
            showCurrentCostarPro(position);
            return position;
        }
    }

    @Override
    public void onUnlike(int position, OpusBean opusBean) {
        // Same request as code 3 in other, but for the bean passed by the long-press dialog.
        mPresenter.getLoseInterest("" + opusBean.getId(), "" + System.currentTimeMillis());
    }

    @Override
    public void onReport(int position, OpusBean opusBean) {
        Navigate.startReportList(getContext(), 1, opusBean.getId());
    }

    @Override
    public void onDel(int position, OpusBean opusBean) {
        // The item is removed from the list before the delete request is sent, so the page
        // disappears whatever the server replies. Exceptions, such as a position outside the list,
        // are only printed.
        try {
            mAdapter.stopPlay(position);
            videoList.remove(position);
            mAdapter.notifyDataSetChanged();
            mPresenter.del("" + opusBean.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears first, so sections of the previously selected video never linger, even when the list
     * is empty or the position is out of range.
     */
    public void getCostarList() {
        videoSectionList.clear();
        if (videoList == null || videoList.size() == 0)
            return;
        // This guard stops when currentPosition is at or past the end of videoList.
        if (currentPosition>=videoList.size())
            return;
        // Sections by the video's owner are skipped. For example, with owner 7 and section costars
        // 7, 12 and 15, the list keeps the sections for 12 and 15.
        int proFildId = videoList.get(currentPosition).getProfileId();
        for (VideoSection v : videoList.get(currentPosition).getVideoSectionInfoList()) {
            if (v.getCostarProfileId() != proFildId) {
                videoSectionList.add(v);
            }
        }
        Log.e("costar", "proFildId=" + proFildId + "   costar  count=" + videoSectionList.size());
    }

    @Override
    public void commSuccess(int position, int type) {
        // Positive type 1 adds a comment and any other type removes one. The number shown is the
        // first attached child's count label.
        if (position>videoList.size())return;

        int count = videoList.get(position).getCommentCount();
        if (type == 1) {
            count++;
        } else {
            count--;
        }
        videoList.get(position).setCommentCount(count);
        if (recyclerView == null||videoList.size()==0){
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) { return; }
        TextView tv_comment = (TextView) itemView.findViewById(R.id.opus_item_view_comment);
        tv_comment.setText(StringUtils.formatZanCount(count));
    }

    /**
     * Called on every 100 ms poll with the playback position. Only the first remaining section is
     * used. For a section from 3000 to 6000: at 1000 the avatar is in colour, at 4000 it is gray,
     * and at 7000 the section is dropped and the overlay hidden, so the next poll shows the
     * following section.
     */
    public void showCurrentCostarPro(final long position) {
        if (cosRel == null || cosCircleImageView == null || cosGuanzhu == null || cosTag == null) {
            getCosView();
        }
        // With no sections left, it rebuilds the list from the current video and hides the overlay
        // for this tick.
        if (videoSectionList == null || videoSectionList.size() <= 0) {
            getCostarList();
            cosRel.setVisibility(View.GONE);
            return;
        }
        final VideoSection videoSection = videoSectionList.get(0);
        if (videoSection.getSectionStartPoint() < position) {
            Log.e("costar", "getTag  不为空 id=" + videoSection.getId());
            Log.e("costar", "getTag   不为空 头像地址=" + videoSection.getCostarProfileAvatar());
            // The tag holds the id of the section now shown, so the avatar is reloaded and the
            // follow icon reset only when the section changes.
            if (cosTag.getTag() != null) {
                if (videoSection.getId() != Integer.parseInt(cosTag.getTag().toString())) {
                    cosTag.setTag(videoSection.getId());
                    ImageUtils.LoadImage(getActivity(), videoSection.getCostarProfileAvatar(), cosCircleImageView);
                    if (videoSection.getIsAttentionCostar() == 1) {
                        cosGuanzhu.setVisibility(View.INVISIBLE);
                    } else {
                        cosGuanzhu.setVisibility(View.VISIBLE);
                    }
                    cosTag.setText(videoSection.getCostarTag());
                }
            } else {
                cosTag.setTag(videoSection.getId());
                ImageUtils.LoadImage(getActivity(), videoSection.getCostarProfileAvatar(), cosCircleImageView);
                if (videoSection.getIsAttentionCostar() == 1) {
                    cosGuanzhu.setVisibility(View.INVISIBLE);
                } else {
                    cosGuanzhu.setVisibility(View.VISIBLE);
                }
                               if (videoSection.getCostarTag() == null || "".equals(videoSection.getCostarTag())) {
                    cosTag.setVisibility(View.INVISIBLE);
                } else {
                    cosTag.setText(videoSection.getCostarTag());
                    cosTag.setVisibility(View.INVISIBLE);
                }
            }
            // The section has started, so the avatar is drawn in grayscale.
            cosCircleImageView.setColorFilter(grayColorFilter);
            cosCircleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_id", videoSection.getCostarProfileId());
                    bundle.putInt("tag", 1);
                    TerminalActivity.showFragment(getActivity(), HomeMineFragment.class, bundle);
                }
            });
            cosGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the follow request and marks every section by that costar as followed,
                    // so later ticks keep the follow icon hidden.
                    mPresenter.loginFollowFans("" + videoSection.getCostarProfileId());
                    handleCosGuanzhu(videoSection.getCostarProfileId());
                    cosGuanzhu.setVisibility(View.INVISIBLE);
                }
            });

        }

        // The section has not started yet, so the avatar is drawn in full colour with no filter.
        if (videoSection.getSectionStartPoint() > position && videoSection.getSectionEndPoint() > position) {
            if (cosTag.getTag() != null) {
                if (videoSection.getId() != Integer.parseInt(cosTag.getTag().toString())) {
                    cosTag.setTag(videoSection.getId());
                    ImageUtils.LoadImage(getActivity(), videoSection.getCostarProfileAvatar(), cosCircleImageView);
                    if (videoSection.getIsAttentionCostar() == 1) {
                        cosGuanzhu.setVisibility(View.INVISIBLE);
                    } else {
                        cosGuanzhu.setVisibility(View.VISIBLE);
                    }
                    if (videoSection.getCostarTag() == null || "".equals(videoSection.getCostarTag())) {
                        cosTag.setVisibility(View.INVISIBLE);
                    } else {
                        cosTag.setText(videoSection.getCostarTag());
                        cosTag.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                cosTag.setTag(videoSection.getId());
                ImageUtils.LoadImage(getActivity(), videoSection.getCostarProfileAvatar(), cosCircleImageView);
                                if (videoSection.getIsAttentionCostar() == 1) {
                    cosGuanzhu.setVisibility(View.INVISIBLE);
                } else {
                    cosGuanzhu.setVisibility(View.VISIBLE);
                }
                if (videoSection.getCostarTag() == null || "".equals(videoSection.getCostarTag())) {
                    cosTag.setVisibility(View.INVISIBLE);
                } else {
                    cosTag.setText(videoSection.getCostarTag());
                    cosTag.setVisibility(View.INVISIBLE);
                }
            }
            cosCircleImageView.setColorFilter(null);
            cosCircleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_id", videoSection.getCostarProfileId());
                    bundle.putInt("tag", 1);
                    TerminalActivity.showFragment(getActivity(), HomeMineFragment.class, bundle);
                }
            });
            cosGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.loginFollowFans("" + videoSection.getCostarProfileId());
                    handleCosGuanzhu(videoSection.getCostarProfileId());
                    cosGuanzhu.setVisibility(View.INVISIBLE);
                }
            });
        }
        cosRel.setVisibility(View.VISIBLE);
        // Once playback passes the end point, the section is consumed and the overlay hidden until
        // the next section is handled.
        if (videoSection.getSectionEndPoint() < position) {
            videoSectionList.remove(0);
            cosRel.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the list is empty or no child is attached, so the overlay fields keep
     * their earlier views.
     */
    public void getCosView() {
        if(recyclerView==null||videoList.size()==0)
            return;
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        cosRel = (RelativeLayout) itemView.findViewById(R.id.opus_item_view_user_join_rel);
        cosCircleImageView = (CircleImageView) itemView.findViewById(R.id.opus_item_view_user_join);
        cosGuanzhu = (ImageView) itemView.findViewById(R.id.opus_item_view_user_joi_guanzhu);
        cosTag = (TextView) itemView.findViewById(R.id.opus_item_view_user_join_des);
    }

    /**
     * Changes the beans in videoList, so getCostarList's next rebuild also sees the costar as
     * followed.
     */
    public void handleCosGuanzhu(int id) {
        if(videoList.get(currentPosition).getVideoSectionInfoList()!=null){
            for (int i = 0; i < videoList.get(currentPosition).getVideoSectionInfoList().size(); i++) {
                if (videoList.get(currentPosition).getVideoSectionInfoList().get(i).getCostarProfileId() == id) {
                    videoList.get(currentPosition).getVideoSectionInfoList().get(i).setIsAttentionCostar(1);
                }
            }
        }
    }
}
