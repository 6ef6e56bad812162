/*
 * Shows a vertically paged feed of videos, one per screen, loaded through OpusPresenter in a mode
 * picked by mFound ("found" or "at_video") or by dataType (1, 2 or 3). One of setDataType,
 * setDataFound or setFoundVideo has to run before initView, because initView hands pageType,
 * currentPosition and the videoList instance to OpusAdapterNew. The presenter callbacks
 * (showLogonResult, shoWorkData, showFound, showVideoInfo) fill videoList, update the adapter
 * footer and post handler message 10000, which calls play(). play() checks for wifi and then posts
 * 10001 so the adapter starts the player at currentPosition. Page changes update currentPosition
 * and the costar list, and showPlayProgress starts a loop, repeating every 100 ms, that drives the
 * progress bar and the costar overlay from the player's position.
 */
package com.brivinex.cosfun.ui.cosfun;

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
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.brivinex.cosfun.app.DialogListener;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.AttentFansbean;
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
import com.brivinex.cosfun.utils.NetUtils;
import com.brivinex.cosfun.utils.ShareUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.dialog.CommentDialog;
import com.brivinex.cosfun.widget.dialog.DownLoadProgressDialog;
import com.brivinex.cosfun.widget.dialog.LongPressShowDialog;
import com.brivinex.cosfun.widget.dialog.ProgressDialog;
import com.brivinex.cosfun.widget.dialog.ShowNetStatusDialog;
import com.brivinex.cosfun.widget.view.MySwipeRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 播放器页面
 */
public class VideoplayFragment extends BasePresenterFragment<OpusPresenter, OpusContract.IOpusView>
        implements ObserverListener, OpusContract.IOpusView, ZanContract.IZanView, OpusAdapterNew.OnItemClickLisenter, ShareFragment.OnShareItemClickLisenter
        , ShareUtils.ShareListener, ShowNetStatusDialog.OnItemClickListener, LongPressShowDialog.OnItemClickListener, CommentListDialogFragment.CommLisenter
        , DialogListener, OpusAdapterNew.ActivityClickListener {

    private String TAG = getClass().getSimpleName();
    private RecyclerView recyclerView = null;
    private OpusBean mOpusBean;
    private int mPageSize;
    private OpusAdapterNew mAdapter;
    private ViewPagerLayoutManager mLayoutManager;

    /**
     * Next page number to request; each successful append in showLogonResult, shoWorkData (when
     * not prepending) and showFound adds one, and a pull-to-refresh in modes 1, 2 and "found" sets
     * it back to 1.
     */
    private int pageNo = 1;
    /**
     * Index into videoList of the page on screen; play, pause, comments, sharing, the long-press
     * menu and the costar overlay all read it, so it must stay below videoList.size() whenever the
     * list is not empty.
     */
    private int currentPosition = 0;

    /**
     * The same list instance is given to the adapter in initView, so every add, clear or remove
     * here must be followed by notifyDataSetChanged for the screen to match.
     */
    private List<OpusBean> videoList = null;
    /**
     * Player handed over by showPlayProgress; the SHOW_PROGRESS loop polls it for position and
     * duration.
     */
    private IMediaController.MediaPlayerControl mPlayer;
    private ProgressDialog progressDialog;
    private DownLoadProgressDialog.Builder builder = null;
    private DownLoadProgressDialog downLoadProgressDialog = null;
    private ProgressBar progressBar = null;
    private ProgressBar v_progressBar = null;
    private AudioManager audio = null;
    private ShowNetStatusDialog.Builder netBuilder = null;
    private ShowNetStatusDialog netStatusDialog = null;
    /**
     * Set only by onPlay, after the user chooses to watch without wifi; from then on play() skips
     * the wifi check for the life of this fragment.
     */
    private boolean canPlay = false;
    private int dataType = 0;//0 默认，1喜谱进入，2个人主页进入，3作品集进入
    private int parentId = 0;//二级界面的id
    /**
     * Xipu mode loads each page in two passes, first with "0" and then with "1"; showLogonResult
     * switches it to "1" and a refresh sets it back to "0".
     */
    private String type = "0";
    private MySwipeRefreshLayout refreshLayout = null;
    private boolean isRefresh = false;//是否是下拉刷新
    private boolean isRefreshAdd = false;//下拉刷新是新的视频需要加载
    /**
     * Timestamp taken by setDataType or setDataFound, given to the adapter and put into every
     * EventBean post; it stays 0 when only setFoundVideo was called.
     */
    private long pageType = 0;
    /**
     * Page just before the first loaded page. In mode 2 a refresh loads this page and prepends it
     * while the value is above zero; it reaches zero once page 1 is on screen.
     */
    private int temporarypageNo = 1;
    private String showType;
    private long userId;
    private String sortType;
    private RelativeLayout cosRel = null;
    private CircleImageView cosCircleImageView = null;
    private ImageView cosGuanzhu = null;
    private TextView cosTag = null;
    /**
     * Costar sections of the current video, minus those whose costar is the video's own author;
     * showCurrentCostarPro uses them from the front and removes each once playback passes its end.
     */
    private List<VideoSection> videoSectionList = null;
    /**
     * Grayscale filter (saturation 0) put on the costar avatar once playback is past the start of
     * that section.
     */
    private ColorMatrixColorFilter grayColorFilter = null;
    private ImageView back = null;
    private RelativeLayout bottom_comm_rel = null;
    private TextView empty_tv = null;
    /**
     * Allows only one costar download at a time; cleared in showCostarVideoResult and set back to
     * true on completion or in showFail.
     */
    private boolean isCanClickJoin = true;
    private String mFound;
    /**
     * List given by setFoundVideo; initView copies it into videoList before the adapter is built.
     */
    private List<OpusBean> mCoverList;
    private ArrayList<String> urlPath;


    /**
     * Handler code for the progress loop; the other codes (100, 10000, 10001) are written as
     * literals in the handler and its callers.
     */
    private static final int SHOW_PROGRESS = 2;

    /**
     * 喜谱和个人主页从列表点击进入调取方法
     */
    public void setDataType(int type, int id, int position, int pageNo, String showType, long userId) {
        // Entry from a Xipu list (type 1) or a personal home page list (type 2). pageNo becomes
        // the page to load first, and currentPosition the index to scroll to inside it.
        this.dataType = type;
        this.parentId = id;
        this.currentPosition = position;
        this.temporarypageNo = pageNo;
        this.pageNo = pageNo;
        this.showType = showType;
        this.userId = userId;
        // A fresh timestamp for each entry, passed later to the adapter and to EventBean posts.
        pageType = System.currentTimeMillis();
        // Pages are requested with size "15", so a position in the full list beyond the first page
        // is cut down to an index inside the loaded page: position 37 on page 3 becomes 37 % 15 =
        // 7.
        if (temporarypageNo > 1) {
            this.currentPosition = position % 15;
        }
        // Example: pageNo 3 leaves 2, the page a mode-2 refresh will prepend; pageNo 1 leaves 0,
        // so there is no earlier page.
        temporarypageNo--;
    }

    /**
     * Entry for the "found" mode, which loads the whole activity list with parentId and sortType
     * through getActivityVideoList.
     */
    public void setDataFound(String found, int id, int position, int pageNo, String sortType, int pageSize) {
        this.mFound = found;
        this.parentId = id;
        this.currentPosition = position;
        this.temporarypageNo = pageNo;
        this.pageNo = pageNo;
        this.sortType = sortType;
        this.mPageSize = pageSize;
        pageType = System.currentTimeMillis();
        // The found list is loaded whole from item zero, so the position is kept as a list index.
        if (temporarypageNo > 1) {
            this.currentPosition = position;
        }
        temporarypageNo--;
    }

    /**
     * Entry where the caller already holds the list, such as mFound "at_video": initView copies
     * mListOpus and plays at once without a request, and pageType stays 0.
     */
    public void setFoundVideo(String found, List<OpusBean> mListOpus, int position) {
        this.mFound = found;
        this.currentPosition = position;
        this.mCoverList = mListOpus;
    }

    /**
     * Finds the views, builds the paged layout manager and the adapter over videoList, and wires
     * pull-to-refresh, the @ and comment inputs, the page listener, the scroll listener and the
     * dialog builders. The setters must run before this, since the adapter keeps the pageType and
     * currentPosition it gets here.
     */
    @Override
    protected void initView() {
        super.initView();
        recyclerView = rootView.findViewById(R.id.opus_list);
        progressBar = rootView.findViewById(R.id.play_progress);
        v_progressBar = rootView.findViewById(R.id.volume_progress);
        bottom_comm_rel = rootView.findViewById(R.id.bottom);
        empty_tv = rootView.findViewById(R.id.empty_tv);
        back = rootView.findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        TextView at = rootView.findViewById(R.id.comm_at);
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        videoList = new ArrayList<>();
        urlPath = new ArrayList<>();
        videoSectionList = new ArrayList<>();
        // Copying the caller's list first lets "at_video" play right away with no presenter call.
        if (mCoverList != null) {
            videoList.addAll(mCoverList);
        }
        mAdapter = new OpusAdapterNew(getActivity(), pageType, videoList, currentPosition, this);
        mAdapter.setActivityListener(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        at.setText("@");
        refreshLayout = rootView.findViewById(R.id.fragment_opus_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The playing item is stopped before any reload, because the list may be cleared
                // under it.
                playerPause(currentPosition);
                // "found" reloads the whole list as page 1 with size 1000 and returns. "at_video"
                // only restarts the current video and then goes on into the switch, which does
                // nothing unless a dataType was also set.
                if (!TextUtils.isEmpty(mFound)) {
                    if ("found".equals(mFound)) {
                        currentPosition = 0;
                        isRefresh = true;
                        pageNo = 1;
                        mPresenter.getActivityVideoList(parentId, sortType, 1, 1000);
                        return;
                    } else if ("at_video".equals(mFound)) {
                        refreshLayout.setRefreshing(false);
                        progressBar.setProgress(0);
                        play();
                    }
                }
                switch (dataType) {
                    //喜谱
                    case 1:
                        // Xipu refresh starts over from page 1 and pass "0", so showLogonResult
                        // runs both passes again and clears the old list because isRefresh is set.
                        currentPosition = 0;
                        isRefresh = true;
                        pageNo = 1;
                        type = "0";
                        mPresenter.getXiPuVideoListList("" + parentId, "" + pageNo, type);
                        break;
                    //个人主页
                    case 2:
                        // Personal home page: while earlier pages remain, the refresh prepends the
                        // page before (isRefreshAdd); after that it reloads page 1 and replaces
                        // the list.
                        if (temporarypageNo > 0) {
                            isRefreshAdd = true;
                        } else {
                            pageNo = 1;
                            currentPosition = 0;
                            isRefresh = true;
                        }
                        // Example: entered on page 3, the first refresh asks for page 2,
                        // shoWorkData lowers temporarypageNo to 1, the next asks for page 1, and
                        // the one after that asks for pageNo 1 with isRefresh.
                        mPresenter.getILikeVideoListList(userId, "", showType, "" + (temporarypageNo > 0 ? temporarypageNo : pageNo), "15", "");
                        break;
                    case 3:
                        //作品集
                        currentPosition = 0;
                        // Collection mode holds one video, so showVideoInfo replaces the list and
                        // the flag is not needed.
                        isRefresh = false;
                        mPresenter.getVideoInfoData(String.valueOf(parentId));
                        break;
                    default:
                        break;
                }
            }
        });
        bottom_comm_rel.setVisibility(View.VISIBLE);
        // The @ button picks a followed user and opens the comment dialog for the current video
        // with that user filled in; with an empty list the selection is ignored and the picker
        // stays open.
        at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AtFragment atFragment = AtFragment.newInstance();
                atFragment.setOnItemSelectLisenter(new AtFragment.OnItemSelectLisenter() {
                    @Override
                    public void selected(AttentFansbean.Data data) {
                        if (videoList.size() != 0) {
                            showCommentDialog(currentPosition, videoList.get(currentPosition).getId() + "", "", data);
                            atFragment.dismiss();
                        }
                    }
                });
                atFragment.show(getActivity().getSupportFragmentManager(), "myFragment");
            }
        });
        rootView.findViewById(R.id.comm_et).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoList.size() != 0) {
                    showCommentDialog(currentPosition, videoList.get(currentPosition).getId() + "", "", null);
                }
            }
        });
        progressDialog = new ProgressDialog(getContext());
        initListener();
        // Registers for ObserverManager events (double-tap like, volume keys); onDestroy removes
        // it.
        ObserverManager.getInstance().add(this);
        builder = new DownLoadProgressDialog.Builder(getActivity(), getActivity());
        netBuilder = new ShowNetStatusDialog.Builder(getActivity(), getActivity());
        longBulider = new LongPressShowDialog.Builder(getActivity(), getActivity());
        // Footer starts as Normal; setState also covers the case where the footer holder does not
        // exist yet.
        setState(OpusAdapterNew.FooterState.Normal);
        // Scroll callbacks drive both paging and playback restart.
        recyclerView.addOnScrollListener(onScrollListener);
        audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        grayColorFilter = new ColorMatrixColorFilter(cm);
        // The list is already filled for "at_video", so the view jumps to the chosen item (index 0
        // is already at the top) and playback starts without waiting for a load.
        if ("at_video".equals(mFound)) {
            if (currentPosition > 0 && currentPosition < videoList.size()) {
                mLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
                mLayoutManager.setStackFromEnd(true);
            }
            play();
        }
    }

    /**
     * Paging listener: the load-next-page callback asks for the next page in the current mode, and
     * the scroll-stop callback restarts playback on whatever page is now in view.
     */
    RecyclerOnScrollListener onScrollListener = new RecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Once the footer says TheEnd, no request goes out and only a toast is shown.
            if (mAdapter.mFooterHolder.status == OpusAdapterNew.FooterState.TheEnd) {
                Toast.makeText(getActivity(), "已经是最后一条了", Toast.LENGTH_SHORT).show();
            } else {
                if (!TextUtils.isEmpty(mFound)) {
                    if ("found".equals(mFound)) {
                        // "found" asks again for the same single page of up to 1000 items; no
                        // Loading state is set for it.
                        mPresenter.getActivityVideoList(parentId, sortType, 1, 1000);
                    }
                } else {
                    if (dataType == 1) {
                        mPresenter.getXiPuVideoListList("" + parentId, "" + pageNo, type);
                    }
                    if (dataType == 2) {
                        mPresenter.getILikeVideoListList(userId, "", showType, "" + pageNo, "15", "");
                    }
                    // Loading is shown for modes 1 and 2; the result callbacks switch it to Normal
                    // or TheEnd.
                    setState(OpusAdapterNew.FooterState.Loading);
                }
            }
        }

        @Override
        public void onScrolling(View view) {
            super.onScrolling(view);
        }

        @Override
        public void onScrollStop(View view) {
            super.onScrollStop(view);
            // Each time scrolling settles, play() runs again, with its wifi check and its 200 ms
            // debounce.
            play();
        }
    };

    protected OpusAdapterNew.FooterState mState = OpusAdapterNew.FooterState.Normal;

    protected void setState(OpusAdapterNew.FooterState state) {
        this.mState = state;
        // Goes through runOnUiThread, so it can be called from any thread; mState is kept even
        // when the footer holder is not bound yet.
        getActivity().runOnUiThread(() -> changeAdaperState());
    }

    protected void changeAdaperState() {
        if (mAdapter != null && mAdapter.mFooterHolder != null)
            mAdapter.mFooterHolder.setStatus(mState);
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initData(View rootView) {
        // Without a network, the dialog's refresh button leads to onNetRefresh, which runs this
        // method again.
        if (!NetUtils.isNetworkAvailable()) {
            showNetType(1, "网络连接错误", "刷新 ");
        } else {
            // "at_video" starts no request here, since its list came from setFoundVideo.
            if (!TextUtils.isEmpty(mFound)) {
                if ("found".equals(mFound)) {
                    mPresenter.getActivityVideoList(parentId, sortType, 1, 1000);
                }
            } else {
                // dataType 0 with no mFound requests nothing here; onNetRefresh uses getOpusList
                // for that case.
                switch (dataType) {
                    case 1:
                        mPresenter.getXiPuVideoListList("" + parentId, "" + pageNo, type);
                        break;
                    case 2:
                        mPresenter.getILikeVideoListList(userId, "", showType, "" + pageNo, "15", "");
                        break;
                    case 3:
                        //作品集
                        mPresenter.getVideoInfoData(String.valueOf(parentId));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opus;
    }

    @Override
    protected View initHeader() {
        return null;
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
    protected OpusPresenter createPresenter() {
        return new OpusPresenter();
    }

    @Override
    protected void refresh() {

    }

    /**
     * Links page changes from the layout manager to playback: the page that leaves is paused, and
     * the page that arrives becomes currentPosition.
     */
    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                playerPause(position);
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                // Runs before the costar overlay is rebuilt, so getCosView and getCostarList read
                // the new page.
                currentPosition = position;
                progressBar.setProgress(0);
                getCosView();
                // "at_video" keeps the costar list empty here; showCurrentCostarPro then hides the
                // overlay without rebuilding it.
                if (!"at_video".equals(mFound)) {
                    getCostarList();
                    if (videoList.size() == 0) {

                    }
                }
            }

            @Override
            public void onLayoutComplete() {

            }
        });
    }

    /**
     * Starts playback of currentPosition. The wifi check comes first, so off wifi the dialog shows
     * even when the list is empty. Then it tells the observers which video and author are now
     * showing, and asks the adapter to start after a short delay.
     */
    public void play() {
        // canPlay is set only by onPlay, so off wifi each call pauses and shows the dialog again
        // until the user agrees.
        if (!canPlay && !NetUtils.isWiFi()) {
            showNetType(0, "非wifi环境不播放视频", "还是想看");
            playerPause(currentPosition);
            return;
        }
        if (videoList == null || videoList.size() == 0) {
            return;
        }
        // Sends EVENT_CHANGE_OPUS with the position and the author's profile id to every
        // registered observer.
        ObserverManager.getInstance().notifyObserver(EVENT_CHANGE_OPUS, currentPosition, videoList.get(currentPosition).getProfileId());
        if (mAdapter != null) {
            // Dropping any pending start before posting a new one means quick repeated calls
            // (scroll stop, load, refresh) start the player once, 200 ms after the last call.
            mHandler.removeMessages(10001);
            mHandler.sendEmptyMessageDelayed(10001, 200);
        } else {
            // When there is no adapter, the start is sent as an "EVENT_START" EventBus post tagged
            // with pageType.
            EventBean eventBean = new EventBean();
            eventBean.setPosition(currentPosition);
            eventBean.setType(pageType);
            EventBus.getDefault().post(eventBean, "EVENT_START");
        }
    }

    /**
     * Stops the player of the given item through the adapter, or sends an "EVENT_PAUSE" post
     * tagged with pageType when there is no adapter.
     */
    public void playerPause(int position) {
        if (mAdapter != null) {
            mAdapter.stopPlay(position);
        } else {
            EventBean eventBean = new EventBean();
            eventBean.setType(pageType);
            EventBus.getDefault().post(eventBean, "EVENT_PAUSE");
        }
    }

    /**
     * Playback stops whenever the fragment leaves the foreground; play() restarts it on the next
     * scroll stop or data load.
     */
    @Override
    public void onPause() {
        super.onPause();
        playerPause(currentPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observers and handler messages are removed first, so no delayed play (10000, 10001) or
        // progress tick runs once the adapter's players are cleared.
        ObserverManager.getInstance().remove(this);
        mHandler.removeCallbacksAndMessages(null);
        playerPause(currentPosition);
        if (mAdapter != null) {
            mAdapter.clearPlayer();
        }
    }

    private LongPressShowDialog.Builder longBulider;
    private LongPressShowDialog longPressShowDialog;

    /**
     * Long-press menu: mode 1 when the video's author is the logged-in profile, mode 0 otherwise.
     */
    @Override
    public void longPress(int position, OpusBean opusBean) {
        LogUtils.e("test25", "opusBean.getProfileId()=" + opusBean.getProfileId());
        LogUtils.e("test25", "LogonUtils.getProFildId()=" + LogonUtils.getProFildId());
        if (opusBean.getProfileId() == LogonUtils.getProFildId()) {
            longPressShowDialog = longBulider.setMessage(position, opusBean, 1).setItemClickListener(this).createDialog();
            longPressShowDialog.show();
        } else {
            longPressShowDialog = longBulider.setMessage(position, opusBean, 0).setItemClickListener(this).createDialog();
            longPressShowDialog.show();
        }
    }

    /**
     * Keeps the player that just started and restarts the progress loop, replacing any loop still
     * pending.
     */
    @Override
    public void showPlayProgress(int repeatCount, IMediaController.MediaPlayerControl mediaPlayer) {
        this.mPlayer = mediaPlayer;
        mHandler.removeMessages(SHOW_PROGRESS);
        mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
    }

    /**
     * Changes the like state of videoList[index] and redraws the first attached child, which the
     * paged layout keeps as the visible page. Example: likeCount 9 with type true gives 10, isLike
     * 1 and the pink icon; type false gives 8 and isLike -1.
     */
    private void changeZan(boolean type, int index) {
        if (recyclerView == null) {
            return;
        }
        if (videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        if (videoList.size() == 0) {
            return;
        }
        ImageView img = itemView.findViewById(R.id.opus_item_view_like_img);
        TextView likeView = itemView.findViewById(R.id.opus_item_view_like);
        // The model is changed only after the view lookups succeed, so with no child attached the
        // count stays as it was.
        int count = videoList.get(index).getLikeCount();
        if (type) {
            count++;
            videoList.get(index).setIsLike(1);
        } else {
            count--;
            videoList.get(index).setIsLike(-1);
        }
        if (videoList.get(index).getIsLike() == 1) {
            img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.great_pink_icon));
        } else {
            img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.great_icon));
        }
        likeView.setText(StringUtils.formatZanCount(count));
        videoList.get(index).setLikeCount(count);
    }

    /**
     * Main-thread handler: SHOW_PROGRESS polls the player, 100 hides the volume bar, 10001 starts
     * the adapter player, and 10000 runs play() after a load.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    // The loop posts itself again only while the player is playing, so it stops on
                    // pause or at the end and waits for the next showPlayProgress.
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        setProgress();
                        mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 100);
                    }
                    break;
                // Posted 3000 ms after a volume key press; each new press removes the old message,
                // so the bar hides 3 s after the last press.
                case 100:
                    //隐藏音量条
                    if (v_progressBar != null) {
                        if (v_progressBar.getVisibility() == View.VISIBLE) {
                            v_progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                case 10001:
                    // Reads currentPosition when the message runs, not when it was posted, so a
                    // page change within the 200 ms starts the newer page.
                    if (mAdapter != null)
                        mAdapter.startPlay(currentPosition);
                    break;
                case 10000:
                    // Posted 300 ms after each data load, which lets the adapter lay out the new
                    // items before play() starts one.
                    play();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives broadcasts from ObserverManager: a double-tap like and the volume up and down keys.
     */
    @Override
    public void observerUpData(int type, int position, int id) {
        switch (type) {
            case EVENT_ZAN_ADD:
                //双击点赞
                if (videoList.get(position).getIsLike() != 1) {
                    // Only likes when the video is not liked yet; the request and the count change
                    // use currentPosition.
                    mPresenter.getOpusZan(videoList.get(currentPosition).getId() + "", "1", "", "1");
                    changeZan(true, currentPosition);
                }
                break;
            case KEYCODE_VOLUME_UP:
                // The volume bar shows the music stream level out of its maximum, refreshed on
                // each key press.
                int max_volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int cu_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                v_progressBar.setVisibility(View.VISIBLE);
                v_progressBar.setMax(max_volume);
                v_progressBar.setProgress(cu_volume);
                mHandler.removeMessages(100);
                mHandler.sendEmptyMessageDelayed(100, 3000);
                break;
            case KEYCODE_VOLUME_DOWN:
                int max_volume1 = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int cu_volume1 = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                v_progressBar.setVisibility(View.VISIBLE);
                v_progressBar.setMax(max_volume1);
                v_progressBar.setProgress(cu_volume1);
                mHandler.removeMessages(100);
                mHandler.sendEmptyMessageDelayed(100, 3000);
                break;
            default:
                break;
        }

    }

    @Override
    public void showState(BlindResp resp) {
    }

    @Override
    public void showJoinAdd(BlindResp resp) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showSendResult(int type) {
    }

    /**
     * Downloads the costar material for the video chosen in join() and then opens the costar
     * screen; isCanClickJoin stops a second download from starting while one runs.
     */
    @Override
    public void showCostarVideoResult(JoinCostarBean joinCostarBean) {
        if (isCanClickJoin) {
            isCanClickJoin = false;
            VideoHelper.getIntence().downVideo(getContext(), joinCostarBean, new VideoHelper.OnVideoHelperDowmVideoListener() {
                @Override
                public void onStartDown() {
                    if (progressDialog == null) {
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
                    // "1" marks a video tied to an activity, and its activity id is passed on;
                    // otherwise -1 is used as "no activity".
                    if("1".equals(mOpusBean.getIsActivity())) {
                        VideoHelper.getIntence().setActivityId(mOpusBean.getActivityId());
                        Navigate.gotoCostar(getActivity(), mOpusBean.getActivityId());
                    } else {
                        VideoHelper.getIntence().setActivityId(-1L);
                        Navigate.gotoCostar(getActivity(), -1L);
                    }
                    // Only a finished download clears the guard here; failures clear it through
                    // showFail.
                    isCanClickJoin = true;
                }
            });
        }
    }

    @Override
    public void showLogonResult() {
    }

    @Override
    public void showFail(String message) {
        super.showFail(message);
        // Lets the user try the join again after any failed request or download.
        isCanClickJoin = true;
    }

    /**
     * Like button: type 1 likes only if not already liked, any other type always unlikes; the last
     * request argument is "1" for like and "0" for unlike.
     */
    @Override
    public void zan(int type, int position, OpusBean opusBean) {
        if (type == 1) {
            if (videoList.get(position).getIsLike() != 1) {
                mPresenter.getOpusZan(opusBean.getId() + "", "1", "", "1");
                changeZan(true, position);
            }
        } else {
            mPresenter.getOpusZan(opusBean.getId() + "", "1", "", "0");
            changeZan(false, position);
        }
    }

    @Override
    public void share(int position, OpusBean opusBean) {
        final ShareFragment shareFragment = ShareFragment.newInstance();
        shareFragment.setLisenter(this);
        // The author of the video gets the "del" sheet, whose delete choice ends up in other(5).
        if (opusBean.getProfileId() == LogonUtils.getProFildId()) {
            shareFragment.setType("del");
        } else {
            shareFragment.setType("");
        }
        shareFragment.show(getActivity().getSupportFragmentManager(), "myFragment");
    }

    @Override
    public void join(int position, OpusBean opusBean) {
        // Kept for showCostarVideoResult, which reads its activity data after the download.
        mOpusBean = opusBean;
        mPresenter.getJoin(mOpusBean.getId());
        // The costar info reply arrives in showCostarVideoResult, which starts the download.
        mPresenter.getCostarVideoInfo(String.valueOf(opusBean.getId()));
    }

    @Override
    public void guanzhu(int position, OpusBean opusBean) {
        // The follow reply arrives in getFollowResult, which hides the follow button.
        mPresenter.loginFollowFans(opusBean.getProfileId() + "");
        Toast.makeText(getActivity(), "点击关注", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void comm(int position, OpusBean opusBean) {
        CommentListDialogFragment fragment = CommentListDialogFragment.newInstance();
        // Passes position, video id, author id and author name; replies come back through
        // commSuccess.
        fragment.setParam(position, opusBean.getId() + "", opusBean.getProfileId(), opusBean.getProfileName());
        fragment.setCommLisenter(this);
        fragment.show(getActivity().getSupportFragmentManager(), "myFragment");
    }

    @Override
    public void awkward(int position, OpusBean opusBean) {
        // Sends EVENT_AWKWARD with the video id to every registered observer.
        ObserverManager.getInstance().notifyObserver(EVENT_AWKWARD, position, opusBean.getId());
    }

    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * Share-sheet platform choice: always shares the video at currentPosition, with the author
     * name plus the common title, and the video text or the common text when it is empty;
     * onShareFinish hides the loading view.
     */
    @Override
    public void share(SHARE_MEDIA shareMedia, int position) {
        showLoading("正在分享...");
        OpusBean opusBean = videoList.get(currentPosition);
        ShareUtils.getIntance().shareVideo(getActivity(), shareMedia, opusBean.getId() + "", opusBean.getVideoUrl(), opusBean.getVideoCverUrl(),
                opusBean.getProfileName() + ShareUtils.shareTitle, TextUtils.isEmpty(opusBean.getVideoDesp()) ? ShareUtils.shareDes : opusBean.getVideoDesp(), this);
    }

    /**
     * Share-sheet extra actions on the video at currentPosition: 1 copies the video URL, 2
     * downloads it, 3 marks it as not of interest, 4 opens the report list, 5 deletes it.
     */
    @Override
    public void other(int position) {
        OpusBean opusBean = videoList.get(currentPosition);

        switch (position) {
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
                // The second argument is the current time in milliseconds as a string.
                mPresenter.getLoseInterest(opusBean.getId() + "", System.currentTimeMillis() + "");
                break;
            case 4:
                Navigate.startReportList(getContext(), 1, opusBean.getId());
                break;
            case 5:
                //删除
                onDel(currentPosition, opusBean);
                break;
        }
    }

    /**
     * Each download builds a new dialog from the shared builder and shows it.
     */
    private void DownLoadVideo(String path) {
        downLoadProgressDialog = builder.setUrl(path).createDialog();
        downLoadProgressDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the activity result passed on so it can finish its callback.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareFinish() {
        hideLoading();
    }

    @Override
    public void onShareSuccess() {

    }

    @Override
    public void getFollowResult(FollowBean followBean) {
        // The relation text from the server is shown first; types 1 and 2 (followed, mutual) then
        // hide the follow button, -1 shows an error, and other values do nothing more.
        ToastUtils.showToast(followBean.getRelationShip());
        switch (followBean.getRelationType()) {
            case 1:
                Toast.makeText(getActivity(), "已关注", Toast.LENGTH_SHORT).show();
                ShowGuanzhuView();
                break;
            case 2:
                Toast.makeText(getActivity(), "已互相关注", Toast.LENGTH_SHORT).show();
                ShowGuanzhuView();
                break;
            case -1:
                Toast.makeText(getActivity(), "关注错误", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Hides the follow icon on the first attached child, taken as the visible page; does nothing
     * when the list or the children are empty.
     */
    private void ShowGuanzhuView() {
        if (recyclerView == null) {
            return;
        }
        if (videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        ImageView guanzhu = itemView.findViewById(R.id.opus_item_view_user_guanzhu);
        guanzhu.setVisibility(View.GONE);
    }

    /**
     * Result of a Xipu or list page. For Xipu the first pass, type "0", only appends and then asks
     * for the same pageNo with type "1". Only a type "1" reply refreshes the adapter, footer,
     * scroll, pageNo and playback.
     */
    @Override
    public void showLogonResult(HomeBean.DataBean dataBean) {
        refreshLayout.setRefreshing(false);
        // A refresh clears the old items here, before the first pass's items are added.
        if (isRefresh) {
            isRefresh = false;
            videoList.clear();
        }
        // An empty or missing first-pass reply still moves on to pass "1"; otherwise a null reply
        // just refreshes the adapter and returns, and an empty one goes on with nothing to add.
        if (dataBean == null || dataBean.getData().size() == 0) {
            if (dataType == 1 && type.equals("0")) {
                type = "1";
                mPresenter.getXiPuVideoListList("" + parentId, "" + pageNo, type);
                return;
            } else {
                mAdapter.notifyDataSetChanged();
                if (dataBean == null) {
                    return;
                }
            }
        }
        videoList.addAll(dataBean.getData());
        // Example: page 1 pass "0" brings 5 items and asks for pass "1", which brings 10 more; the
        // list then holds 15, is shown, and pageNo becomes 2. After that, type stays "1", so
        // paging asks only for pass "1".
        if (dataType == 1 && type.equals("0")) {
            type = "1";
            mPresenter.getXiPuVideoListList("" + parentId, "" + pageNo, type);
        } else {
            mAdapter.notifyDataSetChanged();
            // Compares the whole list with the total given in the latest reply.
            if (videoList.size() >= dataBean.getTotal()) {
                setState(OpusAdapterNew.FooterState.TheEnd);
            }
            // Jumps to the entry position only when type is "1", which in the code here only Xipu
            // mode sets.
            if (type.equals("1")) {
                if (currentPosition < videoList.size()) {
                    mLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
                    mLayoutManager.setStackFromEnd(true);
                }
            }
            if (videoList.size() == 0) {
                empty_tv.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                bottom_comm_rel.setVisibility(View.GONE);
            } else {
                bottom_comm_rel.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                empty_tv.setVisibility(View.INVISIBLE);
            }
            pageNo++;
            // Playback begins 300 ms later through message 10000.
            mHandler.sendEmptyMessageDelayed(10000, 300);
        }
    }

    /**
     * Result of a personal home page request, either prepending an earlier page (isRefreshAdd) or
     * appending or replacing a later one. A null or empty reply only stops the refresh spinner and
     * leaves the flags as they are.
     */
    @Override
    public void shoWorkData(HomeBean.DataBean dataBean) {
        refreshLayout.setRefreshing(false);
        if (dataBean != null && dataBean.getData().size() != 0) {
            // Prepending moves earlier pages down without advancing pageNo. Example: 15 items go
            // in front, so the video shown before is now at index 15 and currentPosition is set to
            // 15 to stay on it.
            if (isRefreshAdd) {
                videoList.addAll(0, dataBean.getData());
                temporarypageNo--;
                currentPosition = dataBean.getData().size();
            } else {
                if (isRefresh) {
                    videoList.clear();
                    videoList.addAll(dataBean.getData());
                } else {
                    videoList.addAll(dataBean.getData());
                }
                pageNo++;

            }
            // Footer state is worked out on every reply, so a refresh can turn TheEnd back into
            // Normal.
            if (videoList.size() >= dataBean.getTotal()) {
                setState(OpusAdapterNew.FooterState.TheEnd);
            } else {
                setState(OpusAdapterNew.FooterState.Normal);
            }
            mAdapter.notifyDataSetChanged();
            // The jump happens only for a position above 0, since index 0 is already at the top.
            if (currentPosition > 0 && currentPosition < videoList.size()) {
                mLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
                mLayoutManager.setStackFromEnd(true);
            }
            if (videoList.size() == 0) {
                empty_tv.setVisibility(View.VISIBLE);
                bottom_comm_rel.setVisibility(View.GONE);
                recyclerView.setVisibility(View.INVISIBLE);
            } else {
                bottom_comm_rel.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                empty_tv.setVisibility(View.INVISIBLE);
            }
            // Both flags are cleared only here, after a non-empty reply.
            isRefresh = false;
            isRefreshAdd = false;
            mHandler.sendEmptyMessageDelayed(10000, 300);
        }
    }

    /**
     * Result of the "found" request. It appends the reply's list, or replaces the list on refresh,
     * then jumps to the entry position, sets the footer and starts playback.
     */
    @Override
    public void showFound(FoundAtBean data) {
        refreshLayout.setRefreshing(false);
        // A null reply or list leaves isRefresh set and the old items in place.
        if (data == null || data.getList() == null) {
            return;
        }
        if (isRefresh) {
            isRefresh = false;
            videoList.clear();
        }
        videoList.addAll(data.getList().getData());
        mAdapter.notifyDataSetChanged();
        if (currentPosition > 0 && currentPosition < videoList.size()) {
            mLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
            mLayoutManager.setStackFromEnd(true);
        }
        pageNo++;
        if (videoList.size() >= data.getList().getTotal()) {
            setState(OpusAdapterNew.FooterState.TheEnd);
        } else {
            setState(OpusAdapterNew.FooterState.Normal);
        }
        mHandler.sendEmptyMessageDelayed(10000, 300);
    }

    /**
     * 显示作品集信息
     *
     * @param dataBean
     */
    @Override
    public void showVideoInfo(OpusBean dataBean) {
        // Collection mode: the list is replaced by the single video from the reply and played
        // after 300 ms; a null reply changes nothing.
        refreshLayout.setRefreshing(false);
        if (dataBean == null || dataBean == null) {
            return;
        } else {
            videoList.clear();
            videoList.add(dataBean);
            if (videoList.size() == 0) {
                empty_tv.setVisibility(View.VISIBLE);
                bottom_comm_rel.setVisibility(View.GONE);
                recyclerView.setVisibility(View.INVISIBLE);
            } else {
                bottom_comm_rel.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                empty_tv.setVisibility(View.INVISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            mHandler.sendEmptyMessageDelayed(10000, 300);
        }
    }

    /**
     * 不感兴趣
     */
    @Override
    public void onUnlike(int itemPos, OpusBean opusBean) {
        // Second argument is the current time in milliseconds as a string.
        mPresenter.getLoseInterest(opusBean.getId() + "", System.currentTimeMillis() + "");
    }

    /**
     * 举报
     */
    @Override
    public void onReport(int itemPos, OpusBean opusBean) {
        // Report type 1 with the video id.
        Navigate.startReportList(getContext(), 1, opusBean.getId());
    }

    @Override
    public void onDel(int itemPos, OpusBean opusBean) {
        // Removes the item on screen first and then asks the server to delete it, so the video is
        // gone locally even if the request fails. Any exception is printed and the rest of the
        // steps are skipped.
        try {
            // The player at that index stops before the item is removed.
            mAdapter.stopPlay(itemPos);
            if (videoList.size() > itemPos) {
                videoList.remove(itemPos);
                // Keeps currentPosition a valid index: with 3 items and position 2, deleting index
                // 2 leaves 2 items and min(2, 1) = 1; deleting the last item gives max(0, -1) = 0.
                currentPosition = Math.max(0, Math.min(currentPosition, videoList.size() - 1));
            }
            mAdapter.notifyDataSetChanged();
            mPresenter.del(opusBean.getId() + "");

            if (videoList.size() == 0) {
                empty_tv.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                empty_tv.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One progress tick: copies the player's position and duration to the progress bar when the
     * duration is known, then updates the costar overlay with the same position.
     */
    private long setProgress() {
        if (mPlayer == null) {
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (progressBar != null) {
            // Progress and maximum use the player's own units; a zero or unknown duration leaves
            // the bar unchanged.
            if (duration > 0) {
                progressBar.setProgress((int) (position));
                progressBar.setMax((int) (duration));
            }
        }
        showCurrentCostarPro(position);
        return position;
    }

    /**
     * The dialog's "watch anyway" choice: playback off wifi is allowed from now on and starts at
     * once.
     */
    @Override
    public void onPlay() {
        if (netStatusDialog != null) {
            netStatusDialog.dismiss();
        }
        canPlay = true;
        play();
    }

    /**
     * Retries playback without allowing mobile data, so off wifi the dialog comes back.
     */
    @Override
    public void onRefreshPlay() {
        if (netStatusDialog != null) {
            netStatusDialog.dismiss();
        }
        play();
    }

    /**
     * The dialog's network refresh: the plain feed, with no mFound and dataType 0, asks for
     * getOpusList at pageNo; every other mode goes through initData again.
     */
    @Override
    public void onNetRefresh() {
        if (netStatusDialog != null) {
            netStatusDialog.dismiss();
        }
        if (TextUtils.isEmpty(mFound) && dataType == 0) {
            mPresenter.getOpusList("" + pageNo);
        } else {
            initData(rootView);
        }
    }

    private void showNetType(int type, String showStr, String nextStr) {
        // No dialog is shown when the builder does not exist yet, that is before initView.
        if (netBuilder != null) {
            netStatusDialog = netBuilder.setMessage(type, showStr, nextStr).setItemClickListener(this).createDialog();
            netStatusDialog.show();
        }
    }

    /**
     * 评论成功后更新评论数
     */
    @Override
    public void commSuccess(int position, int type) {
        if (position >= videoList.size()) {
            return;
        }
        int count = videoList.get(position).getCommentCount();
        if (type == 1) {
            count++;
        } else {
            count--;
        }
        videoList.get(position).setCommentCount(count);
        if (recyclerView == null) {
            return;
        }
        if (videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        TextView tv_comment = itemView.findViewById(R.id.opus_item_view_comment);
        tv_comment.setText(StringUtils.formatZanCount(count));
    }

    /**
     * The first argument is the index of the video; each comment posted from this dialog adds one
     * to that video's count.
     */
    private void showCommentDialog(int count, String id, String commId, AttentFansbean.Data data) {
        new CommentDialog(count, id, commId, data, new CommentDialog.CommentDialogListener() {
            @Override
            public void commSuccess(int position, String workId, String commId) {
                UpdateCommcount(position, 1);
            }
        }, this).show(getActivity().getSupportFragmentManager(), "comment");
    }

    private void UpdateCommcount(int position, int count) {
        // Always calls commSuccess with type 1, so each post adds exactly one.
        commSuccess(position, 1);
    }

    @Override
    public void clickDialog(long workId) {

    }

    /**
     * Rebuilds videoSectionList from the sections of the current video, leaving out those whose
     * costar is the video's own author; an empty videoList or an out-of-range position leaves it
     * empty.
     */
    public void getCostarList() {
        videoSectionList.clear();
        if (videoList == null || videoList.size() == 0) {
            return;
        }
        if (currentPosition < videoList.size()) {
            int proFildId = videoList.get(currentPosition).getProfileId();
            for (VideoSection v : videoList.get(currentPosition).getVideoSectionInfoList()) {
                if (v.getCostarProfileId() != proFildId) {
                    videoSectionList.add(v);
                }
            }
        }
    }

    /**
     * Updates the costar overlay for a playback position, using only the first section left. The
     * costar view tag stores the section id, so the avatar loads only when the section changes.
     * Example with sections A 2000–5000 and B 8000–9000: at 1000 A shows in color, at 3000 in
     * gray, at 6000 A is removed and the overlay hidden, and the next tick shows B in color.
     */
    public void showCurrentCostarPro(long position) {
        // The overlay views come from the visible item, so they are looked up again when any of
        // them is missing.
        if (cosRel == null || cosCircleImageView == null || cosGuanzhu == null || cosTag == null) {
            getCosView();
        }
        if (videoSectionList != null && videoSectionList.size() > 0) {
            final VideoSection videoSection = videoSectionList.get(0);
            // The section has started: its avatar is shown grayed and can still be tapped to open
            // the profile or to follow.
            if (videoSection.getSectionStartPoint() < position) {
                // A missing tag means nothing is bound yet, so the section is bound without
                // comparing ids.
                if (cosTag.getTag() != null) {
                    if (videoSection.getId() != Integer.parseInt(cosTag.getTag().toString())) {
                        cosTag.setTag(videoSection.getId());
                        ImageUtils.LoadImage(getActivity(), videoSection.getCostarProfileAvatar(), cosCircleImageView);
                        if (videoSection.getIsAttentionCostar() == 1) {
                            cosGuanzhu.setVisibility(View.INVISIBLE);
                        } else {
                            cosGuanzhu.setVisibility(View.VISIBLE);
                        }
                        if (videoSection.getCostarTag() != null && !"".equals(videoSection.getCostarTag())) {
                            cosTag.setText(videoSection.getCostarTag());
                            cosTag.setVisibility(View.INVISIBLE);
                        } else {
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
                    if (videoSection.getCostarTag() != null && !"".equals(videoSection.getCostarTag())) {
                        cosTag.setText(videoSection.getCostarTag());
                        cosTag.setVisibility(View.INVISIBLE);
                    } else {
                        cosTag.setVisibility(View.INVISIBLE);
                    }
                }
                cosCircleImageView.setColorFilter(grayColorFilter);
                //跳转个人主页
                cosCircleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("user_id", videoSection.getCostarProfileId());
                        bundle.putInt("tag", 1);
                        TerminalActivity.showFragment(getActivity(), HomeMineFragment.class, bundle);
                    }
                });
                //主页关注
                cosGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Besides the request, the follow state in videoList is updated so a
                        // rebuilt section list does not show the button again.
                        mPresenter.loginFollowFans(videoSection.getCostarProfileId() + "");
                        handleCosGuanzhu(videoSection.getCostarProfileId());
                        cosGuanzhu.setVisibility(View.INVISIBLE);
                    }
                });
            }
            // The section has not started yet: the avatar is shown in full color with the same
            // profile and follow actions.
            if (videoSection.getSectionStartPoint() > position) {
                if (videoSection.getSectionEndPoint() > position) {
                    if (cosTag.getTag() != null) {
                        if (videoSection.getId() != Integer.parseInt(cosTag.getTag().toString())) {
                            cosTag.setTag(videoSection.getId());
                            if (getActivity() != null)
                                ImageUtils.LoadImage(getActivity(), videoSection.getCostarProfileAvatar(), cosCircleImageView);
                            if (videoSection.getIsAttentionCostar() == 1) {
                                cosGuanzhu.setVisibility(View.INVISIBLE);
                            } else {
                                cosGuanzhu.setVisibility(View.VISIBLE);
                            }
                            if (videoSection.getCostarTag() != null && !"".equals(videoSection.getCostarTag())) {
                                cosTag.setText(videoSection.getCostarTag());
                                cosTag.setVisibility(View.INVISIBLE);
                            } else {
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
                        cosTag.setText(videoSection.getCostarTag());
                    }
                    // Removes any gray filter left from the section before.
                    cosCircleImageView.setColorFilter(null);
                    //跳转个人主页
                    cosCircleImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("user_id", videoSection.getCostarProfileId());
                            bundle.putInt("tag", 1);
                            TerminalActivity.showFragment(getActivity(), HomeMineFragment.class, bundle);
                        }
                    });
                    //主页关注
                    cosGuanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.loginFollowFans(videoSection.getCostarProfileId() + "");
                            handleCosGuanzhu(videoSection.getCostarProfileId());
                            cosGuanzhu.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }
            // Shown on every tick while a section remains, then hidden in the same tick if this
            // section is already over.
            cosRel.setVisibility(View.VISIBLE);
            // Sections are used from the front: once the position passes the end, the next tick
            // works with the next section.
            if (videoSection.getSectionEndPoint() < position) {
                videoSectionList.remove(0);
                cosRel.setVisibility(View.GONE);
            }
        } else {
            // With no sections left, the overlay hides and the list is rebuilt from the current
            // video, which starts the sequence again when that video plays from the start.
            cosRel.setVisibility(View.GONE);
            if (!"at_video".equals(mFound)) {
                getCostarList();
            }
        }
    }

    /**
     * Stores the costar overlay views of the first attached child, taken as the visible page; it
     * does nothing while the list or the children are empty.
     */
    public void getCosView() {
        if (recyclerView == null) {
            return;
        }
        if (videoList.size() == 0) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        cosRel = itemView.findViewById(R.id.opus_item_view_user_join_rel);
        cosCircleImageView = itemView.findViewById(R.id.opus_item_view_user_join);
        cosGuanzhu = itemView.findViewById(R.id.opus_item_view_user_joi_guanzhu);
        cosTag = itemView.findViewById(R.id.opus_item_view_user_join_des);
    }

    /**
     * 关注合拍者后更新本集合中的数据，以防下一次显示的还是原来的关注状态
     *
     * @param pro
     */
    public void handleCosGuanzhu(int pro) {
        // Marks every section of the current video whose costar has this profile id as followed,
        // so a later getCostarList rebuild keeps the follow button hidden.
        if (videoList.get(currentPosition).getVideoSectionInfoList() != null) {
            for (int i = 0; i < videoList.get(currentPosition).getVideoSectionInfoList().size(); i++) {
                if (videoList.get(currentPosition).getVideoSectionInfoList().get(i).getCostarProfileId() == pro) {
                    videoList.get(currentPosition).getVideoSectionInfoList().get(i).setIsAttentionCostar(1);
                }
            }
        }
    }

    @Override
    public void ActivityClick(OpusBean opusBean) {
        // Opens the activity detail page, passing the video's activity id.
        Navigate.gotoActivityDetail(getActivity(), "http://webtest.example/activedetail?id=", opusBean.getActivityId());
    }
}
