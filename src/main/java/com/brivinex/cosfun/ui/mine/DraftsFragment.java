/*
 * Holds two swipeable tabs, each showing a PersonalFragment, with a line indicator linked to the
 * pager. Both tab labels are a count on one line and a two-character caption on the next. The
 * caption is dimmed and shrunk by setSpanText. The pager uses the child fragment manager, so the
 * tab fragments belong to this fragment.
 */
package com.brivinex.cosfun.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;
import com.brivinex.cosfun.ui.cosfun.PersonalFragment;
import com.brivinex.cosfun.widget.CommonLinePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱主页面
 */

public class DraftsFragment extends BaseFragment {


    private MineFragmentPagerAdapter viewPagerAdapter;
    private List<Fragment> fragmentList;
    private ViewPager mViewPager;
    private CommonLinePageIndicator indicator;

    @Override
    protected void initView() {
        initViewPager();
    }

    private void initViewPager() {
        indicator = (CommonLinePageIndicator) rootView.findViewById(R.id.pager_indicator);
        mViewPager = (ViewPager) rootView.findViewById(R.id.pager);
        // The first id is the indicator's line layout, followed by the two tab views; both colors
        // passed are white.
        indicator.setViewIds(new int[]{R.id.tab_line_layout, R.id.tab_one, R.id.tab_two}, getResources().getColor(R.color.white),
                getResources().getColor(R.color.white));

        TextView tab_one = (TextView) rootView.findViewById(R.id.tab_one);
        TextView tab_two = (TextView) rootView.findViewById(R.id.tab_two);
        // Each label is the number 6, a newline, then a two-character caption, which is the layout
        // setSpanText expects.
        setSpanText(tab_one, 6 + "\n作品");
        setSpanText(tab_two, 6 + "\n段子");

        fragmentList = new ArrayList<>();
        fragmentList.add(new PersonalFragment());
        fragmentList.add(new PersonalFragment());


        // getChildFragmentManager() keeps the nested pages tied to this fragment's lifecycle
        // rather than the activity's.
        viewPagerAdapter = new MineFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(viewPagerAdapter);

        indicator.setViewPager(mViewPager);


        indicator.setOnMyLineChangeListener(new CommonLinePageIndicator.OnCommonLineChangeListener() {
            @Override
            public void onCurrentClick(int currentPage) {
            }

            @Override
            public void onCommonLineChange(int currentPage) {
                switch (currentPage) {
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void getBundle(Bundle bd) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drafts_mian_layout;
    }

    /**
     * Styles only the last two characters of text, which is the caption after the newline. For
     * "6\n作品", length is 4, so characters 2 to 4 get 70% white at 0.8 size. text must be at least
     * two characters long, or the span start goes negative.
     */
    private void setSpanText(TextView tab, String text) {
        SpannableString spanText = new SpannableString(text);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.white_alpha_70));

        RelativeSizeSpan  relativeSizeSpan = new RelativeSizeSpan(0.8f);

        int length = text.length();

        spanText.setSpan(foregroundColorSpan,length - 2, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanText.setSpan(relativeSizeSpan,length - 2, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tab.setText(spanText);
    }


    private class MineFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public MineFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // A null list is treated as zero pages.
            return fragmentList != null ? fragmentList.size() : 0;
        }
    }

}
