/*
 * A fragment whose only work in initView is to launch CostarActivity from the host activity; it
 * animates its own entry with activity_down and its exit with activity_up.
 */
package com.brivinex.cosfun.ui.costar;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;

public class CostarFragment extends BaseFragment {


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return enter ? AnimationUtils.loadAnimation(getActivity(), R.anim.activity_down) : AnimationUtils.loadAnimation(getActivity(), R.anim.activity_up);
    }

    @Override
    protected void initView() {
        getActivity().startActivity(new Intent(getContext(),CostarActivity.class));
    }

    /**
     * No arguments are read from the bundle.
     */
    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_costar;
    }


}
