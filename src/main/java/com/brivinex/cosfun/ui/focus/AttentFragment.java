/*
 * Shows an attention list screen. initView finds a back image and a ListView in the layout from
 * getLayoutId, fills the list with an AttentionAdapter and makes the back image finish the host
 * activity. Arguments in the bundle are ignored.
 */
package com.brivinex.cosfun.ui.focus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;
import com.brivinex.cosfun.ui.focus.adapter.AttentionAdapter;

public class AttentFragment extends BaseFragment{

    ImageView back_img;
    ListView listView;
    AttentionAdapter attentionAdapter = null;
    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // Views are looked up in rootView, so initView relies on the layout already being inflated
        // into it.
        back_img = (ImageView) rootView.findViewById(R.id.attention_back);
        listView = (ListView) rootView.findViewById(R.id.attention_list);
        attentionAdapter = new AttentionAdapter(getContext(), getActivity(),null);
        listView.setAdapter(attentionAdapter);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().finish();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_main;
    }
}
