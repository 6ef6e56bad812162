/*
 * Shows one user's videos as a list in which each row holds up to three thumbnails, with a blank
 * header view that leaves room for a collapsing profile header above it. Pages are requested
 * through PersonWorkPresenter.getWorkList from refreshData and onLoadMore, and arrive in
 * shoWorkData, which regroups the flat items into rows of three and merges any short last row with
 * the new page. When the viewer owns the profile, showType is "1" and drafts exist, a draft entry
 * is placed in the first slot of the first page. Tapping a thumbnail turns its row and column back
 * into a flat index and opens PlayActivity. Scroll offsets go both ways with HomeMineFragment
 * through updateFlexibleSpace and setScrollY.
 */
package com.brivinex.cosfun.ui.mine.tab;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nineoldandroids.view.ViewHelper;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.app.AppContext;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.bean.VidePersonBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.cosfun.contract.PersonWorkContract;
import com.brivinex.cosfun.ui.cosfun.presenter.PersonWorkPresenter;
import com.brivinex.cosfun.ui.message.geneal.PlayAdapter;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.PersonTabBaseFragment;
import com.brivinex.cosfun.ui.mine.adapter.CommonAdapter;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.widget.ObservableListView;
import com.brivinex.cosfun.widget.flexible.CosfunListView;
import com.brivinex.cosfun.widget.flexible.ScrollUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 */
public class PersonTabListVideoFragment extends PersonTabBaseFragment<ObservableListView> implements PlayAdapter.OnAdapterFunctionListener, PersonWorkContract.IPersonWorkrView, CosfunListView.GListViewListener {
    /**
     * Next page to request. refreshData sets it to 1 and shoWorkData increments it only after a
     * non-empty page, so onLoadMore asks again for the same page after an empty or missing
     * response.
     */
    private int pageNo = 0;
    /**
     * Passed to the presenter as the list kind. Draft insertion and the draft click path only
     * apply when it equals "1". It is replaced by the "type" argument in onCreateView.
     */
    private String showType = "1";
    /**
     * Owner of the list. Comparing it with LogonUtils.getProFildId() decides whether the viewer is
     * looking at their own profile. It stays 0 until set from arguments or from refreshData(int).
     */
    private long userId;
    private TextView emptyView;
    /**
     * Each adapter item is one row: a list of one to three videos built by shoWorkData.
     */
    private CommonAdapter<List<VidePersonBean.Data>> mAdapter;
    private PersonWorkPresenter personWorkPresenter;
    /**
     * Pixel height of the blank header view. It is also the base for the background translation
     * and for the restored scroll offset.
     */
    int flexibleSpaceImageHeight;
    ObservableListView listView;

    /**
     * Only "type" is stored. A "userId" argument is read in onCreateView if present, otherwise the
     * owner must be supplied through refreshData(int).
     */
    public static PersonTabListVideoFragment newInstance(String type) {
        Bundle args = new Bundle();
        PersonTabListVideoFragment fragment = new PersonTabListVideoFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the list, its header spacer and its row binder, restores any saved scroll, reads
        // the arguments, then requests the first page. refreshData needs mAdapter and
        // personWorkPresenter, so it must run after both are created.
        View view = inflater.inflate(R.layout.fragment_person_baselsit_layout, container, false);
        emptyView = (TextView) view.findViewById(R.id.text_empty);
        listView = (ObservableListView) view.findViewById(R.id.scroll);
        flexibleSpaceImageHeight = getResources().getDimensionPixelSize(R.dimen.dp_300);
        View paddingView = new View(getContext());
        // The spacer is exactly flexibleSpaceImageHeight tall, so the first real row starts below
        // the collapsing header area.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, flexibleSpaceImageHeight);
        paddingView.setLayoutParams(layoutParams);
        // This is required to disable header's list selector effect
        paddingView.setClickable(false);
        listView.addHeaderView(paddingView);
        // Only pull-up loading is enabled. onRefresh is empty, so a fresh list comes only from
        // refreshData.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setCListViewListener(this);
        personWorkPresenter = new PersonWorkPresenter(this);
        mAdapter = new CommonAdapter<List<VidePersonBean.Data>>(getContext(), null, R.layout.item_video_layout) {
            @Override
            public void convert(ViewHolder helper, final List<VidePersonBean.Data> item, final int positon) {
                if (item != null) {
                    // On the owner's own profile the first row gets dp_12 of top padding. Every
                    // other row, and every row on someone else's profile, gets dp_2.
                    if (positon == 0 && userId == LogonUtils.getProFildId()) {
                        helper.getConvertView().setPadding(0, (int) getResources().getDimension(R.dimen.dp_12), 0, 0);
                    } else {
                        helper.getConvertView().setPadding(0, (int) getResources().getDimension(R.dimen.dp_2), 0, 0);
                    }
                    ImageView imageView1 = (ImageView) helper.getView(R.id.image1);
                    ImageView imageView2 = (ImageView) helper.getView(R.id.image2);
                    ImageView imageView3 = (ImageView) helper.getView(R.id.image3);
                    TextView textView1 = (TextView) helper.getView(R.id.tv_watch_num1);
                    TextView textView2 = (TextView) helper.getView(R.id.tv_watch_num2);
                    TextView textView3 = (TextView) helper.getView(R.id.tv_watch_num3);
                    TextView mTvDraf = (TextView) helper.getView(R.id.tv_draf);
                    // All three slots and the draft label are hidden first, because rows are
                    // recycled. A two-item row drawn into a view that last showed three items must
                    // not keep the third thumbnail.
                    imageView1.setVisibility(View.GONE);
                    imageView2.setVisibility(View.GONE);
                    imageView3.setVisibility(View.GONE);
                    textView1.setVisibility(View.GONE);
                    textView2.setVisibility(View.GONE);
                    textView3.setVisibility(View.GONE);
                    mTvDraf.setVisibility(View.GONE);
                    // The row length picks how many slots are filled. A row from shoWorkData
                    // always has one to three items, so no other case occurs.
                    switch (item.size()) {
                        case 1:
                            // Only the first slot of the first row can be the draft entry, since
                            // shoWorkData inserts it at index 0 of page 1.
                            if (positon == 0 && item.get(0).isDrafts) {
                                //草稿
                                if (AppContext.getDraftsCover() == null) {
                                    ImageUtils.LoadImage(getContext(), "", imageView1, R.drawable.add_fragment);
                                } else {
                                    imageView1.setImageBitmap(AppContext.getDraftsCover());
                                }
                                mTvDraf.setVisibility(View.VISIBLE);
                                textView1.setVisibility(View.GONE);
                                imageView1.setVisibility(View.VISIBLE);
                            } else {
                                setImage(imageView1, item.get(0).videoGifUrl, item.get(0).videoCverUrl);
                                setText(textView1, "" + item.get(0).likeCount);

                            }

                            break;
                        case 2:
                            if (positon == 0 && item.get(0).isDrafts) {
                                //草稿
                                if (AppContext.getDraftsCover() == null) {
                                    ImageUtils.LoadImage(getContext(), "", imageView1, R.drawable.add_fragment);
                                } else {
                                    imageView1.setImageBitmap(AppContext.getDraftsCover());
                                }
                                mTvDraf.setVisibility(View.VISIBLE);
                                textView1.setVisibility(View.GONE);
                                imageView1.setVisibility(View.VISIBLE);
                            } else {
                                setImage(imageView1, item.get(0).videoGifUrl, item.get(0).videoCverUrl);
                                setText(textView1, "" + item.get(0).likeCount);
                            }
                            // The second and third slots are never drafts, so they always get a
                            // thumbnail and a like count.
                            setImage(imageView2, item.get(1).videoGifUrl, item.get(1).videoCverUrl);
                            setText(textView2, "" + item.get(1).likeCount);
                            break;
                        case 3:
                            if (positon == 0 && item.get(0).isDrafts) {
                                //草稿
                                if (AppContext.getDraftsCover() == null) {
                                    ImageUtils.LoadImage(getContext(), "", imageView1, R.drawable.add_fragment);
                                } else {
                                    imageView1.setImageBitmap(AppContext.getDraftsCover());
                                }
                                mTvDraf.setVisibility(View.VISIBLE);
                                textView1.setVisibility(View.GONE);
                                imageView1.setVisibility(View.VISIBLE);
                            } else {
                                setImage(imageView1, item.get(0).videoGifUrl, item.get(0).videoCverUrl);
                                setText(textView1, "" + item.get(0).likeCount);
                            }
                            setImage(imageView2, item.get(1).videoGifUrl, item.get(1).videoCverUrl);
                            setText(textView2, "" + item.get(1).likeCount);
                            setImage(imageView3, item.get(2).videoGifUrl, item.get(2).videoCverUrl);
                            setText(textView3, "" + item.get(2).likeCount);

                            break;
                    }

                    // Slot clicks turn row and column into a flat index: row * 3 + column. For the
                    // owner's list with drafts, the draft took flat slot 0, so one is subtracted.
                    // For example, row 2, second slot gives 7, or 6 with a draft.
                    imageView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // On another user's list, or when showType is not "1", the first slot
                            // always plays its video.
                            if (userId != LogonUtils.getProFildId() || !"1".equals(showType)) {
                                int mPostion = positon * 3;
                                if (userId == LogonUtils.getProFildId() && "1".equals(showType) && AppContext.isHaveDrafts()) {
                                    mPostion = mPostion - 1;
                                }
                                Intent intent = new Intent(getActivity(), PlayActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("id", item.get(0).id);
                                intent.putExtra("userId", userId);
                                intent.putExtra("position", mPostion);
                                // currentPage is the page this item arrived in, set in
                                // shoWorkData. PlayActivity gets it together with the flat
                                // position.
                                intent.putExtra("pageNo", item.get(0).currentPage);
                                intent.putExtra("showType", showType);
                                getActivity().startActivity(intent);
                            } else {
                                // On the owner's list, a first-slot draft opens the drafts screen
                                // instead of the player.
                                if (item.get(0).isDrafts) {
                                    //点击草稿
                                    Navigate.startDrafts(getActivity());
                                } else {
                                    //查看自己的作品
                                    int mPostion = positon * 3;
                                    if (userId == LogonUtils.getProFildId() && "1".equals(showType) && AppContext.isHaveDrafts()) {
                                        mPostion = mPostion - 1;
                                    }
                                    Intent intent = new Intent(getActivity(), PlayActivity.class);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("id", item.get(0).id);
                                    intent.putExtra("userId", userId);
                                    intent.putExtra("position", mPostion);
                                    intent.putExtra("pageNo", item.get(0).currentPage);
                                    intent.putExtra("showType", showType);
                                    getActivity().startActivity(intent);
                                }

                            }


                        }
                    });
                    imageView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int mPostion = positon * 3 + 1;
                            if (userId == LogonUtils.getProFildId() && "1".equals(showType) && AppContext.isHaveDrafts()) {
                                mPostion = mPostion - 1;
                            }
                            Intent intent = new Intent(getActivity(), PlayActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("id", item.get(1).id);
                            intent.putExtra("userId", userId);
                            intent.putExtra("position", mPostion);
                            intent.putExtra("pageNo", item.get(1).currentPage);
                            intent.putExtra("showType", showType);
                            getActivity().startActivity(intent);
                        }
                    });

                    imageView3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int mPostion = positon * 3 + 2;
                            if (userId == LogonUtils.getProFildId() && "1".equals(showType) && AppContext.isHaveDrafts()) {
                                mPostion = mPostion - 1;
                            }
                            Intent intent = new Intent(getActivity(), PlayActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("id", item.get(2).id);
                            intent.putExtra("userId", userId);
                            intent.putExtra("position", mPostion);
                            intent.putExtra("pageNo", item.get(2).currentPage);
                            intent.putExtra("showType", showType);
                            getActivity().startActivity(intent);
                        }
                    });

                }
            }
        };
        listView.setAdapter(mAdapter);
        // Gives the list the fragment root as the view group to hand touch events to, so the list
        // and the surrounding header can share drags.
        listView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));
        Bundle args = getArguments();
        // When a scroll offset was passed in, the list is repositioned after layout. Only scrollY
        // modulo the header height is applied to the first position. For example, with a 900 px
        // header and scrollY 1000, the list is placed 100 px up.
        if (args != null && args.containsKey("ARG_SCROLL_Y")) {
            final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
            ScrollUtils.addOnGlobalLayoutListener(listView, new Runnable() {
                @Override
                @SuppressLint("NewApi")
                public void run() {
                    int offset = scrollY % flexibleSpaceImageHeight;
                    listView.setSelectionFromTop(0, -offset);
                }
            });
            updateFlexibleSpace(scrollY, view);
        } else {
            updateFlexibleSpace(0, view);
        }
        listView.setScrollViewCallbacks(this);
        updateFlexibleSpace(0, view);
        // showType and userId are read here, before refreshData, so the first request uses them.
        if (args != null && args.containsKey("type")) {
            showType = args.getString("type");
        }
        if (args != null && args.containsKey("userId")) {
            userId = args.getLong("userId");
        }
        refreshData();
        return view;
    }

    /**
     * Clears all rows and restarts from page 1. The draft entry is added again when that page
     * arrives.
     */
    public void refreshData() {
        mAdapter.clearData();
        pageNo = 1;
        Log.i("showType", showType);
        personWorkPresenter.getWorkList(userId, "1", showType, pageNo + "", "15", "");
    }

    /**
     * Replaces the owner and reloads from page 1. The null check on mAdapter allows this to be
     * called before onCreateView has built the adapter.
     */
    public void refreshData(int id) {
        userId = id;
        if (mAdapter != null) {
            mAdapter.clearData();
        }
        pageNo = 1;
        Log.i("showType", showType);
        try {
            personWorkPresenter.getWorkList(userId, "1", showType, pageNo + "", "15", "");
        } catch (NullPointerException e) {

        }
    }

    public void setText(TextView textView, String text) {
        if (textView.getVisibility() != View.VISIBLE) {
            textView.setVisibility(View.VISIBLE);
        }
        // Empty or null text clears the field, so a recycled row never keeps the previous text.
        if (textView != null) {
            textView.setText(text);
        }
    }


    /**
     * Prefers the animated preview URL and falls back to the cover URL, both with the same
     * placeholder and error drawable. If both are empty, no load is started and the view keeps
     * whatever it already shows.
     */
    private void setImage(ImageView imageView, String gif, String videoCverUrl) {
        imageView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(gif)) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.drawable.pic_in_pin_empty);
            requestOptions.placeholder(R.drawable.pic_in_pin_empty);
            Glide.with(getActivity())
                    .applyDefaultRequestOptions(requestOptions)
                    .load(gif)
                    .into(imageView);
        } else if (!TextUtils.isEmpty(videoCverUrl)) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.drawable.pic_in_pin_empty);
            requestOptions.placeholder(R.drawable.pic_in_pin_empty);
            Glide.with(getActivity())
                    .applyDefaultRequestOptions(requestOptions)
                    .load(videoCverUrl)
                    .into(imageView);
        }
    }


    @Override
    public void getFollowResult(FollowBean followBean, int position) {


    }

    @Override
    public void showParagraphData(PlayBean data) {

    }

    @Override
    public void shoWorkData(VidePersonBean data) {
        // Ends the load-more spinner first, whatever the response holds.
        listView.stopLoadMore();
        if (data != null && data.data != null && data.data.size() != 0) {
            //自己的作品此时添加草稿
            if ("1".equals(showType) && AppContext.isHaveDrafts() && userId == LogonUtils.getProFildId() && pageNo == 1) {
                VidePersonBean.Data data1 = new VidePersonBean.Data();
                data1.isDrafts = true;
                data.data.add(0, data1);
            }
            // Each item records the page it came from and the number of rows the adapter held
            // before this page was merged.
            for (VidePersonBean.Data item : data.data) {
                item.currentPage = pageNo;
                item.lastPageCount = mAdapter.getCount();
            }
            List<VidePersonBean.Data> dataNew = new ArrayList<>();
            //新数据拼接
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                List<List<VidePersonBean.Data>> adapterList = mAdapter.getData();
                List<VidePersonBean.Data> lastData = adapterList.get(adapterList.size() - 1);
                //取出最后一页如果不够3个的话重新分组
                if (lastData.size() != 3) {
                    mAdapter.removeData(lastData);
                    dataNew.addAll(lastData);
                }
            }
            dataNew.addAll(data.data);
            //获取总长度
            int allSize = dataNew.size();
            //可分多少组
            int realSize = allSize / 3;
            //3个一组最后一组多少个
            int last = allSize % 3;
            if (last > 0) {
                realSize++;
            }
            Log.i("zhikuan", allSize + "   " + realSize + "   " + last);

            List<List<VidePersonBean.Data>> allData = new ArrayList<>();
            for (int i = 0; i < realSize; i++) {
                List<VidePersonBean.Data> dataList = new ArrayList<>();
                // Only the final row can be short. last == 0 means the final row is full, so the
                // else branch takes three.
                if (i == realSize - 1) {
                    if (last == 1) {
                        dataList.add(dataNew.get(i * 3));
                    } else if (last == 2) {
                        dataList.add(dataNew.get(i * 3));
                        dataList.add(dataNew.get(i * 3 + 1));
                    } else {
                        dataList.add(dataNew.get(i * 3));
                        dataList.add(dataNew.get(i * 3 + 1));
                        dataList.add(dataNew.get(i * 3 + 2));
                    }
                } else {
                    dataList.add(dataNew.get(i * 3));
                    dataList.add(dataNew.get(i * 3 + 1));
                    dataList.add(dataNew.get(i * 3 + 2));
                }
                allData.add(dataList);
            }

            // The page counter advances only after a non-empty page has been merged.
            pageNo++;
            mAdapter.addData(allData);
            // The adapter cannot be empty after addData here. The check just keeps the empty view
            // in step with the rows.
            if (isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("TA还没有创作~");
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else if (isEmpty()) {
            if ("1".equals(showType)) {
                if (AppContext.isHaveDrafts() && userId == LogonUtils.getProFildId()) {
                    List<List<VidePersonBean.Data>> all = new ArrayList<>();
                    List<VidePersonBean.Data> list = new ArrayList<>();
                    VidePersonBean.Data data1 = new VidePersonBean.Data();
                    data1.isDrafts = true;
                    list.add(data1);
                    all.add(list);
                    mAdapter.addData(all);
                    emptyView.setVisibility(View.GONE);
                } else {
                    // Other users' lists and other kinds show their own empty text.
                    mAdapter.clear();
                    emptyView.setText("TA还没有创作~");
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                mAdapter.clear();
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("TA还没有喜欢的创作~");
            }

            // The footer text is cleared in the empty case. It is only set when an empty page
            // follows existing rows.
            listView.setFooterText("");
        } else {
            // An empty page after rows already exist is treated as the end of the list, so the
            // footer gets its end text.
            emptyView.setVisibility(View.GONE);
            listView.setFooterText("到底啦~");
        }

    }

    /**
     * Counts rows, not videos: one row can hold up to three items.
     */
    private boolean isEmpty() {
        int count = mAdapter.getCount();
        return (count <= 0);
    }

    @Override
    public void showPraiseResult(Integer data, int position) {

    }

    @Override
    public void ShowNotLiketResult(BaseDataBean<String> dataBean, int position) {

    }

    @Override
    public void showDelResult(BaseDataBean<String> dataBean, int position) {

    }

    @Override
    public void showCancelPullBlack(int data) {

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
    public void collect(boolean isCollect, String collectCount) {

    }


    /**
     * Moves the list to match an offset coming from the header. At or below the threshold, the
     * first row is shifted by the whole scrollY. Above it, scrollY is split by the height of the
     * first visible child. For example, a height of 300 and scrollY 750 gives position 2 with 150
     * px hidden.
     */
    @Override
    public void setScrollY(int scrollY, int threshold) {
        View view = getView();
        if (view == null) {
            return;
        }
        // The list is looked up again from the current view. Before the view exists, or when it
        // has no children, nothing happens.
        ObservableListView listView = (ObservableListView) view.findViewById(R.id.scroll);
        if (listView == null) {
            return;
        }

        View firstVisibleChild = listView.getChildAt(0);
        if (firstVisibleChild != null) {
            int offset = scrollY;
            int position = 0;
            if (threshold < scrollY) {
                int baseHeight = firstVisibleChild.getHeight();
                position = scrollY / baseHeight;
                offset = scrollY % baseHeight;
            }
            listView.setSelectionFromTop(position, -offset);
        }
    }

    /**
     * Moves the list background down by the header height minus scrollY, never below zero. For
     * example, with a 900 px header, scrollY 100 gives 800 and scrollY 1000 gives 0. Every
     * HomeMineFragment held by the activity's fragment manager is then told the new offset.
     */
    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        // Translate list background
        View listBackgroundView = view.findViewById(R.id.list_background);
        ViewHelper.setTranslationY(listBackgroundView, Math.max(0, -scrollY + flexibleSpaceImageHeight));
        // getActivity() must be non-null here, so this is only called while the fragment is
        // attached, as in onCreateView.
        List<Fragment> listFragment = getActivity().getSupportFragmentManager().getFragments();
        for (int i = 0; i < listFragment.size(); i++) {
            Fragment fragment = listFragment.get(i);
            if (fragment instanceof HomeMineFragment) {
                ((HomeMineFragment) fragment).onScrollChanged(scrollY, (ObservableListView) view.findViewById(R.id.scroll));
            }
        }

    }

    @Override
    public void onMoreClick(PlayBean.PlayListBean item) {

    }

    @Override
    public void onAttentionClick(PlayBean.PlayListBean item) {

    }

    @Override
    public void onFilmDrawClick(PlayBean.PlayListBean item) {

    }

    @Override
    public void onGreatClick(PlayBean.PlayListBean item, ImageView mGreat, TextView like) {

    }

    @Override
    public void onCommentClick(PlayBean.PlayListBean item) {

    }

    @Override
    public void onShareClick(PlayBean.PlayListBean item, TextView mShare) {
        hideLoading();
        mShare.setText(item.getForwardCount() + "1");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteItem(int index) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Requests the page that pageNo currently points to, with the same fixed arguments as
        // refreshData. shoWorkData then appends it and advances pageNo.
        personWorkPresenter.getWorkList(userId, "1", showType, pageNo + "", "15", "");

    }
}
