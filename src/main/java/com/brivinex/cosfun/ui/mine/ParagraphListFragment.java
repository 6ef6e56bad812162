/*
 * Fragment that inflates its paragraph-list layout; its view setup and argument handling do
 * nothing.
 */
package com.brivinex.cosfun.ui.mine;

import android.os.Bundle;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;

public class ParagraphListFragment extends BaseFragment {

    @Override
    protected void initView() {

    }

    @Override
    protected void getBundle(Bundle bd) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paragraphlist_mian_layout;
    }

}
