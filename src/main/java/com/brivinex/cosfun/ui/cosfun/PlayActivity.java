/*
 * Full-screen player screen that hosts a two-page ViewPager, with a VideoplayFragment on page 0
 * and a HomeMineFragment on page 1. onCreate reads one of three sets of intent extras, chosen by
 * the "found" extra. initView then hands those extras to the video fragment through the matching
 * setter before it builds the pager. Page changes, lifecycle callbacks and the back key all read
 * currentPosition and the shared mFragmentPair list to decide which fragment to play, pause or
 * refresh. A screen wake lock is taken in onCreate and released in onDestroy.
 */
package com.brivinex.cosfun.ui.cosfun;

import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.helper.ActivityManagers;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.utils.NotchUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayActivity extends FragmentActivity {

    private String TAG = getClass().getSimpleName();

    private PowerManager pm;
    private PowerManager.WakeLock wl;

    ViewPager viewpager = null;

    MyFragmentStatePagerAdapter adapter = null;
    /**
     * Ordered (key, fragment) pairs, shared with the adapter; the page handlers compare the string
     * keys to find a fragment before casting it.
     */
    List<Pair<String, Fragment>> mFragmentPair = null;

    /**
     * Index of the page now shown. It starts at 0 so the video page opens first, and only
     * onPageSelected updates it.
     */
    int currentPosition = 0;

    int type;
    int parentId;
    String mFound;
    int position;
    String sortType;
    int pageNo; //页数
    int pageSize;
    String showType;
    long userId;
    List<OpusBean> coverImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state before super.onCreate stops the support
        // FragmentManager from restoring old fragment instances, so the pager works with the fresh
        // fragments built in initView.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cos);
        pm = (PowerManager) getSystemService(this.POWER_SERVICE);
        // The wake lock keeps the screen on while playing. It is acquired here and released in
        // onDestroy.
        wl = this.pm.newWakeLock(268435482, getResources().getString(R.string.app_name));
        bright();
        ActivityManagers.getInstance().addActivity(this);

        NotchUtil.setWindowTrans(this, true, false);

        Intent intent = getIntent();
        if (intent == null) {
            Toast.makeText(this, "参数有误", Toast.LENGTH_SHORT).show();
            finish();
        }
        mFound = intent.getStringExtra("found");
        // With no "found" extra, type defaults to -1, which triggers the toast and finish. id
        // defaults to 1, so the -1 check on parentId only catches a caller that passes -1
        // explicitly.
        if(TextUtils.isEmpty(mFound)){
            type = intent.getIntExtra("type", -1);
            parentId = intent.getIntExtra("id", 1);
            position = intent.getIntExtra("position", 0);
            pageNo = intent.getIntExtra("pageNo",1);
            showType = intent.getStringExtra("showType");
            userId = intent.getLongExtra("userId",0);
            if (type == -1 || parentId == -1) {
                Toast.makeText(this, "参数有误", Toast.LENGTH_SHORT).show();
                finish();
            }
        }else if("found".equals(mFound)){
            position = intent.getIntExtra("position", 0);
            pageNo = intent.getIntExtra("page_no", 1);
            parentId = intent.getIntExtra("id", 1);
            sortType = intent.getStringExtra("sortType");
            pageSize = intent.getIntExtra("page_size",1);
        }else if("at_video".equals(mFound)){
            coverImgUrl = (List<OpusBean>) intent.getSerializableExtra("coverImgUrl");
            position = intent.getIntExtra("position", 0);

        }
        initView();
    }

    public void changeId(int id) {
        if (mFragmentPair.get(0).first.equals("play_awkward")) {

        }
        if (mFragmentPair.get(2).first.equals("play_opus")) {

        }
    }

    /**
     * Acquires the wake lock created in onCreate. A failure is only printed, so the activity still
     * starts without keeping the screen on.
     */
    public void bright() {
        try {
            wl.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds both pages and wires the page listener. It must run after onCreate has read the
     * extras, because the video fragment's setter copies them here.
     */
    protected void initView() {

        viewpager = (ViewPager) findViewById(R.id.cos_viewpager);
        mFragmentPair = new ArrayList<>();

        VideoplayFragment videoplayFragment = new VideoplayFragment();
        // Same three-way split as in onCreate, so each mode's setter receives only the fields that
        // mode filled in.
        if(TextUtils.isEmpty(mFound)){
            videoplayFragment.setDataType(type, parentId, position,pageNo,showType,userId);
        }else if("found".equals(mFound)){
            videoplayFragment.setDataFound(mFound, parentId, position,pageNo,sortType,pageSize);
        }else if("at_video".equals(mFound)){
            videoplayFragment.setFoundVideo(mFound,coverImgUrl,position);
        }

        Pair<String, Fragment> opusPair = new Pair<String, Fragment>("play_opus",
                videoplayFragment);

        HomeMineFragment homeMineFragment = new HomeMineFragment();
        homeMineFragment.setBackLisenter(backLisenter);
        Pair<String, Fragment> personalPair = new Pair<String, Fragment>("play_personal",
                homeMineFragment);
        mFragmentPair.add(opusPair);
        mFragmentPair.add(personalPair);

        adapter = new MyFragmentStatePagerAdapter(
                getSupportFragmentManager(), mFragmentPair);

        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(currentPosition);
        // A limit of 2 keeps both pages alive off screen, so neither fragment is torn down while
        // the user swipes between them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                switch (currentPosition) {
                    case 0:
                        if (mFragmentPair.get(0).first.equals("play_opus")) {
                            ((VideoplayFragment) mFragmentPair.get(0).second).play();
                        }
                        break;
                    case 1:
                        if (mFragmentPair.get(0).first.equals("play_opus")) {
                            ((VideoplayFragment) mFragmentPair.get(0).second).onPause();
                        }
                        if (mFragmentPair.get(1).first.equals("play_personal")) {
                            ((HomeMineFragment) mFragmentPair.get(1).second).refreshData();
                            ((HomeMineFragment) mFragmentPair.get(1).second).goneButtomView(View.GONE);
                        }
                        break;
                    case 2:
                        if (mFragmentPair.get(1).first.equals("play_opus")) {
                            ((VideoplayFragment) mFragmentPair.get(1).second).onPause();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only when the video page is the one showing.
        if (currentPosition == 0 && mFragmentPair.get(currentPosition).first.equals("play_opus")) {
            ((VideoplayFragment) mFragmentPair.get(currentPosition).second).onPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentPosition == 1 && mFragmentPair.get(currentPosition).first.equals("play_opus")) {
            ((VideoplayFragment) mFragmentPair.get(currentPosition).second).onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // On the personal page, back returns to the video page and consumes the key. On page 0
            // this case has no break, so it falls into default and the activity handles back as
            // usual.
            case KeyEvent.KEYCODE_BACK: {
                if (currentPosition == 1) {
                    viewpager.setCurrentItem(0);
                    return true;
                }
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isHeld check covers the case where acquire failed in bright(), so an unheld lock is
        // never released.
        if (wl != null && wl.isHeld()) {
            wl.release();
        }
        // Paired with the addActivity call in onCreate.
        ActivityManagers.getInstance().finishActivity(this);
    }

    /**
     * Lets the personal page send the user back to the video page, the same move as the back key
     * on page 1.
     */
    HomeMineFragment.BackLisenter backLisenter = new HomeMineFragment.BackLisenter() {
        @Override
        public void back() {
            viewpager.setCurrentItem(0);
        }
    };

    /**
     * Serves pages straight from the shared pair list, so list order is page order and each key
     * doubles as the page title.
     */
    public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        private List<Pair<String, Fragment>> mFragmentPair;

        public MyFragmentStatePagerAdapter(FragmentManager fm,
                                           List<Pair<String, Fragment>> tab) {
            super(fm);
            this.mFragmentPair = tab;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentPair.get(position).second;
        }

        /**
         * Returning POSITION_NONE makes the pager drop and re-add every page whenever
         * notifyDataSetChanged is called, instead of keeping pages by position.
         */
        @Override
        public int getItemPosition(Object object) {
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
}
