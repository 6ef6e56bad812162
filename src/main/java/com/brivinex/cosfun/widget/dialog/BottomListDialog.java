/*
 * Builds a bottom-anchored, full-width dialog holding a vertical list of strings and a separate
 * bottom area, and forwards taps on either to one listener. setList fills the adapter and keeps
 * the caller's list, which is handed back with each item tap so the position can be looked up in
 * it. Tapping a row or the bottom area closes the dialog only after the listener ran; with no
 * listener set, taps do nothing.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;

import java.util.List;

/**
 * 底部列表弹窗
 */
public class BottomListDialog {
    private Context context;
    private Dialog dialog;
    private RecyclerView mLv;
    private TextView tvBottom;
    private RelativeLayout mRlBottom;
    private OnClickBottomListListener onClickBottomListListener;
    /**
     * The list last passed to setList; null until then, and passed as is to onClickItem.
     */
    private List<String> listContent;
    private ListAdapter listAdapter;

    public BottomListDialog(Context context){
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context,R.style.dialog);
        dialog.setContentView(R.layout.dialog_list_bottom);

        tvBottom = dialog.findViewById(R.id.tv_bottom);
        mRlBottom = dialog.findViewById(R.id.rl_bottom);
        mLv = dialog.findViewById(R.id.lv_list_view);
        mLv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        listAdapter = new ListAdapter();
        mLv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // dismiss sits inside the check, so without a listener the dialog stays open on
                // tap.
                if (onClickBottomListListener != null){
                    onClickBottomListListener.onClickItem(adapter, view, position, listContent);
                    dialog.dismiss();
                }
            }
        });

        mRlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListListener != null){
                    onClickBottomListListener.onClickBottom();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Gravity, full-width layout and animation are applied on each call before showing.
     */
    public void show() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);      //此处可以设置dialog显示的位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //设置dialog宽高
        window.setWindowAnimations(R.style.dialogWindowAnim);
        dialog.show();
    }

    public void dissMiss(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void setOnClickBottomListListener(OnClickBottomListListener onClickBottomListListener) {
        this.onClickBottomListListener = onClickBottomListListener;
    }

    public void setList(List<String> list){
        this.listContent = list;
        // Clears the adapter's current rows first so repeated setList calls replace rather than
        // append, e.g. two calls with three items each leave three rows.
        listAdapter.getData().clear();
        listAdapter.addData(listContent);
        listAdapter.notifyDataSetChanged();
    }

    public interface OnClickBottomListListener{
        /**
         * position indexes listContent, since the adapter rows are copied from it in the same
         * order.
         */
        void onClickItem(BaseQuickAdapter adapter, View view, int position, List<String> listContent);
        void onClickBottom();
    }

    /**
     * One row per string, inflated from item_list_bottom with the text placed in tv_item.
     */
    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_list_bottom);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView textView = helper.getView(R.id.tv_item);
            textView.setText(item);
        }
    }



}
