/*
 * Hosts a two-page ViewPager that holds a works feed (OpuslFragmentNew) and a personal home page
 * (HomeMineFragment), and switches video playback and bottom bars as the user pages between them.
 * Selecting the feed resumes it and shows MainActivity's bottom view. Selecting the personal page
 * pauses the feed, refreshes that page and hides the bottom views. Both the personal page's back
 * action and an EVENT_AWKWARD observer event return the pager to the feed. Outside callers drive
 * playback through play and shark, and onPause stops the feed.
 */
package com.brivinex.cosfun.ui.cosfun;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.brivinex.cosfun.MainActivity;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverListener;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题
 *
 */
public class CosFragmentNew extends BaseFragment implements ObserverListener {
    String tag = CosFragmentNew.class.getSimpleName();
    ViewPager viewpager = null;
    MyFragmentStatePagerAdapter adapter = null;
    /**
     * Pages in fixed order: index 0 is the feed titled "opus" and index 1 the personal page titled
     * "personal". onPageSelected and stopVideo rely on these indices and cast by title.
     */
    List<Pair<String, Fragment>> mFragmentPair = null;
    /**
     * Index of the selected page, kept current by onPageSelected and read by shark and playVideo.
     */
    int currentPosition = 0;

    /**
     * Given to the personal page so its back action returns the pager to the feed.
     */
    HomeMineFragment.BackLisenter backLisenter = new HomeMineFragment.BackLisenter() {
        @Override
        public void back() {
            viewpager.setCurrentItem(0);
        }
    };

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cos;
    }

    @Override
    protected void initView() {
        viewpager = rootView.findViewById(R.id.cos_viewpager);
        mFragmentPair = new ArrayList<>();
        Pair<String, Fragment> opusPair = new Pair<>("opus", new OpuslFragmentNew());
        HomeMineFragment homeMineFragment=new HomeMineFragment();
        homeMineFragment.setCurrentPosition(0);
        homeMineFragment.setBackLisenter(backLisenter);
        Pair<String, Fragment> personalPair = new Pair<>("personal", homeMineFragment);
        mFragmentPair.add(opusPair);
        mFragmentPair.add(personalPair);
        adapter = new MyFragmentStatePagerAdapter(getFragmentManager(), mFragmentPair);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(currentPosition);
        // With two pages, a limit of 2 keeps both fragments alive while switching.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving the feed pauses it; entering page 1 also refreshes the personal data and
                // hides both the personal page's and MainActivity's bottom views. The 0 passed to
                // setVibButtomView is the value of View.VISIBLE.
                currentPosition = position;
                switch (currentPosition) {
                    case 0:
                        if (mFragmentPair.get(0).first.equals("opus")) {
                            ((OpuslFragmentNew) mFragmentPair.get(0).second).play();
                        }

                        ((MainActivity) getActivity()).setVibButtomView(0);

                        break;
                    case 1:
                        if (mFragmentPair.get(0).first.equals("opus")) {
                            ((OpuslFragmentNew) mFragmentPair.get(0).second).onPause();
                        }
                        if (mFragmentPair.get(1).first.equals("personal")) {
                             ((HomeMineFragment) mFragmentPair.get(1).second).refreshData();
                             ((HomeMineFragment) mFragmentPair.get(1).second).goneButtomView(View.GONE);
                        }
                        ((MainActivity) getActivity()).setVibButtomView(View.GONE);

                        break;
                    case 2:
                        if (mFragmentPair.get(1).first.equals("opus")) {
                            ((OpuslFragmentNew) mFragmentPair.get(1).second).onPause();
                        }

                        ((MainActivity) getActivity()).setVibButtomView(0);

                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Removed again in onDestroy.
        ObserverManager.getInstance().add(this);
    }

    public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
        private List<Pair<String, Fragment>> mFragmentPair;

        public MyFragmentStatePagerAdapter(FragmentManager fm, List<Pair<String, Fragment>> mFragmentPair) {
            super(fm);
            this.mFragmentPair = mFragmentPair;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentPair.get(position).second;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so its fragments are rebuilt.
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
    public void onResume() {
        super.onResume();

    }

    public void play() {
        Log.e("test23", tag + "" + "   play---->playVideo");
        playVideo();
    }

    public void shark() {
        LogUtils.e("shark","CosFragment");
        // Forwards only while the feed page is selected.
        if (mFragmentPair.get(currentPosition).first.equals("opus")) {
            ((OpuslFragmentNew) mFragmentPair.get(0).second).shark();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("test23", tag + "" + "   nPause---->stopVideo");

        // Pausing the host always pauses the feed at index 0, whichever page is selected.
        stopVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().remove(this);
    }

    private void playVideo() {
        if (null == mFragmentPair || mFragmentPair.size() == 0 || mFragmentPair.size() < currentPosition)
            return;
        // Plays only when the selected page is the feed.
        if (mFragmentPair.get(currentPosition).first.equals("opus")) {
            ((OpuslFragmentNew) mFragmentPair.get(currentPosition).second).play();
        }
        if (mFragmentPair.get(currentPosition).first.equals("awkward")) {
        }
    }

    private void stopVideo() {
        if (null == mFragmentPair || mFragmentPair.size() == 0 || mFragmentPair.size() < currentPosition)
            return;
        if (mFragmentPair.get(0).first.equals("opus")) {
            ((OpuslFragmentNew) mFragmentPair.get(0).second).onPause();
        }

        if (mFragmentPair.get(currentPosition).first.equals("awkward")) {


        }
    }

    @Override
    public void observerUpData(int type, int individualHome, int id) {
        switch (type) {
            case EVENT_AWKWARD:
                // An EVENT_AWKWARD notification brings the pager back to the feed page.
                viewpager.setCurrentItem(0);
                break;
        }
    }
}
