/*
 * Bottom-sheet menu of share targets and post actions; it reports each tap to one
 * OnShareItemClickLisenter and then closes itself. The five platform rows call share with a
 * SHARE_MEDIA value. The other action rows call other with a fixed code from 1 to 5, and cancel
 * only closes the sheet. The type string, set by the caller before the view is built, decides
 * whether the save and delete rows appear. onStart sizes the sheet and opens it fully expanded.
 */
package com.brivinex.cosfun.ui.cosfun;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brivinex.cosfun.MainActivity;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.widget.dialog.BaseBottomSheetFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareFragment extends BaseBottomSheetFragment implements View.OnClickListener {

    private static final String ARG_ITEM_COUNT = "item_count";
    /**
     * Optional. Every click handler checks it for null, so a sheet shown without a listener still
     * closes on tap but reports nothing.
     */
    OnShareItemClickLisenter onShareItemClickLisenter = null;
    /**
     * Read once in onViewCreated, so setType or setTag must be called before the sheet's view is
     * created for it to take effect.
     */
    private String type = null;

    /**
     * Builds the sheet with an arguments bundle. The listener and type are not part of that bundle
     * and must be set on the returned instance.
     */
    public static ShareFragment newInstance() {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, 20);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_dialog, container, false);
        return view;
    }

    public void setLisenter(OnShareItemClickLisenter onShareItemClickLisenter) {
        this.onShareItemClickLisenter = onShareItemClickLisenter;
    }


    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LinearLayout weixin_tv = (LinearLayout) view.findViewById(R.id.share_weixin);
        weixin_tv.setOnClickListener(this);
        LinearLayout pyq_tv = (LinearLayout) view.findViewById(R.id.share_pengyouquan);
        pyq_tv.setOnClickListener(this);
        LinearLayout qq_tv = (LinearLayout) view.findViewById(R.id.share_qq);
        qq_tv.setOnClickListener(this);
        LinearLayout kj_tv = (LinearLayout) view.findViewById(R.id.share_kongjian);
        kj_tv.setOnClickListener(this);
        LinearLayout weibo_tv = (LinearLayout) view.findViewById(R.id.share_weibo);
        weibo_tv.setOnClickListener(this);
        LinearLayout fuzhi_tv = (LinearLayout) view.findViewById(R.id.share_fuzhi);
        fuzhi_tv.setOnClickListener(this);
        LinearLayout del_tv = (LinearLayout) view.findViewById(R.id.share_del);
        del_tv.setOnClickListener(this);
        LinearLayout mSaveShare = (LinearLayout) view.findViewById(R.id.share_baocun);
        LinearLayout del = (LinearLayout) view.findViewById(R.id.share_del);
        mSaveShare.setOnClickListener(this);
        LinearLayout nolike_tv = (LinearLayout) view.findViewById(R.id.share_buganxingqu);
        nolike_tv.setOnClickListener(this);
        LinearLayout jubao_tv = (LinearLayout) view.findViewById(R.id.share_jubao);
        jubao_tv.setOnClickListener(this);
        view.findViewById(R.id.share_cancel).setOnClickListener(this);


        // "play" hides the save row with GONE, which also removes its space from the layout.
        if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "play")) {
            mSaveShare.setVisibility(View.GONE);
        }
        //删除按钮展示
        if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "del")) {
            del.setVisibility(View.VISIBLE);
        } else {
            // Any type other than "del", null included, hides the delete row with INVISIBLE; the
            // row keeps its space, so the other rows do not shift.
            del.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Half the screen height in whole pixels. Dividing by 10 first drops the remainder, so a
        // height of 1925 gives 192 * 5 = 960. topOffset is inherited from BaseBottomSheetFragment.
        topOffset = AppUtils.getScreenWidthAndHeight(getActivity())[1] / 10 * 5;
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // This line changes the host activity's window as well, not just the dialog's.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the container in which the support BottomSheetDialog places the
        // content. Its height comes from the inherited getHeight, and forcing STATE_EXPANDED shows
        // the full sheet instead of the peek height.
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getHeight();
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override

    public void onClick(View v) {
        // Each row reports its action and then dismisses. Platform rows pass 0 as the second
        // argument of share. other receives 1 for copy, 2 for save, 3 for not interested, 4 for
        // report and 5 for delete.
        switch (v.getId()) {
            case R.id.share_weixin:
                if (onShareItemClickLisenter != null) {
                    onShareItemClickLisenter.share(SHARE_MEDIA.WEIXIN, 0);
                }
                dismiss();
                break;
            case R.id.share_pengyouquan:
                if (onShareItemClickLisenter != null) {
                    onShareItemClickLisenter.share(SHARE_MEDIA.WEIXIN_CIRCLE, 0);
                }
                this.dismiss();
                break;
            case R.id.share_qq:
                if (onShareItemClickLisenter != null) {
                    onShareItemClickLisenter.share(SHARE_MEDIA.QQ, 0);
                }
                this.dismiss();
                break;
            case R.id.share_kongjian:
                if (onShareItemClickLisenter != null) {
                    onShareItemClickLisenter.share(SHARE_MEDIA.QZONE, 0);
                }
                this.dismiss();
                break;
            case R.id.share_weibo:
                if (onShareItemClickLisenter != null) {
                    onShareItemClickLisenter.share(SHARE_MEDIA.SINA, 0);
                }
                this.dismiss();
                break;
            case R.id.share_fuzhi:
                if (onShareItemClickLisenter != null) {
                    onShareItemClickLisenter.other(1);
                }
                this.dismiss();
                break;
            case R.id.share_baocun:
                if (onShareItemClickLisenter != null) {
                    onShareItemClickLisenter.other(2);
                }
                dismiss();
                break;
            case R.id.share_buganxingqu:
                if (onShareItemClickLisenter != null) {
                    onShareItemClickLisenter.other(3);
                }
                dismiss();
                break;
            case R.id.share_jubao:
                // Report reaches the listener only when LogonUtils.chckLogon returns true; the
                // sheet is dismissed either way.
                if (onShareItemClickLisenter != null && LogonUtils.chckLogon(getActivity(), false, MainActivity.TAB_HOME)) {
                    onShareItemClickLisenter.other(4);
                }
                dismiss();
                break;
            case R.id.share_del:
                if (onShareItemClickLisenter != null) {
                    onShareItemClickLisenter.other(5);
                }
                this.dismiss();
                break;
            case R.id.share_cancel:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Same effect as setType; either one selects which optional rows onViewCreated shows.
     */
    public void setTag(String type) {
        this.type = type;
    }

    /**
     * Callback for the sheet's actions: share for the social platforms, and other for the in-app
     * actions, keyed by the codes set in onClick.
     */
    public interface OnShareItemClickLisenter {
        void share(SHARE_MEDIA media, int type);

        void other(int type);
    }
}
