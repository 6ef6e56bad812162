/*
 * Opens a screen that hosts one fragment chosen at runtime. showFragment packs the fragment class
 * name and its argument bundle into the intent, getIntentData reads them back into fields, and
 * initView builds that fragment from them and puts it in the content container, so initView needs
 * getIntentData to have run first. Activity results and permission results with a plain request
 * code are passed on to the hosted fragment.
 */
package com.brivinex.cosfun.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseActivity;

/**
 * 承载单个 Fragment 的页面
 */
public class TerminalActivity extends BaseActivity {

    private static final String FRAGMENT_CLASS = "fragment_class";
    private static final String FRAGMENT_ARGS = "fragment_args";

    private String fragmentClass;
    private Bundle args;

    /**
     * The caller names the fragment by class; only its name travels in the intent, and the bundle
     * may be null.
     */
    public static void showFragment(Context context, Class<? extends Fragment> fragment, Bundle bundle) {
        Intent intent = new Intent(context, TerminalActivity.class);
        intent.putExtra(FRAGMENT_CLASS, fragment.getName());
        intent.putExtra(FRAGMENT_ARGS, bundle);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void getIntentData(Intent intent) {
        fragmentClass = intent.getStringExtra(FRAGMENT_CLASS);
        args = intent.getBundleExtra(FRAGMENT_ARGS);
    }

    @Override
    protected void initView() {
        // After a recreation the fragment manager has already restored the earlier fragment into
        // the container, so a new one is built only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContent) == null) {
            Fragment fragment = Fragment.instantiate(this, fragmentClass, args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContent, fragment).commit();
        }
    }

    /** 页面以 Activity 发起的请求 (相册, 相机, 权限) 把结果交给承载的 Fragment */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        // Codes with any upper 16 bits set belong to requests a fragment started itself and are
        // handled through super. A plain code such as 100 masks to 0 and is forwarded, while
        // 0x00010064 masks to 0x00010000 and is skipped.
        if (fragment != null && (requestCode & 0xffff0000) == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        // The same request-code rule applies to permission results.
        if (fragment != null && (requestCode & 0xffff0000) == 0) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
