/*
 * Supplies only its layout to BaseFragment; it reads no arguments and sets up no views.
 */
package com.brivinex.cosfun.ui.mine;

import android.os.Bundle;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;

public class VideoListFragment extends BaseFragment {

    @Override
    protected void getBundle(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_videolist_mian_layout;
    }

    @Override
    protected void initView() {
    }
}
