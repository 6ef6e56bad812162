/*
 * Base for the full-screen video screens. It registers each screen with ActivityManagers, turns on
 * full screen and keep-screen-on, and only then lets BaseActivity build the layout. onDestroy
 * passes the screen to ActivityManagers.finishActivity.
 */
package com.brivinex.cosfun.base;

import android.os.Bundle;

import com.brivinex.cosfun.helper.ActivityManagers;

/**
 * 拍摄和剪辑界面的基类: 全屏常亮, 登记到 ActivityManagers 以便整个拍摄流程一起关闭
 */
public abstract class BaseVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManagers.getInstance().addActivity(this);
        // Set before super.onCreate because BaseActivity reads isFullScreen there.
        isFullScreen = true;
        bright();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagers.getInstance().finishActivity(this);
    }
}
