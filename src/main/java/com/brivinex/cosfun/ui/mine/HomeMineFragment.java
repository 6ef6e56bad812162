/*
 * Shows a user profile page, either the logged-in user's own or another user's, as a main tab or
 * as a standalone screen. onResume and onHiddenChanged call refreshData, which settles currentId,
 * adjusts the header through checkState and asks PersonCenterPresenter for the profile. The
 * presenter answers through the IPersonCenterView callbacks, chiefly showLogonResult, which fills
 * the header and creates or refreshes the four-page tab adapter. Scrolling in the active tab list
 * moves the header and tab strip in translateTab and syncs the other pages in propagateScroll. One
 * BottomListDialog and mList serve several menus, and each picked entry is dispatched by its label
 * text.
 */
package com.brivinex.cosfun.ui.mine;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.brivinex.cosfun.MainActivity;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.LabelBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.ui.cosfun.ShareFragment;
import com.brivinex.cosfun.ui.cosfun.contract.PersonCenterContract;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverListener;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.ui.cosfun.presenter.PersonCenterPresenter;
import com.brivinex.cosfun.ui.message.MessageFragment;
import com.brivinex.cosfun.ui.message.messagereport.MessageReportFragment;
import com.brivinex.cosfun.ui.mine.tab.PersonTabListParaGraphFragment;
import com.brivinex.cosfun.ui.mine.tab.PersonTabListVideoFragment;
import com.brivinex.cosfun.ui.setting.HomeSettingFragment;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.DateUtils;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.ImageViewUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.SPUtils;
import com.brivinex.cosfun.utils.ShareUtils;
import com.brivinex.cosfun.widget.TopActionBar;
import com.brivinex.cosfun.widget.dialog.BottomListDialog;
import com.brivinex.cosfun.widget.dialog.ConfirmDialog;
import com.brivinex.cosfun.widget.flexible.ScrollUtils;
import com.brivinex.cosfun.widget.flexible.Scrollable;
import com.brivinex.cosfun.widget.flexible.SlidingTabLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeMineFragment extends BaseFragment implements PersonCenterContract.IPersonCenterView, View.OnClickListener, ObserverListener, TopActionBar.OnTopBarButtonClickListener {

    private static final String TAG = "HomeMineFragment";

    public static final String USERID = "userId";

    /**
     * Static, so it is shared by every instance. When it is set, onResume sends the activity to
     * its home tab, clears currentId and skips the refresh.
     */
    public static boolean isOutLogon = false;

    private CircleImageView headView;

    private TextView countAttent, countFans, countPraise, label1, label2;

    private ViewPager mPager;

    private RelativeLayout mRlHeader;

    private SlidingTabLayout mSlidingTabLayout;

    private TextView accountId, sign, nickname, userinfo;

    private PersonCenterPresenter personCenterPresenter;

    /**
     * Backing list for the shared bottom dialog. Each menu clears and refills it before showing,
     * so the items always reflect the last menu built.
     */
    private List<String> mList = new ArrayList<>();

    private TextView attent;

    private View messageBg;

    /**
     * Text for the likes dialog, built in showLogonResult. showFavor replaces an empty value with
     * a fallback message.
     */
    private String favor;
    private BottomListDialog dialog;
    /**
     * Avatar URL, or a local path after picking a photo. When it is empty, tapping another user's
     * avatar shows a hint instead of a preview.
     */
    public String headurl = "";

    /**
     * Pixel height of the collapsible header area. Together with mTabHeight and minTopMargin it
     * bounds the clamping in onScrollChanged and translateTab. checkState overwrites these three
     * according to tag and whose profile is shown.
     */
    private int mFlexibleSpaceHeight;
    private int mTabHeight;

    /**
     * Last non-null profile response. The dialog item handler and the adapter's page titles read
     * from it, so both do nothing useful until a load succeeds.
     */
    private BaseDataBean<PersonBean> personBeanBaseDataBean;

    private TextView mViewBottom;
    private NavigationAdapter mPagerAdapter;
    private int minTopMargin;

    public boolean isNeedFresh = false;
    /**
     * Gates observerUpData. When it is false, observer events cannot switch the shown user.
     */
    private boolean isChangeId = true;
    /**
     * Set once an observer event has switched the user. It makes the left bar button call
     * backLisenter instead of finishing the activity.
     */
    private boolean isNeedSmooth = false;
    private TopActionBar topActionBar;
    private PopupWindow popupWindow;
    private View popView;

    /**
     * Tab index set by the host through setCurrentPosition and compared with MainActivity.TAB_MINE
     * to decide whether this is the main tab.
     */
    private int currentPosition = 0;
    private String imagePath;
    /**
     * Read from the bundle. The value 1 selects the smaller header dimensions in checkState.
     */
    private int tag;
    private ImageView lableImg;
    /**
     * Id of the profile shown. It is 0 until it comes from the bundle, an observer event or the
     * logged-in id.
     */
    private int currentId;

    @Override
    protected void initView() {
        // The presenter and views bound here must exist before any refreshData call, because
        // checkState touches the views and refreshData calls the presenter.
        personCenterPresenter = new PersonCenterPresenter(this);
        nickname = rootView.findViewById(R.id.user_name);
        mRlHeader = rootView.findViewById(R.id.head_layout);
        userinfo = rootView.findViewById(R.id.user_info);
        sign = rootView.findViewById(R.id.user_introduce);
        accountId = rootView.findViewById(R.id.id_account);
        lableImg = rootView.findViewById(R.id.arrow);
        label1 = rootView.findViewById(R.id.id_lable1);
        label2 = rootView.findViewById(R.id.id_lable2);
        attent = rootView.findViewById(R.id.attent);
        messageBg = rootView.findViewById(R.id.message_bg);
        headView = rootView.findViewById(R.id.header_image);
        headView.setDrawingCacheEnabled(true);
        countAttent = rootView.findViewById(R.id.count_attend);
        countFans = rootView.findViewById(R.id.count_fans);
        countPraise = rootView.findViewById(R.id.count_praise);
        mViewBottom = rootView.findViewById(R.id.view_bottom);
        // Starting dimensions only; checkState recomputes them before every load.
        mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.dp_333);
        minTopMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
        topActionBar = rootView.findViewById(R.id.topbar);
        topActionBar.showButtonImage(R.drawable.more_icon, R.mipmap.icon_cosfun_msg, R.drawable.more_icon);
        topActionBar.setButtonClickListener(this);
        mPager = rootView.findViewById(R.id.pager);
        mSlidingTabLayout = rootView.findViewById(R.id.sliding_tabs);
        // The dialog must exist before onInitListener attaches its item listener to it.
        dialog = new BottomListDialog(getContext());
        initPopup();
        onInitListener();
        // Paired with the removal in onDestroy, so observer events reach this fragment only while
        // it is alive.
        ObserverManager.getInstance().add(this);
    }

    /**
     * Uses the logged-in id when no user is set or when this is the main tab. For example, as the
     * main tab it resets currentId to the own id even after an observer event picked another user.
     * The result arrives later in showLogonResult.
     */
    public void refreshData() {
        if (currentId == 0 || currentPosition == MainActivity.TAB_MINE) {
            currentId = LogonUtils.getProFildId();
        }
        checkState();
        personCenterPresenter.getPersonInfo(currentId);
    }

    /**
     * Takes a View visibility constant and guards against being called before initView has bound
     * the view.
     */
    public void goneButtomView(int isGone) {
        if (mViewBottom != null) {
            mViewBottom.setVisibility(isGone);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logout path. It returns early without loading, and clearing currentId makes the next
        // refreshData pick up whichever id is logged in then.
        if (isOutLogon) {
            ((MainActivity) getActivity()).goHomeFragment();
            isOutLogon = false;
            currentId = 0;
            isNeedFresh = true;
            return;
        }
        // currentId 0 means no explicit user was given, which is the case when this fragment is
        // the main tab. Once loaded, the main tab holds the logged-in id at currentPosition 4.
        if (currentId == 0 || currentPosition == MainActivity.TAB_MINE) {
            goneButtomView(View.VISIBLE);
        } else {
            goneButtomView(View.GONE);
        }
        LogUtils.e("HomeSettingFragment" + "onResume" + isNeedFresh);
        // Reloads on every resume, so edits made in screens opened from here show up on return.
        refreshData();
    }

    /**
     * Sets up the page along two axes: own profile or another user's, and tag 1 (compact) or not.
     * For another user with tag other than 1, the dimensions are not touched, so mTabHeight keeps
     * its earlier value, which is 0 if no earlier call set it.
     */
    private void checkState() {
        if (currentId == LogonUtils.getProFildId()) {
            // On the own profile the follow button and message entry are hidden and the label
            // arrow is shown.
            attent.setVisibility(View.GONE);
            messageBg.setVisibility(View.GONE);
            topActionBar.setTitle("我的");
            lableImg.setVisibility(View.VISIBLE);
            if (1 != tag) {
                topActionBar.showButtonImage(0, 1);
                topActionBar.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_18), 0, 0);
                mTabHeight = getResources().getDimensionPixelSize(R.dimen.dp_75);
                mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.dp_333);
                minTopMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
            } else {
                mRlHeader.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_5), 0, 0);
                topActionBar.showButtonImage(R.drawable.back_big_icon, 1);
                mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.dp_308);
                mTabHeight = getResources().getDimensionPixelSize(R.dimen.dp_60);
                minTopMargin = getResources().getDimensionPixelSize(R.dimen.dp_45);
            }
        } else {
            // On another user's profile the follow and message entries are shown, the label arrow
            // is hidden and a back button is always offered.
            attent.setVisibility(View.VISIBLE);
            messageBg.setVisibility(View.VISIBLE);
            lableImg.setVisibility(View.GONE);
            topActionBar.setTitle("TA的主页");
            if (1 == tag) {
                mRlHeader.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_5), 0, 0);
                mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.dp_308);
                mTabHeight = getResources().getDimensionPixelSize(R.dimen.dp_60);
                minTopMargin = getResources().getDimensionPixelSize(R.dimen.dp_45);
            }
            topActionBar.showButtonImage(R.drawable.back_big_icon, 1);
        }
    }

    /**
     * Fragments switched with show and hide do not get onResume, so the page reloads here when it
     * becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.e(TAG, "hidden ==========>" + hidden);
        if (!hidden) {
            refreshData();
        }
    }

    /**
     * Builds the confirm-block popup once. Both its buttons route into onClick under tv_cancle and
     * tv_pull_black.
     */
    private void initPopup() {
        popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_pull_black, null);
        TextView tv_cancle = popView.findViewById(R.id.tv_cancle);
        TextView tv_pull_black = popView.findViewById(R.id.tv_pull_black);
        tv_cancle.setOnClickListener(this);
        tv_pull_black.setOnClickListener(this);
        popupWindow = new PopupWindow(getContext());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//加这个生效
        popupWindow.setContentView(popView);
    }

    private void onInitListener() {

        attent.setOnClickListener(this);
        headView.setOnClickListener(this);
        messageBg.setOnClickListener(this);
        countAttent.setOnClickListener(this);
        countFans.setOnClickListener(this);
        countPraise.setOnClickListener(this);
        lableImg.setOnClickListener(this);
        label1.setOnClickListener(this);
        label2.setOnClickListener(this);
        mRlHeader.setOnClickListener(this);
        // Runs after the tab strip is laid out, so its resting position is computed from real
        // sizes with scroll 0.
        ScrollUtils.addOnGlobalLayoutListener(mSlidingTabLayout, new Runnable() {
            @Override
            public void run() {
                translateTab(0, false);
            }
        });

        // Entries are matched by label text, so the strings here must equal those put into mList
        // by showDialog, the avatar click and the block-state callbacks.
        dialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickItem(BaseQuickAdapter adapter, View emotionView, int position, List<String> emotionStrings) {

                // Every entry, including edit, settings and photo, is ignored until a profile has
                // loaded.
                if (personBeanBaseDataBean != null && personBeanBaseDataBean.data != null) {
                    switch (emotionStrings.get(position)) {
                        case "分享个人名片":
                            ShareFragment shareFragment = ShareFragment.newInstance();
                            shareFragment.setLisenter(new ShareFragment.OnShareItemClickLisenter() {
                                @Override
                                public void share(SHARE_MEDIA mShare, int mMoreId) {
                                    // Shares a card for currentId with the loaded nickname and
                                    // avatar, and hides the loading dialog when sharing finishes.
                                    ShareUtils.getIntance().sharePerson(getActivity(), mShare, currentId + "", ShareUtils.sharePersonCardStart + personBeanBaseDataBean.getData().profile.nickName + ShareUtils.sharePersonCardEnd, ShareUtils.sharePersonCardDes, personBeanBaseDataBean.getData().profile.image, new ShareUtils.ShareListener() {
                                        @Override
                                        public void onShareSuccess() {
                                        }

                                        @Override
                                        public void onShareFinish() {
                                            hideLoading();
                                        }
                                    });
                                }

                                @Override
                                public void other(int mMoreId) {

                                }
                            });
                            shareFragment.show(getActivity().getSupportFragmentManager(), "myFragment");
                            shareFragment.setTag("play");
                            dialog.dissMiss();
                            break;
                        case "拉黑":
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                            // Dismissing first keeps a second tap from stacking another showing of
                            // the same popup.
                            popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
                            dialog.dissMiss();
                            break;
                        case "举报":
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            // The report screen gets type 2 and the user id under the workId key.
                            bundle.putInt("workId", currentId);
                            TerminalActivity.showFragment(getContext(), MessageReportFragment.class, bundle);
                            dialog.dissMiss();
                            break;
                        case "取消拉黑":
                            personCenterPresenter.getCancelPullBlack(currentId);
                            dialog.dissMiss();
                            break;
                        case "编辑资料":
                            TerminalActivity.showFragment(getContext(), PersonInfoFragment.class, null);
                            break;
                        case "设置":
                            TerminalActivity.showFragment(getContext(), HomeSettingFragment.class, null);
                            break;
                        case "从相册选择":
                            // Opens the album (false) or the camera (true). The picked image comes
                            // back through onActivityResult.
                            ImageViewUtils.starShoot(HomeMineFragment.this, false);
                            break;
                        case "拍照":
                            ImageViewUtils.starShoot(HomeMineFragment.this, true);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onClickBottom() {
                dialog.dissMiss();
            }
        });

    }

    /**
     * On the own profile the edit and settings menu is shown at once. For another user the menu
     * depends on the block state, so it is fetched first and built in
     * showReadPullBlackStateResult.
     */
    void showDialog() {
        if (currentId == LogonUtils.getProFildId()) {
            if (dialog == null) {
                dialog = new BottomListDialog(getContext());
            }
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            mList.add("编辑资料");
            mList.add("设置");
            dialog.setList(mList);
            dialog.show();
        } else {
            personCenterPresenter.getReadPullBlackState(currentId);
        }
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Missing keys read as 0, and a currentId of 0 makes refreshData fall back to the
        // logged-in id.
        currentId = bundle.getInt("user_id");
        tag = bundle.getInt("tag");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().remove(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_mine_layout;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // All three label views open the same label detail screen, with the id stored as a
            // long.
            case R.id.arrow:
            case R.id.id_lable1:
            case R.id.id_lable2:
                bundle = new Bundle();
                bundle.putLong("userId", currentId);
                TerminalActivity.showFragment(getActivity(), LableDetailFragment.class, bundle);
                break;
            case R.id.attent:
                // checkLogon gates the action. The button text decides the request: the follow
                // text sends a follow, while any other text (followed, mutual or empty) sends an
                // unfollow.
                if (LogonUtils.checkLogon(getActivity(), false, MainActivity.TAB_MINE)) {
                    if ("关注".equals(attent.getText())) {
                        personCenterPresenter.loginFollowFans("" + currentId);
                    } else {
                        personCenterPresenter.loginNoFollow("" + currentId);
                    }
                }

                break;
            case R.id.count_attend:
                bundle = new Bundle();
                // FLAG 2 opens the follow list for currentId; the fans branch below uses FLAG 1.
                bundle.putInt(AttentListFragment.FLAG, 2);
                bundle.putInt(AttentListFragment.ID, currentId);
                TerminalActivity.showFragment(getActivity(), AttentListFragment.class, bundle);
                break;
            case R.id.count_fans:
                bundle = new Bundle();
                bundle.putInt(AttentListFragment.FLAG, 1);
                bundle.putInt(AttentListFragment.ID, currentId);
                isNeedFresh = true;
                TerminalActivity.showFragment(getActivity(), AttentListFragment.class, bundle);
                break;
            case R.id.count_praise:
                showFavor();
                break;
            case R.id.head_layout:
                // Tapping the header opens profile editing only on the own page.
                if (currentId == LogonUtils.getProFildId()) {
                    TerminalActivity.showFragment(getContext(), PersonInfoFragment.class, null);
                }
                break;
            case R.id.header_image:
                // The own avatar opens the photo source menu. Another user's avatar is previewed,
                // or a hint is shown when headurl is empty.
                if (currentId == LogonUtils.getProFildId()) {
                    if (dialog == null) {
                        dialog = new BottomListDialog(getContext());
                    }
                    if (mList == null) {
                        mList = new ArrayList<>();
                    }
                    mList.clear();
                    mList.add("从相册选择");
                    mList.add("拍照");
                    dialog.setList(mList);
                    dialog.show();
                } else if (TextUtils.isEmpty(headurl)) {
                    AppUtils.showHintDialogToast(getActivity(), "TA还没有设置头像呦!");
                } else {
                    ImageViewUtils.previewImage(getActivity(), headurl);
                }
                break;
            case R.id.message_bg:
                if (LogonUtils.checkLogon(getActivity(), false, MainActivity.TAB_MINE)) {
                    // Passes the nickname as currently displayed, which is empty if no profile has
                    // loaded.
                    Navigate.startMessageNotification(getActivity(), currentId, nickname.getText().toString());
                }
                break;
            case R.id.tv_cancle:
                popupWindow.dismiss();
                break;
            case R.id.tv_pull_black:
                // Sends the block request; its result arrives in showPullBlackResult.
                personCenterPresenter.getPullBlack(currentId);
                popupWindow.dismiss();
                break;
        }
    }

    public void showFavor() {
        // The fallback is stored in favor, so it stays until the next profile load rebuilds the
        // text.
        if (TextUtils.isEmpty(favor)) {
            favor = "获赞数据异常";
        }
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), favor);
        confirmDialog.show();
        confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * Tab pages call this with their own Scrollable. Only the view with id scroll in the page now
     * selected in mPager is followed, so events from offscreen pages are dropped.
     */
    public void onScrollChanged(int scrollY, Scrollable scrollSource) {
        if (mPagerAdapter == null)
            return;
        PersonTabBaseFragment fragment = (PersonTabBaseFragment) mPagerAdapter.getItemAt(mPager.getCurrentItem());
        if (fragment == null)
            return;
        View view = fragment.getView();
        if (view == null)
            return;

        @SuppressWarnings("unchecked")
        Scrollable s = (Scrollable) view.findViewById(R.id.scroll);
        if (s == null || s != scrollSource) {
            // This method is called by Fragments that are not currently active.
            return;
        }
        // Caps the scroll at the collapsible range. With the non-compact sizes of 333dp and 75dp,
        // any scroll past 258dp is treated as 258dp.
        int adjustedScrollY = Math.min(scrollY, mFlexibleSpaceHeight - mTabHeight);
        translateTab(adjustedScrollY, false);
        propagateScroll(adjustedScrollY);
    }

    /**
     * Moves header_layout up by scrollY, but never past mTabHeight minus 260dp. It also places the
     * tab strip at the collapsible range minus scrollY, bounded between minTopMargin and that
     * range. With the sizes 75, 333 and 50dp: scroll 0 gives header 0 and tab 258; scroll 100
     * gives -100 and 158; scroll 258 gives -185 and 50.
     */
    private void translateTab(int scrollY, boolean animated) {
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.dp_260);
        RelativeLayout imageView = rootView.findViewById(R.id.header_layout);
        int pos = mTabHeight - headerHeight;
        ViewHelper.setTranslationY(imageView, ScrollUtils.getFloat(-scrollY, pos, 0));

        // Cancels any running animation first, so an earlier animated move cannot overwrite the
        // position set now.
        ViewPropertyAnimator.animate(mSlidingTabLayout).cancel();
        float tabY = ScrollUtils.getFloat(-scrollY + mFlexibleSpaceHeight - mTabHeight, minTopMargin, mFlexibleSpaceHeight - mTabHeight);
        if (animated) {
            ViewPropertyAnimator.animate(mSlidingTabLayout).translationY(tabY).setDuration(200).start();
        } else {
            ViewHelper.setTranslationY(mSlidingTabLayout, tabY);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setPivotXToTitle(View view) {
        Configuration config = getResources().getConfiguration();
        @SuppressWarnings("deprecation")
        TextView mTitleView = view.findViewById(R.id.title);
        if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT
                && config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            ViewHelper.setPivotX(mTitleView, view.findViewById(android.R.id.content).getWidth());
        } else {
            ViewHelper.setPivotX(mTitleView, 0);
        }
    }

    /**
     * Copies the clamped scroll into every other page, so switching tabs shows the header in the
     * same state.
     */
    private void propagateScroll(int scrollY) {
        // Set scrollY for the fragments that are not created yet
        mPagerAdapter.setScrollY(scrollY);

        // Set scrollY for the active fragments
        for (int i = 0, size = mPagerAdapter.getCount(); i < size; i++) {

            // Skip current item
            if (i == mPager.getCurrentItem()) {
                continue;
            }

            // Skip destroyed or not created item
            PersonTabBaseFragment f = (PersonTabBaseFragment) mPagerAdapter.getItemAt(i);
            if (f == null) {
                continue;
            }

            View view = f.getView();
            if (view == null) {
                continue;
            }
            // Offscreen pages get the header height too, so they can place their list content
            // relative to the header.
            f.setScrollY(scrollY, mFlexibleSpaceHeight);
            f.updateFlexibleSpace(scrollY);


        }
    }

    @Override
    public void showLogonResult(BaseDataBean<PersonBean> personBeanBaseDataBean) {
        // A null response or a response without data is ignored, and the previous profile stays on
        // screen.
        if (personBeanBaseDataBean == null || personBeanBaseDataBean.data == null) {
            return;
        } else {
            this.personBeanBaseDataBean = personBeanBaseDataBean;
        }

        // Counts are in page order: videos, liked videos, paragraphs, liked paragraphs. This
        // matches the adapter pages and getPageTitle.
        int[] nums = {personBeanBaseDataBean.data.countVideo, personBeanBaseDataBean.data.countVideoFavor, personBeanBaseDataBean.data.countParagraph, personBeanBaseDataBean.data.countParagraphFavor};
        // The response is kept even when the fragment is detached, but the views and child
        // fragment manager are not touched then.
        if (!isAdded()) {
            return;
        }
        // The adapter is built once. Later loads only update it through setTitles.
        if (mPagerAdapter == null) {
            mPagerAdapter = new NavigationAdapter(getChildFragmentManager(), nums);
            // A limit of 3 keeps all four pages alive, so setTitles and propagateScroll reach each
            // of them.
            mPager.setOffscreenPageLimit(3);
            mPager.setAdapter(mPagerAdapter);
            mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
            mSlidingTabLayout.setDistributeEvenly(true);
            mSlidingTabLayout.setViewPager(mPager);
        }
        mPagerAdapter.setTitles(nums, currentId);
        // The listener is replaced on each load. Selecting a page snaps the header back to scroll
        // 0.
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                translateTab(0, false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The likes total adds countVideoFavored and countParagraphFavored.
        countPraise.setText((personBeanBaseDataBean.data.countVideoFavored + personBeanBaseDataBean.data.countParagraphFavored) + " 获赞");
        countFans.setText(personBeanBaseDataBean.data.countFans + " 粉丝");
        countAttent.setText(personBeanBaseDataBean.data.countFollow + " 关注");

        PersonBean.PersonData data = personBeanBaseDataBean.data.profile;
        if (data != null) {
            // Only the own profile writes the nickname and icon cached in LogonUtils.
            if (currentId == LogonUtils.getProFildId()) {
                LogonUtils.setNickName(TextUtils.isEmpty(data.nickName) ? "" : data.nickName);
            }
            if (!TextUtils.isEmpty(data.image)) {
                headurl = data.image;
                ImageUtils.LoadImage(getContext(), data.image, headView, R.drawable.avatar_pic);
                if (currentId == LogonUtils.getProFildId()) {
                    LogonUtils.setNickIcon(headurl);
                }
            } else {
                headView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.avatar_pic));
                // An empty avatar clears the cached icon only for the logged-in user's profile.
                if (currentId == LogonUtils.getProFildId()) {
                    LogonUtils.setNickIcon("");
                }
            }

            if (!TextUtils.isEmpty(data.nickName)) {
                nickname.setText(data.nickName);
            } else {
                nickname.setText("");
            }

            // An empty id leaves the previous account text in place.
            if (!TextUtils.isEmpty(data.id)) {
                accountId.setText("ID" + " " + data.id);
            }

            // The values -1 to 2 set the button text. Any other value leaves the text as it was,
            // and onClick reads that text later.
            switch (personBeanBaseDataBean.data.followType) {
                case -1:
                    attent.setText("");
                    break;

                case 0:
                    attent.setText("关注");
                    break;

                case 1:
                    attent.setText("已关注");
                    break;

                case 2:

                    attent.setText("互相关注");
                    break;

            }

            // Adds both received-like counts; for example, 12 and 3 give 15. Only sex values 1 and
            // 2 prefix the text. The other values only change the info line.
            favor = "获得" + (personBeanBaseDataBean.data.countVideoFavored + personBeanBaseDataBean.data.countParagraphFavored) + "个赞";
            String sex = "";
            if (data.sex == 1) {
                sex = "小姐姐";
                favor = sex + favor;
            } else if (data.sex == 2) {
                sex = "小哥哥";
                favor = sex + favor;
            } else if (data.sex == 3) {
                sex = "不确定";
            } else if (data.sex == 4) {
                sex = "保密";
            } else {
                sex = "未填写";
            }
            String info = null;

            // The age, city and sex line is set only when an area id exists; otherwise the old
            // text stays.
            if (!TextUtils.isEmpty(data.areaid)) {
                String cityName = AppUtils.getCityName(getContext(), data.areaid);
                info = DateUtils.getAge(data.birthday) + "岁 | " + cityName + " | " + sex;
                userinfo.setText(info);
            }

            if (!TextUtils.isEmpty(data.signature)) {
                sign.setText(data.signature);
            } else {
                sign.setText("这家伙很懒,还没有写签名");
            }
            // The five category values are sorted ascending by array, so index 4 holds the largest
            // and index 3 the second largest. For example, actor 2, audience 0, comment 1,
            // director 3 and screenwriter 0 give label1 from director level 3 and label2 from
            // actor level 2. Values are cast to int, so 2.7 becomes level 2.
            if (personBeanBaseDataBean.data.userTag != null) {
                LabelBean labelBean = personBeanBaseDataBean.data.userTag;
                List<LabelBean.Label> labels = new ArrayList<>();
                LabelBean.Label la1 = new LabelBean.Label(labelBean.actorTag, "演员");
                LabelBean.Label la2 = new LabelBean.Label(labelBean.audienceTag, "观众");
                LabelBean.Label la3 = new LabelBean.Label(labelBean.commentTag, "评论");
                LabelBean.Label la4 = new LabelBean.Label(labelBean.directorTag, "导演");
                LabelBean.Label la5 = new LabelBean.Label(labelBean.screenwriterTag, "编剧");
                labels.add(la1);
                labels.add(la2);
                labels.add(la3);
                labels.add(la4);
                labels.add(la5);
                array(labels);
                Log.i("zhikuan", labels.toString());
                // When the largest value is 0.0, fixed default labels are shown instead of looking
                // up levels.
                if (labels.get(4).value == 0.0f) {
                    label1.setText("群众演员");
                    label2.setText("路过乡亲");
                } else {
                    label1.setText(getLabel(labels.get(4).key, (int) labels.get(4).value));
                    label2.setText(getLabel(labels.get(3).key, (int) labels.get(3).value));
                }
            }


        }

    }

    /**
     * Maps a category name and level to a title. Levels 1 to 3 each have a title, any other level
     * falls to the default, and an unknown category returns an empty string.
     */
    private String getLabel(String type, int value) {
        String result = "";
        switch (type) {
            case "演员":
                switch (value) {
                    case 1:
                        result = "三线明星";
                        break;
                    case 2:
                        result = "一线大咖";
                        break;
                    case 3:
                        result = "资深戏骨";
                        break;
                    default:
                        result = "群众演员";
                        break;
                }
                break;
            case "观众":
                switch (value) {
                    case 1:
                        result = "常年围观";
                        break;
                    case 2:
                        result = "阅遍世事";
                        break;
                    case 3:
                        result = "上帝之眼";
                        break;
                    default:
                        result = "路过相亲";
                        break;
                }
                break;
            case "评论":
                switch (value) {
                    case 1:
                        result = "偶尔灌水";
                        break;
                    case 2:
                        result = "能说会道";
                        break;
                    case 3:
                        result = "道破天机";
                        break;
                    default:
                        result = "守口如瓶";
                        break;
                }
                break;
            case "导演":
                switch (value) {
                    case 1:
                        result = "拍拍小片";
                        break;
                    case 2:
                        result = "金牌导演";
                        break;
                    case 3:
                        result = "大师导演";
                        break;
                    default:
                        result = "实习导演";
                        break;
                }
                break;
            case "编剧":
                switch (value) {
                    case 1:
                        result = "出手成章";
                        break;
                    case 2:
                        result = "摄人心魂";
                        break;
                    case 3:
                        result = "万古流芳";
                        break;
                    default:
                        result = "新人写手";
                        break;
                }
                break;
        }
        return result;
    }

    /**
     * In-place ascending bubble sort by value. It swaps only on strictly greater values, so equal
     * values keep their insertion order, and the last of several tied entries ends up at the top
     * index.
     */
    public void array(List<LabelBean.Label> arr) {
        for (int i = 0; i < arr.size() - 1; i++) {
            for (int j = 0; j < arr.size() - 1 - i; j++) {
                if (arr.get(j).value > arr.get(j + 1).value) {
                    LabelBean.Label temp = arr.get(j);
                    arr.set(j, arr.get(j + 1));
                    arr.set(j + 1, temp);
                }
            }
        }
    }


    @Override
    public void showReadPullBlackStateResult(int state) {
        if (dialog == null) {
            dialog = new BottomListDialog(getContext());
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        if (state == -1) {
            mList.clear();
            mList.add("分享个人名片");
            mList.add("举报");
            mList.add("拉黑");
        } else {
            mList.clear();
            mList.add("分享个人名片");
            mList.add("举报");
            mList.add("取消拉黑");
        }
        dialog.setList(mList);
        dialog.show();
    }

    @Override
    public void showPullBlackResult(int data) {
        // Only 1 counts as success. The shared list then swaps the block entry for unblock, so the
        // dialog reflects the new state.
        if (data == 1) {
            showToast("拉黑用户成功！");
            mList.clear();
            mList.add("分享个人名片");
            mList.add("举报");
            mList.add("取消拉黑");
            dialog.setList(mList);
        }
    }

    @Override
    public void showCancelPullBlack(int data) {
        // On success the unblock entry is swapped back to block in the shared list.
        if (data == 1) {
            showToast(getResources().getString(R.string.cancel_black_success));
            mList.clear();
            mList.add("分享个人名片");
            mList.add("举报");
            mList.add("拉黑");
            dialog.setList(mList);
        }
    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void getFollowResult(FollowBean data) {
        // Replaces the button text with the server's relation string. Since onClick picks follow
        // or unfollow by that text, this string decides the next action.
        if (data != null && data.getRelationShip() != null) {
            attent.setText(data.getRelationShip());
        }
    }

    @Override
    public void getNoFollowResult(FollowBean data) {
        if (data != null && data.getRelationShip() != null) {
            attent.setText(data.getRelationShip());
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void collect(boolean status, String classify) {

    }

    /**
     * Pager adapter with four pages built eagerly: video lists "1" and "2", then paragraph lists
     * "1" and "2", all for the currentId at construction time.
     */
    private class NavigationAdapter extends CacheFragmentStatePagerAdapter {

        /**
         * Last header scroll, handed to pages created in createItem. It is still 0 when the
         * constructor builds the first four.
         */
        private int mScrollY;
        private int[] TITLES;
        private List<PersonTabBaseFragment> fragmentList = new ArrayList<>();
        /**
         * User the pages were built for. setTitles compares against it to detect a switch of
         * profile.
         */
        private int userId = currentId;

        public NavigationAdapter(FragmentManager fm, int[] TITLES) {
            super(fm);
            this.TITLES = TITLES;
            PersonTabBaseFragment f;
            f = new PersonTabListVideoFragment();
            ((PersonTabListVideoFragment) f).setArguments(mScrollY, "1", currentId);
            PersonTabBaseFragment fr;
            fr = new PersonTabListVideoFragment();
            ((PersonTabListVideoFragment) fr).setArguments(mScrollY, "2", currentId);
            PersonTabListParaGraphFragment rf = new PersonTabListParaGraphFragment();
            rf.setArguments(mScrollY, "1", currentId);
            PersonTabListParaGraphFragment rff = new PersonTabListParaGraphFragment();
            rff.setArguments(mScrollY, "2", currentId);
            fragmentList.add(f);
            fragmentList.add(fr);
            fragmentList.add(rf);
            fragmentList.add(rff);
        }

        /**
         * Refreshes tab titles, and reloads every page when any count or the user changed. For
         * example, the same user going from counts 3,1,0,2 to 3,2,0,2 reloads all four pages. It
         * returns early when the new array is null or the stored array does not have 4 entries.
         */
        public void setTitles(int[] TITLES, int userId) {
            boolean isRefresh = true;
            if (TITLES == null || ((TITLES.length != 4) && (this.TITLES == null)) || this.TITLES.length != 4) {
                return;
            }
            if (TITLES[0] != this.TITLES[0] || TITLES[1] != this.TITLES[1] || TITLES[2] != this.TITLES[2] || TITLES[3] != this.TITLES[3]) {
                isRefresh = false;
            }
            if (mSlidingTabLayout != null) {
                // Redraws the tab views, so titles pick up the latest counts from getPageTitle.
                mSlidingTabLayout.updateTabView();
            }
            // Reload the tab lists when the counts or the shown user changed
            if (!isRefresh || this.userId != userId) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) instanceof PersonTabListVideoFragment) {
                        ((PersonTabListVideoFragment) fragmentList.get(i)).refreshData(currentId);
                    }
                    if (fragmentList.get(i) instanceof PersonTabListParaGraphFragment) {
                        ((PersonTabListParaGraphFragment) fragmentList.get(i)).refreshData(currentId);
                    }
                }

            }
            // Stored after the comparison, so the next call compares against this load.
            this.TITLES = TITLES;
            this.userId = userId;
        }

        public void setScrollY(int scrollY) {
            mScrollY = scrollY;
        }

        @Override
        protected Fragment createItem(int position) {
            Fragment f;
            final int pattern = position % 4;

            // Normally returns the page built in the constructor. Pages are built fresh by
            // position mod 4 only when the list is too short.
            if (fragmentList != null && fragmentList.size() > pattern) {
                f = fragmentList.get(position);
            } else {
                PersonTabBaseFragment tf;
                switch (pattern) {
                    case 0:
                        tf = new PersonTabListVideoFragment();
                        tf.setArguments(mScrollY, "1", currentId);
                        break;
                    case 1:
                        tf = new PersonTabListVideoFragment();
                        tf.setArguments(mScrollY, "2", currentId);
                        break;
                    case 2:
                        tf = new PersonTabListParaGraphFragment();
                        tf.setArguments(mScrollY, "1", currentId);
                        break;
                    default:
                        tf = new PersonTabListParaGraphFragment();
                        tf.setArguments(mScrollY, "2", currentId);
                        break;
                }
                f = tf;
            }

            return f;

        }

        @Override
        public int getCount() {
            // Page count follows the count array, which showLogonResult always builds with four
            // entries.
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Titles are read from the stored response, not from TITLES, so they always show the
            // latest loaded counts.
            String[] titles = {personBeanBaseDataBean.data.countVideo + ", 作品", personBeanBaseDataBean.data.countVideoFavor + ", 喜欢的作品", personBeanBaseDataBean.data.countParagraph + ", 便当", personBeanBaseDataBean.data.countParagraphFavor + ", 喜欢的便当"
            };
            return titles[position];
        }
    }


    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean getNeedSmooth() {
        // True only after an observer event switched the user and the shown profile is not the
        // logged-in one.
        return isNeedSmooth && LogonUtils.getProFildId() != currentId;
    }

    public void setIsChange(boolean isChange) {
        isChangeId = isChange;
    }

    @Override
    public void observerUpData(int eventType, int index, int id) {
        if (eventType == 0 && isChangeId) {
            topActionBar.showLeftButton(true);
            currentId = id;
            isNeedSmooth = true;
            LogUtils.e("changeId", " observerUpData=" + currentId);
        }
    }

    @Override
    public void onLeftButtonClick(View v) {
        // Finishes the host activity normally. After an observer switch it delegates to
        // backLisenter instead, doing nothing if none is set.
        if (!isNeedSmooth)
            getActivity().finish();
        else {
            if (backLisenter != null) {
                backLisenter.back();
            }
        }

    }

    @Override
    public void onRightButton2Click(View v) {
        TerminalActivity.showFragment(getActivity(), MessageFragment.class, null);
    }

    @Override
    public void onRightButtonClick(View v) {
        showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only RESULT_OK replies to the picture chooser, and uses the first picked item.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        LocalMedia media = selectList.get(0);
                        // Prefers the cropped file, then the compressed one, then the original
                        // path.
                        if (media.isCut()) {
                            imagePath = media.getCutPath();
                        } else if (media.isCompressed()) {
                            imagePath = media.getCompressPath();
                        } else {
                            imagePath = media.getPath();
                        }
                        headurl = imagePath;
                        // The path is saved under the headUrl key and shown at once through Glide.
                        SPUtils.init().putString("headUrl", headurl);
                        Glide.with(getActivity()).load(headurl).into(headView);
                }
            }
        }
    }

    BackLisenter backLisenter = null;

    public void setBackLisenter(BackLisenter backLisenter) {
        this.backLisenter = backLisenter;
    }

    public interface BackLisenter {
        void back();
    }

    /**
     * Always returns true, reporting the back press as handled even when no listener is set.
     */
    public boolean onBack() {
        if (backLisenter != null)
            backLisenter.back();

        return true;
    }
}
