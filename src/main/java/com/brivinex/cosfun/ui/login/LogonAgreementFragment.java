/*
 * Shows the user agreement or the privacy policy from bundled HTML assets in a WebView, chosen by
 * the agementType argument. newInstance stores the type in the arguments and getBundle reads it
 * back. initView then sets the title and asset URL and calls init, which configures the WebView
 * and loads the page. initView relies on getBundle having run first; otherwise agementType stays 0
 * and the privacy page is shown.
 */
package com.brivinex.cosfun.ui.login;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;
import com.brivinex.cosfun.widget.TitleView;

public class LogonAgreementFragment extends BaseFragment{
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title_view)
    TitleView titleView;
    private int agementType;
    private String url;

    public static LogonAgreementFragment newInstance(int agementType) {
        LogonAgreementFragment fragment = new LogonAgreementFragment();
        Bundle bundle = new Bundle();
        // The key must match the one getBundle reads.
        bundle.putInt("agementType", agementType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Only 1 selects the user agreement; 0, 2 or any other value falls through to the privacy
        // page.
        if (agementType == 1) {
            titleView.setTitle("用户协议");
            url = "file:///android_asset/useragement.html";
        } else {
            titleView.setTitle("隐私政策");
            url = "file:///android_asset/intimate.html";
        }
        titleView.setIvLeft(R.drawable.back_big_icon);
        titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeft() {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void onRight() {

            }

            @Override
            public void onRight2() {

            }
        });
        init();
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // getInt returns 0 when the key is absent, which leads to the privacy page.
        agementType = bundle.getInt("agementType");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agreement_logon;
    }
    private void init(){
        webView.setWebChromeClient(new WebChromeClient(){
                //获取网站标题
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }
            }
        );

        WebSettings webSettings = webView.getSettings();
        if (webSettings!=null){
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
            //支持缓存
            webSettings.setDatabaseEnabled(true);
            webSettings.setAppCacheEnabled(true);
            //允许访问文件
            webSettings.setAllowFileAccess(true);
            //保存表单数据
            webSettings.setSavePassword(true);
            //开启dom缓存
            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("gb2312");
        }

        // The URL comes from initView, so init must not be called before initView has set it.
        webView.loadUrl(url);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }
}
