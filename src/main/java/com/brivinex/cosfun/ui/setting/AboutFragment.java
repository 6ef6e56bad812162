/*
 * Shows the About settings screen. initView makes this fragment the click listener for three rows
 * and fills the version label from AppUtils, and onClick sends each row to one action. The actions
 * open this app's market details page, open the dialer with a fixed tel: URI, or copy part of the
 * email row's text to the clipboard and show a toast. Every lookup goes through rootView, so the
 * base class must have set it before initView runs.
 */
package com.brivinex.cosfun.ui.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;
import com.brivinex.cosfun.utils.AppUtils;

public class AboutFragment extends BaseFragment implements View.OnClickListener {
    private TextView version;

    @Override
    protected void initView() {
        /* 跳转应用市场评论*/
        rootView.findViewById(R.id.comment).setOnClickListener(this);
        /* 拨打电话*/
        rootView.findViewById(R.id.phone_num).setOnClickListener(this);
        /* 复制邮箱地址*/
        rootView.findViewById(R.id.emial).setOnClickListener(this);
        version = (TextView) rootView.findViewById(R.id.version);
        version.setText("version " + AppUtils.getVersionName());
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_about_layout;
    }


    @Override
    public void onClick(View v) {
        // Each case matches a row registered in initView; a click from any other view falls
        // through the switch and does nothing.
        switch (v.getId()) {
            case R.id.comment:
                toAppStore();
                break;
            case R.id.phone_num:
                diallPhone("");
                break;
            case R.id.emial:
                onClickCopy();
                break;
        }
    }

    /**
     * (跳转应用市场评论应用)
     */
    private void toAppStore() {
        try {
            // The market: URI is built from this app's own package name. With no app to handle it,
            // startActivity throws ActivityNotFoundException, and the catch turns that into a
            // toast.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * (打开拨号界面拨打客服电话)
     */
    public void diallPhone(String phoneNum) {
        // ACTION_DIAL only fills in the dialer and does not place the call. startActivity has no
        // catch here, so on a device without a dialer it throws.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:010-12345678");
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * (复制邮箱)
     */
    public void onClickCopy() {
        //得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        TextView textView= (TextView) rootView.findViewById(R.id.emial);
        // Drops the first five characters of the row text and copies the rest, e.g. "12345abc"
        // copies "abc". Text shorter than five characters makes substring throw.
        cm.setText(textView.getText().toString().substring(5));
        Toast.makeText(getActivity(), "邮箱名已复制", Toast.LENGTH_LONG).show();
    }

}
