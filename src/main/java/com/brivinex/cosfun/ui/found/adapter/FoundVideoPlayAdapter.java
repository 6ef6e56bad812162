/*
 * Pages a ViewPager through a caller-held list of (title, fragment) pairs, using the first of each
 * pair as the page title and the second as the page.
 */
package com.brivinex.cosfun.ui.found.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Pair;

import java.util.List;

public class FoundVideoPlayAdapter extends FragmentStatePagerAdapter {
    private List<Pair<String, Fragment>> mListPair;


    public FoundVideoPlayAdapter(FragmentManager fm, List<Pair<String, Fragment>> list) {
        super(fm);
        mListPair = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mListPair.get(position).second;
    }

    @Override
    public int getCount() {
        return mListPair.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mListPair.get(position).first;
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
     * so all pages are rebuilt from the current list through getItem.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        //告诉FragmentStatePagerAdapter，你的数据圄已经发生改变
        return POSITION_NONE;
    }
}
