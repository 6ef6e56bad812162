/*
 * Opens a two-page swipe screen: page 0 plays videos from a JSON list of OpusBean passed in the
 * "coverImgUrl" extra, and page 1 is a personal-home fragment. initView decodes the list, hands it
 * and the start position to FoundVideoPlayFragment, and builds the pager. currentPage, written in
 * onPageSelected, then decides what onResume, onPause and the back key do. Selecting page 0 plays
 * video, while page 1 pauses it and refreshes the personal page. Activity results are forwarded to
 * the video fragment.
 */
package com.brivinex.cosfun.ui.found;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.helper.ActivityManagers;
import com.brivinex.cosfun.ui.found.adapter.FoundVideoPlayAdapter;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.utils.NotchUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FoundJoinActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {


    private ViewPager mFoundJoinVp;
    private FoundVideoPlayFragment mFoundVideoPlayFragment;
    private List<Pair<String, Fragment>> mFragmentPair;
    private int currentPage = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Discards fragment state the support library saved under this key, so super.onCreate does
        // not bring back old fragments alongside those created in initView.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            // 移除保存的Fragment的状态
            savedInstanceState.remove(FRAGMENTS_TAG);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_join);
        ActivityManagers.getInstance().addFoundActivity(this);
        //设置沉浸式
        NotchUtil.setWindowTrans(this,true,false);
        initView();
    }

    /**
     * Callback shape matching onActivityResult's parameters, used to pass results on to a
     * fragment.
     */
    public interface OnFragmentTriggerResult {
        void onFragmentTriggerResult(int requestCode, int resultCode, Intent data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the video fragment regardless of request code; the field is set in
        // initView during onCreate, before any result can arrive.
        mFoundVideoPlayFragment.onFragmentTriggerResult(requestCode, resultCode, data);
    }


    /**
     * Given to the personal page; back() swipes the pager to the video page.
     */
    HomeMineFragment.BackLisenter backLisenter = new HomeMineFragment.BackLisenter() {
        @Override
        public void back() {
            mFoundJoinVp.setCurrentItem(0);
        }
    };

    void initView() {
        String foundActivityList = getIntent().getStringExtra("coverImgUrl");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds OpusBean
        // elements instead of untyped maps; a missing extra yields a null list.
        Type type = new TypeToken<List<OpusBean>>() {
        }.getType();
        List<OpusBean> dataList = gson.fromJson(foundActivityList, type);
        // Start index in the video list, 0 when the extra is absent.
        int curretPosition = getIntent().getIntExtra("position", 0);
        mFoundJoinVp = findViewById(R.id.found_join_vp);
        mFragmentPair = new ArrayList<>();
        mFoundVideoPlayFragment = new FoundVideoPlayFragment();
        mFoundVideoPlayFragment.setDataStype(dataList, curretPosition);
        HomeMineFragment mHomeMineFragment = new HomeMineFragment();
        mHomeMineFragment.setBackLisenter(backLisenter);

        // The key strings are checked before every cast in this class, so each fragment is only
        // cast to its own type.
        Pair<String, Fragment> mFoundActivity = new Pair<>("foundVideo", mFoundVideoPlayFragment);
        Pair<String, Fragment> mHomeFound = new Pair<>("personal", mHomeMineFragment);
        mFragmentPair.add(mFoundActivity);
        mFragmentPair.add(mHomeFound);
        FoundVideoPlayAdapter mFoundVideoPlayAdapter = new FoundVideoPlayAdapter(getSupportFragmentManager(), mFragmentPair);
        mFoundJoinVp.setAdapter(mFoundVideoPlayAdapter);
        mFoundJoinVp.setCurrentItem(currentPage);

        // A limit of 2 keeps both pages alive, so the video fragment survives while the personal
        // page is shown.
        mFoundJoinVp.setOffscreenPageLimit(2);
        mFoundJoinVp.addOnPageChangeListener(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only when the video page is the one showing.
        if (currentPage == 0) {
            if (mFragmentPair.get(currentPage).first.equals("foundVideo")) {
                FoundVideoPlayFragment fragment = (FoundVideoPlayFragment) mFragmentPair.get(currentPage).second;
                fragment.onPlay();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentPage == 1) {
            if (mFragmentPair.get(currentPage).first.equals("foundVideo")) {
                FoundVideoPlayFragment fragment = (FoundVideoPlayFragment) mFragmentPair.get(currentPage).second;
                fragment.onPause();
            }

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Stored before acting so onResume, onPause and onKeyDown see the page now shown.
        currentPage = position;
        switch (currentPage) {
            case 0:
                if (mFragmentPair.get(0).first.equals("foundVideo")) {
                    FoundVideoPlayFragment fragment = (FoundVideoPlayFragment) mFragmentPair.get(0).second;
                    fragment.play();
                }
                break;
            case 1:
                // Example: swiping to page 1 pauses the video, then refreshes the personal data
                // and hides its bottom view with View.GONE.
                if (mFragmentPair.get(0).first.equals("foundVideo")) {
                    FoundVideoPlayFragment fragment = (FoundVideoPlayFragment) mFragmentPair.get(0).second;
                    fragment.onPause();
                }
                if (mFragmentPair.get(1).first.equals("personal")) {
                    HomeMineFragment mHomeMineFragment = (HomeMineFragment) mFragmentPair.get(currentPage).second;
                    mHomeMineFragment.refreshData();
                    ((HomeMineFragment) mFragmentPair.get(1).second).goneButtomView(View.GONE);
                }

                break;
            case 2:
                if (mFragmentPair.get(0).first.equals("foundVideo")) {
                    FoundVideoPlayFragment fragment = (FoundVideoPlayFragment) mFragmentPair.get(0).second;
                    fragment.onPause();
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back on the personal page is consumed and returns to the video page; on page 0
                // it falls through to the default handling.
                if (currentPage == 1) {
                    mFoundJoinVp.setCurrentItem(0);
                    ret = true;
                } else {
                    ret = super.onKeyDown(keyCode, event);

                }
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;

        }
        return ret;
    }
}
