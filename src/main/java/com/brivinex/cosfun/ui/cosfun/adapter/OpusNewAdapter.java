/*
 * Binds OpusBean items to rows inflated from opus_item_view through BaseQuickAdapter; convert
 * leaves each row's views unchanged.
 */
package com.brivinex.cosfun.ui.cosfun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.OpusBean;

public class OpusNewAdapter extends BaseQuickAdapter<OpusBean, BaseViewHolder> {
    public OpusNewAdapter() {
        // This single layout id serves every row.
        super(R.layout.opus_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpusBean item) {

    }

}
