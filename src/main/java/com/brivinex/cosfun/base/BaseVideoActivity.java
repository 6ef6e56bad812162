package com.brivinex.cosfun.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.brivinex.cosfun.helper.ActivityManagers;
import com.brivinex.cosfun.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 拍摄和剪辑界面的基类: 全屏常亮, 登记到 ActivityManagers 以便整个拍摄流程一起关闭
 */
public abstract class BaseVideoActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagers.getInstance().addActivity(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getIntentData(getIntent());
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagers.getInstance().finishActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showHintDialog(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("确定", null).show();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void getIntentData(Intent intent);
}
