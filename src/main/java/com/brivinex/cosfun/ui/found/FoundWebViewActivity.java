/*
 * Shows a web page in a WebView for one activity id passed in the launching Intent, with a
 * progress bar tracking the load. getIntentData stores the URL prefix and the id. initView then
 * sets up the WebView, attaches the progress and navigation clients, exposes an
 * ActivityJavascriptInterface to page scripts, and loads the prefix with the id appended. initView
 * reads url and mId, so it depends on getIntentData having run first.
 */
package com.brivinex.cosfun.ui.found;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseActivity;
import com.brivinex.cosfun.callback.ActivityJavascriptInterface;
import com.brivinex.cosfun.helper.ActivityManagers;
import com.brivinex.cosfun.utils.StringUtils;

public class FoundWebViewActivity extends BaseActivity {

    @BindView(R.id.found_activity_wv)
    WebView mFoundActivityWv;
    @BindView(R.id.myProgressBars)
    ProgressBar mProgressBar;
    long mId;
    String url;

    @Override
    protected void initView() {
        // Registers this screen through ActivityManagers.addFoundActivity before the WebView is
        // configured.
        ActivityManagers.getInstance().addFoundActivity(this);
        StringUtils.setWebSettings(mFoundActivityWv, this);
        mFoundActivityWv.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(mProgressBar != null) {
                    // At 100 the load is complete and the bar is hidden. Any lower value shows the
                    // bar and sets it to that percentage, so a new load makes it reappear.
                    if(newProgress == 100){
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            }
        });
        mFoundActivityWv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Page scripts reach the ActivityJavascriptInterface methods through the global name
        // "cosfun".
        mFoundActivityWv.addJavascriptInterface(new ActivityJavascriptInterface(this), "cosfun");
        // The id is appended as decimal text, so a url ending in "?id=" with id 42 loads the same
        // address ending in "?id=42".
        mFoundActivityWv.loadUrl(url + mId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_web_view;
    }

    @Override
    protected void getIntentData(Intent intent) {
        isFound = true;
        // Falls back to 0 when the Intent carries no activityId extra.
        mId = intent.getLongExtra("activityId", 0);
        url = intent.getStringExtra("url");
    }
}
