package com.brivinex.cosfun.ui.message.addplay;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.DBPlayBean;
import com.brivinex.cosfun.utils.DBUtils;
import com.brivinex.cosfun.utils.KeyBoardUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;
import com.brivinex.cosfun.widget.dialog.ContentDialog;

public class WritingPlayFragment extends BasePresenterFragment<WritingPresenter, WritingPlayContract.IWritingView> implements WritingPlayContract.IWritingView , TextWatcher{
    @BindView(R.id.tv_writing_title)
    TitleView tvWritingTitle;
    @BindView(R.id.ll_drafts)
    LinearLayout llDrafts;
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.et_comment_play)
    EditText mEtComment;
    private DBPlayBean dbBean;

    public static WritingPlayFragment newInstance(DBPlayBean dbBean) {
        WritingPlayFragment fragment = new WritingPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dbBean", dbBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle arguments) {
        super.getBundle(arguments);
        dbBean = (DBPlayBean) arguments.getSerializable("dbBean");
    }

    @Override
    protected void initData(View contentView) {
        mEtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.searchPoint(mEtComment);
            }
        });
        if (dbBean != null) {
            mEtComment.setText(dbBean.getPath());
            mEtComment.setSelection(mEtComment.getText().toString().length());
        }

        tvWritingTitle.setTitle("做饭");
        tvWritingTitle.setIvLeft(R.drawable.close_icon);
        tvWritingTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeft() {
                if (TextUtils.isEmpty(mEtComment.getText().toString().trim())) {
                    getActivity().finish();
                } else {
                    new ContentDialog(getContext())
                        .setContent("确定要放弃发便当吗?")
                        .setAffirmContent("确定")
                        .setAffirmContentColor(R.color.red_bag_color)
                        .setCancelContent("取消")
                        .setOnTwoClickListener(new ContentDialog.OnTwoClickListener() {

                            @Override
                            public void onAffirm() {
                                getActivity().finish();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                }
            }

            @Override
            public void onRight() {

            }

            @Override
            public void onRight2() {

            }
        });
        mEtComment.addTextChangedListener(this);
    }

    @Override
    protected WritingPresenter createPresenter() {
        return new WritingPresenter();
    }

    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_writing_play;
    }

    @Override
    protected void refresh() {
    }


    @OnClick({R.id.ll_drafts, R.id.ll_publish})
    public void onViewClicked(View view) {
        String content = mEtComment.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("内容不能为空!");
        } else {
            switch (view.getId()) {
                case R.id.ll_drafts:
                    //保存草稿
                    // A reopened draft arrives as a copy, so its stored row is replaced by the new one.
                    if (dbBean != null) {
                        DBUtils.deletePlayDB(dbBean.getPath());
                    }
                    DBPlayBean bean = new DBPlayBean();
                    bean.setName("play");
                    bean.setTime(System.currentTimeMillis());
                    bean.setPath(content);
                    if (bean.save()) {
                        showToast("保存成功!");
                        getActivity().finish();
                    } else {
                        showToast("保存失败!");
                    }
                    break;
                case R.id.ll_publish:
                    mPresenter.pulishPlay(content);
                    break;
            }
        }
    }

    @Override
    public void showResult(String status) {
        if (TextUtils.equals(status, "1")) {
            showToast("发布成功!");
            getActivity().finish();
        } else {
            showToast("发布失败!");
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mEtComment.length() == 500) {
            Toast.makeText(getActivity(),getResources().getString(R.string.limit_msg), Toast.LENGTH_LONG).show();
        }
    }
}
