package com.brivinex.cosfun;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.brivinex.cosfun.base.BasePresenterActivity;
import com.brivinex.cosfun.bean.ReportBean;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.cosfun.CosFragmentNew;
import com.brivinex.cosfun.ui.focus.FocusFragment;
import com.brivinex.cosfun.ui.found.FoundFragment;
import com.brivinex.cosfun.ui.login.report.ReportContract;
import com.brivinex.cosfun.ui.login.report.ReportPresenter;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.widget.ButtomView;

/**
 * 首页: 底部 tab 切换 首页 / 关注 / 拍摄 / 发现 / 我的
 */
public class MainActivity extends BasePresenterActivity<ReportPresenter, ReportContract.IReportView>
        implements ReportContract.IReportView, ButtomView.OnSelectBottomListener {

    public static final int TAB_HOME = 0;
    public static final int TAB_ATT = 1;
    public static final int TAB_FOUND = 3;
    public static final int TAB_MINE = 4;

    private ButtomView buttomView;
    private final Fragment[] fragments = new Fragment[5];
    private int currentTab = -1;

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initData() {
        buttomView = findViewById(R.id.buttom_view);
        buttomView.setOnSelectBottomListener(this);
        showTab(TAB_HOME);
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
    }

    /** 登录页回来时带上要打开的 tab */
    private void selectTab(Intent intent) {
        int type = intent.getIntExtra("type", -1);
        if (type > TAB_HOME) {
            buttomView.setButtomUI(type);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LogonUtils.getIsLogin()) {
            mPresenter.getNotReadCount();
        }
    }

    private void showTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[tab] == null) {
            fragments[tab] = createTab(tab);
            transaction.add(R.id.fl_main_content, fragments[tab]);
        } else {
            transaction.show(fragments[tab]);
        }
        transaction.commitAllowingStateLoss();
        currentTab = tab;
    }

    private Fragment createTab(int tab) {
        switch (tab) {
            case TAB_ATT:
                return new FocusFragment();
            case TAB_FOUND:
                return new FoundFragment();
            case TAB_MINE:
                HomeMineFragment mineFragment = new HomeMineFragment();
                mineFragment.setCurrentPosition(TAB_MINE);
                return mineFragment;
            default:
                return new CosFragmentNew();
        }
    }

    @Override
    public void onSelectHome() {
        showTab(TAB_HOME);
    }

    @Override
    public boolean onSelectAtt() {
        if (!LogonUtils.checkLogon(this, true, TAB_ATT)) {
            return false;
        }
        showTab(TAB_ATT);
        // 回到关注页时刷新/继续播放
        ((FocusFragment) fragments[TAB_ATT]).play();
        return true;
    }

    @Override
    public void onSelectAdd() {
        VideoHelper.getIntence().setActivityId(-1);
        VideoHelper.getIntence().starVideoShoot(this);
    }

    @Override
    public boolean onSelectMessage() {
        showTab(TAB_FOUND);
        return true;
    }

    @Override
    public boolean onSelectMine() {
        if (!LogonUtils.checkLogon(this, true, TAB_MINE)) {
            return false;
        }
        showTab(TAB_MINE);
        return true;
    }

    /** 显示或隐藏底部 tab */
    public void setVibButtomView(int visibility) {
        buttomView.setVisibility(visibility);
    }

    /** 退出登录后回到首页 */
    public void goHomeFragment() {
        showTab(TAB_HOME);
        buttomView.goHomeFocus();
    }

    /** 参与活动后回到首页 */
    public void goMainFragment() {
        showTab(TAB_HOME);
        buttomView.goMainFocus();
    }

    @Override
    public void showReportData(ReportBean status) {
    }

    @Override
    public void showReadCount(ReportBean people) {
        if (people.getCount() > 0) {
            buttomView.setReadCount(String.valueOf(people.getCount()));
            buttomView.setVisible();
        } else {
            buttomView.setGone();
        }
    }

    @Override
    public void showReadAll() {
        buttomView.setGone();
    }
}
