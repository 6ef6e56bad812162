/*
 * Shows the drafts screen: a title bar with a back button, a header with two draft counts, and a
 * container that switches between a video-drafts fragment and a play-drafts fragment. initView
 * fills the counts, puts both fragments in fragmentList and shows index 0. Header clicks then go
 * through chageFragment and store the new index. The fragments call setVideoNumber and
 * setPlayNumber back to keep the counts current.
 */
package com.brivinex.cosfun.ui.costar.drafts;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.qiniu.pili.droid.shortvideo.PLDraft;
import com.qiniu.pili.droid.shortvideo.PLDraftBox;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseActivity;
import com.brivinex.cosfun.bean.DBPlayBean;
import com.brivinex.cosfun.utils.DBUtils;
import com.brivinex.cosfun.widget.DraftsHeaderView;
import com.brivinex.cosfun.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class DraftsAcitvity extends BaseActivity implements DraftsHeaderView.OnDraftsHeaderClickListener, TitleView.OnTitleClickListener {

    @BindView(R.id.dh_drafts)
    DraftsHeaderView dhDrafts;


    private Fragment mVideoDraftsFragment;
    private Fragment mPlayDraftsFragment;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index in fragmentList of the fragment now shown. -1 means none, which tells chageFragment
     * there is nothing to hide on the first switch.
     */
    private int currentPosition = -1;
    @BindView(R.id.tv_title_view)
    TitleView mTvTitle;

    @Override
    protected void initView() {
        isFound=true;
        mTvTitle.setOnTitleClickListener(this);
        mTvTitle.setTitle("草稿箱");
        mTvTitle.setIvLeft(R.drawable.back_big_icon);
        /** 获取草稿箱中草稿数量*/
        List<DBPlayBean> play = DBUtils.selectPlayDB("play");
        // The work count starts from the PLDraftBox drafts. VideoDraftsFragment replaces it with
        // the size of its own DBUtils query once its initView runs.
        List<PLDraft> mDrafts = PLDraftBox.getInstance(this).getAllDrafts();

        dhDrafts.setIvWorkText("" + mDrafts.size());
        dhDrafts.setPlayText("" + play.size());

        dhDrafts.setOnDraftsHeaderClickListener(this);

        if (mVideoDraftsFragment == null) {
            mVideoDraftsFragment = new VideoDraftsFragment();
        }
        if (mPlayDraftsFragment == null) {
            mPlayDraftsFragment = new PlayDraftsFragment();
        }

        // Order matters: index 0 is the video drafts and index 1 the play drafts, matching
        // onWorkClick and onPlayClick.
        fragmentList.add(mVideoDraftsFragment);
        fragmentList.add(mPlayDraftsFragment);
        chageFragment(0, currentPosition, fragmentList);
        currentPosition = 0;
        dhDrafts.changUI(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drafts;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Switches the container in one transaction: it hides the current fragment, adds the target
     * only on first use, then shows it. For example, going from 0 to 1 hides the video drafts and
     * shows the play drafts, while the same tab twice returns early. The parameter shadows the
     * field, so callers must set currentPosition afterwards. commitAllowingStateLoss avoids the
     * exception a plain commit throws after state is saved.
     */
    protected void chageFragment(int position, int currentPosition, List<Fragment> fragmentList) {
        if (currentPosition == position) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentPosition != -1) {
            fragmentTransaction.hide(fragmentList.get(currentPosition));
        }
        if (!fragmentList.get(position).isAdded()) {
            fragmentTransaction.add(R.id.contentContainer, fragmentList.get(position));
        }
        fragmentTransaction.show(fragmentList.get(position)).commitAllowingStateLoss();
    }

    @Override
    public void onWorkClick() {
        chageFragment(0, currentPosition, fragmentList);
        currentPosition = 0;
    }

    @Override
    public void onPlayClick() {
        chageFragment(1, currentPosition, fragmentList);
        currentPosition = 1;
    }


    public void setVideoNumber(String videoNumber) {
        dhDrafts.setIvWorkText(videoNumber);
    }

    public void setPlayNumber(String playNumber) {
        dhDrafts.setPlayText(playNumber);
    }

    @Override
    public void onLeft() {
        finish();
    }

    @Override
    public void onRight() {

    }

    @Override
    public void onRight2() {

    }
}
