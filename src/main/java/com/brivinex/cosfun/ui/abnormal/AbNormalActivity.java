/*
 * Screen whose look is chosen by the "messagetype" intent extra. "PARAS" keeps the title bar, with
 * an empty title and a back icon that closes the screen. "VIDEO" hides the title bar and shows the
 * message_video string instead.
 */
package com.brivinex.cosfun.ui.abnormal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterActivity;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.widget.TitleView;

public class AbNormalActivity extends BasePresenterActivity implements TitleView.OnTitleClickListener {

    @BindView(R.id.tv_ab_title_view)
    TitleView mTvAbTitleView;
    @BindView(R.id.message_tv)
    TextView mMessageTv;
    private String mNickName;
    private String messageType;
    @Override
    protected void initData() {
        // Calling equals on the literal means a missing extra (null) matches neither branch and
        // leaves the layout as inflated. This relies on getIntentData having set messageType
        // first.
        if ("PARAS".equals(messageType)) {
            mTvAbTitleView.setTitle("");
            mTvAbTitleView.setIvLeft(R.drawable.back_big_icon);
            mTvAbTitleView.setOnTitleClickListener(this);
        } else if ("VIDEO".equals(messageType)) {
            mMessageTv.setText(getResources().getString(R.string.message_video));
            mTvAbTitleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the screen only reads its intent.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ab_normal;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mNickName = intent.getStringExtra("abnormal");
         messageType = intent.getStringExtra("messagetype");

    }

    @Override
    public void onLeft() {
        finish();
    }

    @Override
    public void onRight() {

    }

    @Override
    public void onRight2() {

    }
}
