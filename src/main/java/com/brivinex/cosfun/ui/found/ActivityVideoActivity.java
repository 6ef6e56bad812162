/*
 * Shows a two-page swipe screen: page 0 is an opus fragment and page 1 a personal-home fragment.
 * Both are created fresh in initView and served by a state pager adapter. Selecting page 0 starts
 * opus playback. Selecting page 1 pauses it, refreshes the personal page and hides its bottom
 * view. The back listener given to the personal page swipes the pager back to page 0, and
 * currentPosition, written in onPageSelected, is the shared record of the page shown.
 */
package com.brivinex.cosfun.ui.found;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.ui.cosfun.OpuslFragmentNew;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.utils.NotchUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityVideoActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {

    String tag = ActivityVideoActivity.class.getSimpleName();
    ViewPager viewpager = null;
    List<Pair<String, Fragment>> mFragmentPair = null;
    /**
     * Index of the selected page; it starts at 0 and only onPageSelected changes it.
     */
    int currentPosition = 0;

    /**
     * Given to the personal-page fragment in initView; calling back() jumps the pager to page 0,
     * the opus page.
     */
    HomeMineFragment.BackLisenter backLisenter = new HomeMineFragment.BackLisenter() {
        @Override
        public void back() {
            viewpager.setCurrentItem(0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Drops the fragment state the support library saved under this key, so super.onCreate
        // does not restore old fragment instances and the pages created in initView are the only
        // ones.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_video_at);
        //设置沉浸式
        NotchUtil.setWindowTrans(this,true,false);
        initView();
    }

    protected void initView() {
        List<OpusBean> dataList = (List<OpusBean>) getIntent().getSerializableExtra("coverImgUrl");
        int currentPos = getIntent().getIntExtra("position", 0);
        viewpager = findViewById(R.id.found_Video_vp);
        // Order matters: index 0 is the opus page and index 1 the personal page, and
        // onPageSelected reads entries by these fixed indices, checking each key string before
        // casting.
        mFragmentPair = new ArrayList<>();
        OpuslFragmentNew opuslFragmentFragment = new OpuslFragmentNew();
        Pair<String, Fragment> pairVideo = new Pair<>("opus", opuslFragmentFragment);
        HomeMineFragment mHomeMineFragment = new HomeMineFragment();
        mHomeMineFragment.setBackLisenter(backLisenter);
        Pair<String, Fragment> pairPerson = new Pair<>("personal", mHomeMineFragment);
        mFragmentPair.add(pairVideo);
        mFragmentPair.add(pairPerson);
        MyFragmentStatePagerAdapter adapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), mFragmentPair);
        viewpager.setAdapter(adapter);
        // currentPosition is still 0 here, so the screen always opens on the opus page.
        viewpager.setCurrentItem(currentPosition);
        // A limit of 2 exceeds the page count, so both fragments stay alive while the user swipes
        // between them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(this);
    }

    /**
     * Serves pages from the shared pair list, using the pair's fragment as the page and its string
     * as the page title.
     */
    public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        private List<Pair<String, Fragment>> mFragmentPair;

        public MyFragmentStatePagerAdapter(FragmentManager fm, List<Pair<String, Fragment>> fragmentPair) {
            super(fm);
            mFragmentPair = fragmentPair;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentPair.get(position).second;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged is called, so it rebuilds the pages.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mFragmentPair.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentPair.get(position).first;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentPosition == 0) {
            if (mFragmentPair.get(currentPosition).first.equals("foundVideo")) {
                FoundVideoPlayFragment fragment = (FoundVideoPlayFragment) mFragmentPair.get(currentPosition).second;
                fragment.onPlay();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentPosition == 1) {
            if (mFragmentPair.get(currentPosition).first.equals("foundVideo")) {
                FoundVideoPlayFragment fragment = (FoundVideoPlayFragment) mFragmentPair.get(currentPosition).second;
                fragment.onPause();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        switch (currentPosition) {
            case 0:
                // The key check guards the cast: the entry is cast to OpuslFragmentNew only when
                // it was registered under "opus".
                if (mFragmentPair.get(0).first.equals("opus")) {
                    OpuslFragmentNew opuslFragmentFragment = (OpuslFragmentNew) mFragmentPair.get(0).second;
                    opuslFragmentFragment.play();
                }
                break;
            case 1:
                if (mFragmentPair.get(0).first.equals("opus")) {
                    OpuslFragmentNew opuslFragmentFragment = (OpuslFragmentNew) mFragmentPair.get(0).second;
                    opuslFragmentFragment.onPause();
                }
                // Example: swiping from page 0 to page 1 first pauses the opus fragment, then
                // refreshes the personal data and hides its bottom view with View.GONE.
                if (mFragmentPair.get(1).first.equals("personal")) {
                    HomeMineFragment mHomeMineFragment = (HomeMineFragment) mFragmentPair.get(currentPosition).second;
                    mHomeMineFragment.refreshData();
                    ((HomeMineFragment) mFragmentPair.get(1).second).goneButtomView(View.GONE);
                }

                break;
            case 2:
                if (mFragmentPair.get(1).first.equals("opus")) {
                    OpuslFragmentNew opuslFragmentFragment = (OpuslFragmentNew) mFragmentPair.get(1).second;
                    opuslFragmentFragment.onPause();
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
