/*
 * Hosts a two-page ViewPager: an opus feed page (FocusOpusFragmentNew) and a personal page
 * (HomeMineFragment). Switching pages toggles the activity's bottom view, pauses or resumes the
 * feed, and refreshes the personal page. The fragment registers with ObserverManager in initView
 * and unregisters in onDestroy. An EVENT_AWKWARD notification or the personal page's back callback
 * returns the pager to page 0. currentPosition is written by the page listener and read by play
 * and shark to pick the page to act on.
 */
package com.brivinex.cosfun.ui.focus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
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

public class FocusFragment extends BaseFragment implements ObserverListener {
    String tag = FocusFragment.class.getSimpleName();

    ViewPager viewpager = null;
    MyFragmentStatePagerAdapter adapter = null;
    List<Pair<String, Fragment>> mFragmentPair = null;
    /**
     * Starts at 0 and is changed only in onPageSelected. play and shark use it as an index into
     * mFragmentPair.
     */
    int currentPosition = 0;

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initView() {
        viewpager = (ViewPager) rootView.findViewById(R.id.focus_viewpager);
        mFragmentPair = new ArrayList<>();
        // The string keys are what the page listener, playVideo, stopVideo and shark compare
        // before casting, so renaming a key silently turns those branches off.
        Pair focus_opus = new Pair("focus_opus", new FocusOpusFragmentNew());
        HomeMineFragment mineFragment = new HomeMineFragment();
        mineFragment.setCurrentPosition(1);
        // backLisenter is a field initialised at declaration, and field initialisers run before
        // initView, so it is non-null here.
        mineFragment.setBackLisenter(backLisenter);
        Pair focus_person = new Pair("focus_personal", mineFragment);
        mFragmentPair.add(focus_opus);
        mFragmentPair.add(focus_person);
        adapter = new MyFragmentStatePagerAdapter(getFragmentManager(), mFragmentPair);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(currentPosition);
        // With two pages, a limit of 2 keeps both attached, so the instances held in mFragmentPair
        // that the listener casts and calls are the ones being shown.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                switch (currentPosition) {
                    // Returning to the feed shows the activity's bottom view and resumes playback.
                    case 0:
                        ((MainActivity) getActivity()).setVibButtomView(View.VISIBLE);
                        if (mFragmentPair.get(0).first.equals("focus_opus")) {
                            ((FocusOpusFragmentNew) mFragmentPair.get(0).second).play();
                        }
                        break;
                    // Moving to the personal page pauses the feed, reloads the personal data and
                    // hides the bottom views of both that page and the activity.
                    case 1:
                        if (mFragmentPair.get(0).first.equals("focus_opus")) {
                            ((FocusOpusFragmentNew) mFragmentPair.get(0).second).onPause();
                        }
                        if (mFragmentPair.get(1).first.equals("focus_personal")) {
                            ((HomeMineFragment) mFragmentPair.get(1).second).refreshData();
                            ((HomeMineFragment) mFragmentPair.get(1).second).goneButtomView(View.GONE);
                        }
                        ((MainActivity) getActivity()).setVibButtomView(View.GONE);
                        break;
                    case 2:
                        if (mFragmentPair.get(1).first.equals("focus_opus")) {
                            ((FocusOpusFragmentNew) mFragmentPair.get(1).second).onPause();
                        }
                        ((MainActivity) getActivity()).setVibButtomView(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Pairs with the remove call in onDestroy, so observerUpData is only reached while this
        // fragment is alive.
        ObserverManager.getInstance().add(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void play() {
        playVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // stopVideo always pauses page 0, whichever page is current.
        stopVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().remove(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_focus;
    }


    public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        private List<Pair<String, Fragment>> mFragmentPair;

        public MyFragmentStatePagerAdapter(FragmentManager fm, List<Pair<String, Fragment>> pairList) {
            super(fm);
            mFragmentPair = pairList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentPair.get(position).second;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the adapter drop and re-request every page on
            // notifyDataSetChanged. getItem hands back the same stored instances.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mFragmentPair.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are the internal keys, not display text.
            return mFragmentPair.get(position).first;
        }
    }


    /**
     * Only the current page is refreshed, and only if it is the feed. With currentPosition 0 the
     * feed's onRefreshData runs. With 1 the key is "focus_personal", so nothing happens.
     */
    private void playVideo() {
        if (mFragmentPair != null && mFragmentPair.size() != 0 && mFragmentPair.size() >= currentPosition) {
            if (mFragmentPair.get(currentPosition).first.equals("focus_opus"))
                ((FocusOpusFragmentNew) mFragmentPair.get(currentPosition).second).onRefreshData();
        }
    }

    private void stopVideo() {
        if (mFragmentPair != null && mFragmentPair.size() != 0 && mFragmentPair.size() >= currentPosition) {
            if (mFragmentPair.get(0).first.equals("focus_opus"))
                ((FocusOpusFragmentNew) mFragmentPair.get(0).second).onPause();
        }
    }

    @Override
    public void observerUpData(int type, int index, int id) {
        switch (type) {
            // refresh event: go back to the first page
            case EVENT_AWKWARD:
                // Moving from page 1 to 0 fires onPageSelected(0), which shows the bottom view and
                // resumes the feed.
                viewpager.setCurrentItem(0);
                break;
            default:
                break;
        }
    }

    public void shark() {
        LogUtils.e("shark", "FcousFragment");
        // The shark call is forwarded only while the feed is the current page. On the personal
        // page it is only logged.
        if (mFragmentPair.get(currentPosition).first.equals("focus_opus")) {
            ((FocusOpusFragmentNew) mFragmentPair.get(currentPosition).second).shark();
        }
    }

    /**
     * Invoked from the personal page; going back to page 0 triggers the same listener path as a
     * swipe.
     */
    HomeMineFragment.BackLisenter backLisenter = new HomeMineFragment.BackLisenter() {
        @Override
        public void back() {
            viewpager.setCurrentItem(0);
        }
    };

}
