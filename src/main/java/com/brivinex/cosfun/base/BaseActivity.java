/*
 * Fixes the order in which every screen is built. The subclass reads its Intent first, then the
 * window flags chosen by isFound and isFullScreen are applied. After that the layout is set,
 * ButterKnife binds the views and initView runs. onDestroy releases the bindings.
 */
package com.brivinex.cosfun.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.brivinex.cosfun.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类: 先取 Intent 数据, 再设置布局并绑定控件, 最后初始化界面
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** 透明状态栏, 内容延伸到状态栏下 */
    protected boolean isFound;
    /** 全屏 */
    protected boolean isFullScreen;
    /**
     * ButterKnife binding handle, kept only so the bound views can be released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the flags are checked, so a subclass may set isFound or isFullScreen from
        // the Intent in getIntentData.
        getIntentData(getIntent());
        if (isFound) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        // Views are bound only after setContentView, so the ids exist in the inflated layout by
        // the time initView uses them.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    /** 保持屏幕常亮 */
    protected void bright() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showHintDialog(String msg) {
        // A null listener on the 确定 button means a tap just closes the dialog.
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("确定", null).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void getIntentData(Intent intent);
}
