/*
 * Fetches label scores for a user through PersonLabelPresenter and shows them two ways. Five
 * progress bars show whole-number scores, and a radar chart shows the decimal scores. The user id
 * comes from the "userId" argument, or from the logged-in profile when none was set. Loading
 * callbacks map to the base fragment's loading dialog; the other view callbacks do nothing.
 */
package com.brivinex.cosfun.ui.mine;

import android.os.Bundle;
import android.widget.ProgressBar;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;
import com.brivinex.cosfun.bean.LabelBean;
import com.brivinex.cosfun.ui.cosfun.contract.PersonLabelContract;
import com.brivinex.cosfun.ui.cosfun.presenter.PersonLabelPresenter;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.widget.RadarView;

public class LableDetailFragment extends BaseFragment implements PersonLabelContract.IPersonLabelrView {

    private ProgressBar progressBar1,progressBar2,progressBar3,progressBar4,progressBar5;
    private final float MAX = 3;//最大数
    private PersonLabelPresenter personLabelPresenter;
    private RadarView radarView;
    private long userId;
    @Override
    protected void initView() {
        progressBar1 = rootView.findViewById(R.id.progres1);
        progressBar2 = rootView.findViewById(R.id.progres2);
        progressBar3 = rootView.findViewById(R.id.progres3);
        progressBar4 = rootView.findViewById(R.id.progres4);
        progressBar5 = rootView.findViewById(R.id.progres5);
        radarView = rootView.findViewById(R.id.lable_radarview);
        personLabelPresenter = new PersonLabelPresenter(this);
        // A zero id, meaning no nonzero "userId" argument was read, falls back to the logged-in
        // profile.
        if (userId==0){
            userId = LogonUtils.getProFildId();
        }
        personLabelPresenter.getLabel(userId);


    }

    @Override
    protected void getBundle(Bundle bd) {
        if(bd.containsKey("userId")){
            // The id is read as a long under the key "userId".
            userId = bd.getLong("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lable_layout;
    }

    @Override
    public void getLabel(LabelBean labelBean) {
        if (labelBean!=null){
            // 设置progressBar
            progressBar1.setProgress((int) labelBean.actorTag);
            progressBar2.setProgress((int) labelBean.audienceTag);
            progressBar3.setProgress((int) labelBean.commentTag);
            progressBar4.setProgress((int) labelBean.directorTag);
            progressBar5.setProgress((int) labelBean.screenwriterTag);

            // 设置雷达图
            float[] data = new float[]{
                    labelBean.commentTagDecimal,
                    labelBean.audienceTagDecimal,
                    labelBean.actorTagDecimal,
                    labelBean.screenwriterTagDecimal,
                    labelBean.directorTagDecimal
            };
            radarView.setData(data);
        }


    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored; only the base class's loading dialog is shown.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void collect(boolean isCollectin, String msg) {

    }
}
