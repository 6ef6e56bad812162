/*
 * Builds and drives a bottom-sheet dialog with three tabs: a row of built-in video filters, six
 * one-tap preset levels, and a list of nine face parameters tuned with one shared seek bar.
 * Filters go to the recorder when one was passed in, otherwise to the editor. Every face change is
 * written to nine float fields and then pushed to the OnFaceUnityControlListener, so the fields
 * always hold the values last sent. The chosen filter, preset level and clicked parameter are
 * saved through AppUtils and read back to restore highlights when a tab is rebuilt. Set the
 * listener before the user touches any control, because each push is skipped while it is null.
 */
package com.brivinex.cosfun.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.beautycontrolview.OnFaceUnityControlListener;
import com.faceunity.beautycontrolview.seekbar.DiscreteSeekBar;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.widget.dialog.ContentDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the click handler for every tab, preset button, back arrow and reset row, so one switch
 * on the view id in onClick routes them all.
 */
public class BeautifyDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private LinearLayout mLlLvJin;
    private LinearLayout mLlMeiHua;
    private LinearLayout mLlZiDingMeiHua;
    private HorizontalScrollView mHsLj;
    private TextView mTvLvJin;
    private TextView mTvLvJinLine;
    private TextView mTvMeiHua;
    private TextView mTvMeiHuaLine;
    private TextView mTvZiDingMeiHua;
    private TextView mTvZiDingMeiHuaLine;
    /**
     * Tab layout mode from the caller; 2 hides the second and third tabs so only the filter row
     * can be reached.
     */
    private int type = 1;
    /**
     * Index of the open tab: 0 for filters, 1 for presets, 2 for single parameters; onClick checks
     * it to skip rebuilding an open tab and to choose what the reset row does.
     */
    private int position = -1;

    private RecyclerView rvRv;
    private RecyclerView rvMh;
    private TextView mTvDefaultUp;
    private TextView mTvDefaultDown;
    private LinearLayout mllMeiHua;
    private OnFaceUnityControlListener mOnFaceUnityControlListener;
    private PLBuiltinFilter[] builtinFilterList;
    private FilterListAdapter filterListAdapter;
    /**
     * Adapter index of the highlighted filter, or -1 when none; used to clear the old highlight
     * when another filter is chosen or the reset row is tapped.
     */
    private int currentFPosition = -1;
    /**
     * Adapter index of the highlighted face parameter, or -1 when none; same role as
     * currentFPosition for the parameter list.
     */
    private int currentBPosition = -1;
    private TextView mTvZone;
    private TextView mTvOne;
    private TextView mTvTwo;
    private TextView mTvThree;
    private TextView mTvFour;
    private TextView mTvFive;
    private BeautyListAdapter beautyListAdapter;
    private DiscreteSeekBar mBeautySeekBar;
    private FrameLayout mBeautySeekBarLayout;
    private PLShortVideoEditor mShortVideoEditor;
    private PLShortVideoRecorder mShortVideoRecorder;

    /**
     * Current face values, each a fraction the seek bar maps to and from; these starting values
     * match the -1 case in setLevel, so a reset gives the same state as a fresh dialog.
     */
    private float mFaceBeautyBlurLevel = 0.6f;
    private float mFaceBeautyColorLevel = 0.5f;
    private float mBrightEyesLevel = 0.3f;
    private float mFaceBeautyEnlargeEye = 0.3f;
    private float mFaceBeautyCheekThin = 0.5f;
    private float mChinLevel = 0.42f;
    private float mForeheadLevel = 0.40f;
    private float mThinNoseLevel = 0.40f;
    private float mMouthShape = 0.43f;
    private LinearLayout mllMeihua;
    /**
     * The three lists below run in parallel and are indexed 0 to 8 in the same order as
     * beautyType, the seek-bar branches and the item-click branches; reordering one breaks the
     * others.
     */
    private final List<Integer> beautyList;
    private final List<String> nameList;
    private final List<Integer> pressBeautyList;
    /**
     * Index of the parameter the seek bar currently edits, set when a parameter item is clicked; 0
     * until then, so the bar starts out tied to the first parameter.
     */
    private int beautyType = 0;
    private static Handler handler = new Handler();
    private String mSelectedFilter;
    /**
     * Saved filter index read in initAdapter; FilterListAdapter.convert draws a border on the item
     * at this index when it binds.
     */
    private int beautyFilter = -1;
    /**
     * Holds only the value from the latest drag, because it is cleared before each add, and is
     * handed to AppUtils.setSelfBeautyLevel.
     */
    private ArrayList<Float> selfBeautyList = new ArrayList<>();
    private boolean isShowSelfBeauty = false;
    /**
     * Preset level picked in this dialog, or -1; tapping the same preset button again compares
     * against it to toggle back to the defaults.
     */
    private int CurrentBeautyLevel = -1;

    /**
     * Pass a null recorder to route filter calls to the editor; one of the two must not be null,
     * since initAdapter calls getBuiltinFilterList on whichever is chosen.
     */
    public BeautifyDialog(Context context, PLShortVideoRecorder mPlshortVideoRecorder, PLShortVideoEditor mShortVideoEditor, int type) {
        this.mShortVideoRecorder = mPlshortVideoRecorder;
        this.mShortVideoEditor = mShortVideoEditor;
        this.context = context;
        this.type = type;
        // Fills the unpressed icons, labels and pressed icons before initView so the parameter
        // adapter can index all three lists by position.
        beautyList = new ArrayList<>();
        beautyList.add(R.drawable.skin_icon_nopress);
        beautyList.add(R.drawable.whitening_icon_nopress);
        beautyList.add(R.drawable.bright_eyes_icon_nopress);
        beautyList.add(R.drawable.big_eyes_icon_nopress);
        beautyList.add(R.drawable.face_lifting_icon_nopress);
        beautyList.add(R.drawable.chin_icon_nopress);
        beautyList.add(R.drawable.forehead_icon_nopress);
        beautyList.add(R.drawable.nose_nopress);
        beautyList.add(R.drawable.mouth_icon_nopress);
        nameList = new ArrayList<>();
        nameList.add("磨皮");
        nameList.add("美白");
        nameList.add("亮眼");
        nameList.add("大眼");
        nameList.add("瘦脸");
        nameList.add("下巴");
        nameList.add("额头");
        nameList.add("瘦鼻");
        nameList.add("嘴型");
        pressBeautyList = new ArrayList<>();
        pressBeautyList.add(R.drawable.skin_icon);
        pressBeautyList.add(R.drawable.whitening_icon);
        pressBeautyList.add(R.drawable.bright_eyes_icon);
        pressBeautyList.add(R.drawable.big_eyes_icon);
        pressBeautyList.add(R.drawable.face_lifting_icon);
        pressBeautyList.add(R.drawable.chin_icon);
        pressBeautyList.add(R.drawable.forehead_icon);
        pressBeautyList.add(R.drawable.nose_icon);
        pressBeautyList.add(R.drawable.mouth_icon);
        initView();
    }

    /**
     * Looks up every view, wires clicks, and opens on the filter tab by calling changeUI,
     * initAdapter and setting position to 0, so the first tap on the filter tab is ignored as
     * already open.
     */
    private void initView() {
        dialog = new Dialog(context, R.style.beautydialog);
        dialog.setContentView(R.layout.dialog_beautify);
        mLlLvJin = dialog.findViewById(R.id.ll_lj);
        mLlMeiHua = dialog.findViewById(R.id.ll_mh);
        mLlZiDingMeiHua = dialog.findViewById(R.id.ll_zd_mh);
        mTvLvJin = dialog.findViewById(R.id.tv_lj);
        mTvLvJinLine = dialog.findViewById(R.id.tv_lj_line);
        mTvMeiHua = dialog.findViewById(R.id.tv_mh);
        mTvMeiHuaLine = dialog.findViewById(R.id.tv_mh_line);
        mTvZiDingMeiHua = dialog.findViewById(R.id.tv_zd_mh);
        mTvZiDingMeiHuaLine = dialog.findViewById(R.id.tv_zd_mh_line);
        mHsLj = dialog.findViewById(R.id.hs_lj);
        mllMeihua = dialog.findViewById(R.id.ll_mei_hua);
        mTvZone = dialog.findViewById(R.id.tv_zone);
        mTvOne = dialog.findViewById(R.id.tv_one);
        mTvTwo = dialog.findViewById(R.id.tv_two);
        mTvThree = dialog.findViewById(R.id.tv_three);
        mTvFour = dialog.findViewById(R.id.tv_four);
        mTvFive = dialog.findViewById(R.id.tv_five);
        rvRv = dialog.findViewById(R.id.rv_lj);
        rvMh = dialog.findViewById(R.id.rv_mh);
        mTvDefaultUp = dialog.findViewById(R.id.tv_default_up);
        mTvDefaultDown = dialog.findViewById(R.id.tv_default_down);
        mllMeiHua = dialog.findViewById(R.id.ll_mei_hua);
        mBeautySeekBarLayout = dialog.findViewById(R.id.beauty_seek_bar_layout);
        mBeautySeekBar = dialog.findViewById(R.id.beauty_seek_bar);
        dialog.findViewById(R.id.ll_none).setOnClickListener(this);
        dialog.findViewById(R.id.iv_jt).setOnClickListener(this);

        mLlLvJin.setOnClickListener(this);
        mLlMeiHua.setOnClickListener(this);
        mLlZiDingMeiHua.setOnClickListener(this);
        mTvZone.setOnClickListener(this);
        mTvOne.setOnClickListener(this);
        mTvTwo.setOnClickListener(this);
        mTvThree.setOnClickListener(this);
        mTvFour.setOnClickListener(this);
        mTvFive.setOnClickListener(this);
        rvRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvMh.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvRv.setVisibility(View.VISIBLE);
        rvMh.setVisibility(View.GONE);
        // Only the first tab stays visible when type is 2; any other value shows all three.
        if (type == 2) {
            mLlMeiHua.setVisibility(View.GONE);
            mLlZiDingMeiHua.setVisibility(View.GONE);
        } else {
            mLlMeiHua.setVisibility(View.VISIBLE);
            mLlZiDingMeiHua.setVisibility(View.VISIBLE);
        }

        changeUI(mTvLvJin, mTvLvJinLine);
        initAdapter();
        mHsLj.fullScroll(ScrollView.FOCUS_LEFT);
        position = 0;
        // Fires however the dialog closes (back arrow, back key or outside touch); the listener
        // field is read at that moment, so setOnDialogDissMissListener may be called after
        // construction.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDialogDissMissListener != null) {
                    onDialogDissMissListener.dissMissClick();
                }
            }
        });

        // Only user drags are handled, so the setProgress calls in seekToSeekBar do not push
        // values back to the listener.
        mBeautySeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar SeekBar, int value, boolean fromUser) {
                if (fromUser) {
                    if (selfBeautyList == null) {
                        selfBeautyList = new ArrayList<>();
                    } else {
                        selfBeautyList.clear();
                    }
                    // Turns progress back into a fraction by subtracting the bar's minimum and
                    // dividing by 100, the inverse of seekToSeekBar; on a -50 to 50 bar, progress
                    // -8 gives (-8 + 50) / 100 = 0.42.
                    float valueF = (value - SeekBar.getMin()) * 1.0f / 100;
                    LogUtils.i("mBeautySeekBar" + valueF);
                    // Exactly one branch matches beautyType from 0 to 8: it stores the fraction in
                    // that parameter's field, adds it to selfBeautyList and sends it to the
                    // listener.
                    if (beautyType == 0) {
                        mFaceBeautyBlurLevel = valueF;
                        selfBeautyList.add(mFaceBeautyBlurLevel);
                        if (mOnFaceUnityControlListener != null) {
                            mOnFaceUnityControlListener.onALLBlurLevelSelected(mFaceBeautyBlurLevel);
                        }
                    }
                    if (beautyType == 1) {
                        mFaceBeautyColorLevel = valueF;
                        selfBeautyList.add(mFaceBeautyColorLevel);
                        if (mOnFaceUnityControlListener != null) {
                            mOnFaceUnityControlListener.onColorLevelSelected(mFaceBeautyColorLevel);
                        }
                    }
                    if (beautyType == 2) {
                        mBrightEyesLevel = valueF;
                        selfBeautyList.add(mBrightEyesLevel);
                        if (mOnFaceUnityControlListener != null) {
                            mOnFaceUnityControlListener.onBrightEyesSelected(mBrightEyesLevel);
                        }
                    }
                    if (beautyType == 3) {
                        mFaceBeautyEnlargeEye = valueF;
                        selfBeautyList.add(mFaceBeautyEnlargeEye);
                        if (mOnFaceUnityControlListener != null) {
                            mOnFaceUnityControlListener.onEnlargeEyeSelected(mFaceBeautyEnlargeEye);
                        }
                    }
                    if (beautyType == 4) {
                        mFaceBeautyCheekThin = valueF;
                        selfBeautyList.add(mFaceBeautyCheekThin);
                        if (mOnFaceUnityControlListener != null) {
                            mOnFaceUnityControlListener.onCheekThinSelected(mFaceBeautyCheekThin);
                        }
                    }
                    if (beautyType == 5) {
                        mChinLevel = valueF;
                        selfBeautyList.add(mChinLevel);
                        if (mOnFaceUnityControlListener != null) {
                            mOnFaceUnityControlListener.onChinLevelSelected(mChinLevel);
                        }
                    }
                    if (beautyType == 6) {
                        mForeheadLevel = valueF;
                        selfBeautyList.add(mForeheadLevel);
                        if (mOnFaceUnityControlListener != null) {
                            mOnFaceUnityControlListener.onForeheadLevelSelected(mForeheadLevel);
                        }
                    }
                    if (beautyType == 7) {
                        mThinNoseLevel = valueF;
                        selfBeautyList.add(mThinNoseLevel);
                        if (mOnFaceUnityControlListener != null) {
                            mOnFaceUnityControlListener.onThinNoseLevelSelected(mThinNoseLevel);
                        }
                    }
                    if (beautyType == 8) {
                        mMouthShape = valueF;
                        selfBeautyList.add(mMouthShape);
                        if (mOnFaceUnityControlListener != null) {
                            mOnFaceUnityControlListener.onMouthShapeSelected(mMouthShape);
                        }
                    }
                    // Runs after the branch, so the saved list holds the one value just set; when
                    // beautyType is outside 0 to 8 the list stays empty.
                    AppUtils.setSelfBeautyLevel(selfBeautyList);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar SeekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar SeekBar) {

            }
        });

    }

    /**
     * Reads saved values in beautyType order (blur, colour, bright eyes, enlarge eye, cheek, chin,
     * forehead, nose, mouth), so the saved list needs at least nine entries; null or empty leaves
     * the fields as they are.
     */
    private void initSelfBeaufyList() {
        ArrayList<Float> selfBeautyLevel = AppUtils.getSelfBeautyLevel();
        // Returns before setAgument, so nothing is pushed to the listener when there is no saved
        // list.
        if (null == selfBeautyLevel || selfBeautyLevel.size() == 0)
            return;
        mFaceBeautyBlurLevel = Float.valueOf(String.valueOf(selfBeautyLevel.get(0)));
        mFaceBeautyColorLevel = Float.valueOf(String.valueOf(selfBeautyLevel.get(1)));
        mBrightEyesLevel = Float.valueOf(String.valueOf(selfBeautyLevel.get(2)));
        mFaceBeautyEnlargeEye = Float.valueOf(String.valueOf(selfBeautyLevel.get(3)));
        mFaceBeautyCheekThin = Float.valueOf(String.valueOf(selfBeautyLevel.get(4)));
        mChinLevel = Float.valueOf(String.valueOf(selfBeautyLevel.get(5)));
        mForeheadLevel = Float.valueOf(String.valueOf(selfBeautyLevel.get(6)));
        mThinNoseLevel = Float.valueOf(String.valueOf(selfBeautyLevel.get(7)));
        mMouthShape = Float.valueOf(String.valueOf(selfBeautyLevel.get(8)));
        // Grade 1 is non-zero, so besides the nine restored values setAgument also sends 1.0 for
        // skin type, all-blur and teeth.
        setAgument(1);
    }

    /**
     * The window is pinned to the bottom at full width with its animation set before show, so the
     * dialog appears as a bottom sheet.
     */
    public void show() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
        dialog.show();
    }


    /**
     * Default range for parameters that only grow, mapping 0.0 to 1.0 onto progress 0 to 100.
     */
    private void seekToSeekBar(float value) {
        seekToSeekBar(value, 0, 100);
    }

    /**
     * Sets the bar's range before its progress so the new value is not clamped to the old range.
     */
    private void seekToSeekBar(float value, int min, int max) {
        // Values of 1000 or more leave the bar and its layout as they are.
        if (value < 1000) {
            mBeautySeekBarLayout.setVisibility(View.VISIBLE);
            mBeautySeekBar.setMin(min);
            mBeautySeekBar.setMax(max);
            // Maps a fraction into the range and truncates toward zero; with min -50 and max 50,
            // 0.42 becomes 0.42 * 100 - 50 = -8, and 0.5 becomes the midpoint 0.
            mBeautySeekBar.setProgress((int) (value * (max - min) + min));
        }
    }

    /**
     * Dims all three tab titles and hides all three underlines before lighting the given pair, so
     * exactly one tab looks selected.
     */
    public void changeUI(TextView name, TextView line) {
        mTvLvJin.setTextColor(context.getResources().getColor(R.color.white_alpha_60));
        mTvMeiHua.setTextColor(context.getResources().getColor(R.color.white_alpha_60));
        mTvZiDingMeiHua.setTextColor(context.getResources().getColor(R.color.white_alpha_60));
        name.setTextColor(context.getResources().getColor(R.color.white));
        mTvLvJinLine.setVisibility(View.INVISIBLE);
        mTvMeiHuaLine.setVisibility(View.INVISIBLE);
        mTvZiDingMeiHuaLine.setVisibility(View.INVISIBLE);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Each case matches a view id wired in initView; ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_jt:
                dismiss();
                break;
            case R.id.ll_lj:
                // Rebuilding only when the filter tab is not already open keeps the current scroll
                // and highlight on repeated taps.
                if (position != 0) {
                    rvRv.setVisibility(View.VISIBLE);
                    rvMh.setVisibility(View.GONE);
                    mTvDefaultDown.setText("无");
                    changeUI(mTvLvJin, mTvLvJinLine);
                    initAdapter();
                    position = 0;
                    mHsLj.fullScroll(ScrollView.FOCUS_LEFT);
                }
                break;
            case R.id.ll_mh:
                // On entering the preset tab, every button is cleared first, then a saved level
                // from 0 to 5 is applied again and highlighted; -1 leaves the face values and
                // buttons untouched.
                if (position != 1) {
                    changBeautyUI(null);
                    // setLevel saves the level again and pushes all values, so the live preview
                    // matches the highlighted button.
                    int beautyParameterLevel = AppUtils.getBeautyParameterLevel();
                    if (beautyParameterLevel != -1) {
                        setLevel(beautyParameterLevel);
                        switch (beautyParameterLevel) {
                            case 0:
                                changBeautyUI(mTvZone);
                                break;
                            case 1:
                                changBeautyUI(mTvOne);
                                break;
                            case 2:
                                changBeautyUI(mTvTwo);
                                break;
                            case 3:
                                changBeautyUI(mTvThree);
                                break;
                            case 4:
                                changBeautyUI(mTvFour);
                                break;
                            case 5:
                                changBeautyUI(mTvFive);
                                break;
                        }
                    }

                    // The single seek bar belongs to the parameter tab, so it is hidden here.
                    mBeautySeekBarLayout.setVisibility(View.INVISIBLE);
                    mHsLj.setVisibility(View.GONE);
                    mllMeiHua.setVisibility(View.VISIBLE);
                    changeUI(mTvMeiHua, mTvMeiHuaLine);
                    position = 1;
                }
                break;
            // Has no already-open check: each tap builds a fresh BeautyListAdapter, which rereads
            // the saved click and preset level to draw highlights.
            case R.id.ll_zd_mh:
                rvRv.setVisibility(View.GONE);
                rvMh.setVisibility(View.VISIBLE);
                mTvDefaultDown.setText("使用默认");
                changeUI(mTvZiDingMeiHua, mTvZiDingMeiHuaLine);
                initBeautyAdapter();
                mHsLj.setVisibility(View.VISIBLE);
                mllMeiHua.setVisibility(View.GONE);
                position = 2;
                mHsLj.fullScroll(ScrollView.FOCUS_LEFT);

                break;
            // The seek bar is hidden on every tab; what else is reset depends on position.
            case R.id.ll_none:

                mBeautySeekBarLayout.setVisibility(View.INVISIBLE);
                // On the filter tab: the filter is cleared on the recorder, or on the editor when
                // there is no recorder, and the highlighted filter item loses its border and tag.
                if (position == 0) {
                    mSelectedFilter = null;
                    if (mShortVideoRecorder == null) {
                        mShortVideoEditor.setBuiltinFilter(null);
                    } else {
                        mShortVideoRecorder.setBuiltinFilter(null);
                    }
                    if (filterListAdapter != null && currentFPosition != -1) {
                        CircleImageView oldIcon = (CircleImageView) filterListAdapter.getViewByPosition(rvRv, currentFPosition, R.id.icon);
                        ImageView oldTag = (ImageView) filterListAdapter.getViewByPosition(rvRv, currentFPosition, R.id.iv_tag);
                        oldIcon.setBorderWidth(0);
                        oldTag.setVisibility(View.GONE);
                        currentFPosition = -1;
                    }
                    mTvDefaultDown.setText("无");
                }

                // Lights the reset button on every tab, including the preset tab where nothing
                // else changes.
                mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white_bg));
                // On the parameter tab the reset only runs after the user confirms in a
                // ContentDialog; cancelling changes nothing.
                if (position == 2) {
                    new ContentDialog(context).setContent("确定恢复所有美化效果到默认？").setAffirmContent("确定")
                            .setAffirmContentColor(R.color.red_bag_color)
                            .setCancelContent("取消")
                            .setOnTwoClickListener(new ContentDialog.OnTwoClickListener() {
                                @Override
                                public void onAffirm() {
                                    // Restores the unpressed background and icon of the
                                    // highlighted parameter before forgetting its index.
                                    if (beautyListAdapter != null && currentBPosition != -1) {
                                        RelativeLayout oldmRlBeauty = (RelativeLayout) beautyListAdapter.getViewByPosition(rvMh, currentBPosition, R.id.rl_beauty);
                                        ImageView oldIvBeauty = (ImageView) beautyListAdapter.getViewByPosition(rvMh, currentBPosition, R.id.iv_beauty);
                                        oldmRlBeauty.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
                                        oldIvBeauty.setImageDrawable(context.getResources().getDrawable(beautyList.get(currentBPosition)));
                                        currentBPosition = -1;
                                    }
                                    // Level -1 restores the starting values, saves -1 as the
                                    // preset level and pushes everything with the non-zero grade
                                    // extras.
                                    setLevel(-1);

                                    mTvDefaultDown.setText("使用默认");
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                }

                break;
            // The six preset buttons share one pattern: tapping the active level resets to -1
            // defaults and clears the highlight, and tapping any other level applies and
            // highlights it.
            case R.id.tv_zone:
                if (CurrentBeautyLevel == 0) {
                    changBeautyUI(null);
                    setLevel(-1);
                    CurrentBeautyLevel = -1;
                } else {
                    setLevel(0);
                    changBeautyUI(mTvZone);
                    CurrentBeautyLevel = 0;
                }
                break;
            case R.id.tv_one:
                if (CurrentBeautyLevel == 1) {
                    changBeautyUI(null);
                    setLevel(-1);
                    CurrentBeautyLevel = -1;
                } else {
                    setLevel(1);
                    changBeautyUI(mTvOne);
                    CurrentBeautyLevel = 1;
                }
                break;
            case R.id.tv_two:
                if (CurrentBeautyLevel == 2) {
                    setLevel(-1);
                    CurrentBeautyLevel = -1;
                    changBeautyUI(null);
                } else {
                    setLevel(2);
                    changBeautyUI(mTvTwo);
                    CurrentBeautyLevel = 2;
                }
                break;
            case R.id.tv_three:
                if (CurrentBeautyLevel == 3) {
                    changBeautyUI(null);
                    setLevel(-1);
                    CurrentBeautyLevel = -1;
                } else {
                    setLevel(3);
                    changBeautyUI(mTvThree);
                    CurrentBeautyLevel = 3;
                }
                break;
            case R.id.tv_four:
                if (CurrentBeautyLevel == 4) {
                    setLevel(-1);
                    CurrentBeautyLevel = -1;
                    changBeautyUI(null);
                } else {
                    setLevel(4);
                    changBeautyUI(mTvFour);
                    CurrentBeautyLevel = 4;
                }
                break;
            case R.id.tv_five:
                if (CurrentBeautyLevel == 5) {
                    setLevel(-1);
                    CurrentBeautyLevel = -1;
                    changBeautyUI(null);
                } else {
                    setLevel(5);
                    changBeautyUI(mTvFive);
                    CurrentBeautyLevel = 5;
                }
                break;
        }
    }

    /**
     * Makes a new adapter over the nine unpressed icons on every call and hides the seek bar until
     * an item is picked.
     */
    private void initBeautyAdapter() {
        beautyListAdapter = new BeautyListAdapter();
        beautyListAdapter.addData(beautyList);
        rvMh.setAdapter(beautyListAdapter);
        mBeautySeekBarLayout.setVisibility(View.INVISIBLE);
        beautyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBeautySeekBarLayout.setVisibility(View.VISIBLE);
                // Points the seek bar at this parameter, so later drags update its field.
                beautyType = position;
                // Saves the clicked index and sets the preset level to -1, which makes
                // BeautyListAdapter.convert highlight this item instead of drawing all items
                // plain.
                AppUtils.setSelfBeautyLevelClick(position);
                // Picking a single parameter ends any preset, so opening the preset tab later
                // restores no level.
                AppUtils.setBeautyParameterLevel(-1);
                if (position == 0) {
                    seekToSeekBar(mFaceBeautyBlurLevel);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onALLBlurLevelSelected(mFaceBeautyBlurLevel);
                    }
                }
                if (position == 1) {
                    seekToSeekBar(mFaceBeautyColorLevel);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onColorLevelSelected(mFaceBeautyColorLevel);
                    }
                }
                if (position == 2) {
                    seekToSeekBar(mBrightEyesLevel);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onBrightEyesSelected(mBrightEyesLevel);
                    }
                }
                if (position == 3) {
                    seekToSeekBar(mFaceBeautyEnlargeEye);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onEnlargeEyeSelected(mFaceBeautyEnlargeEye);
                    }
                }
                if (position == 4) {
                    seekToSeekBar(mFaceBeautyCheekThin);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onCheekThinSelected(mFaceBeautyCheekThin);
                    }
                }
                if (position == 5) {
                    // Chin, forehead and mouth use a -50 to 50 bar so 0.5 sits at the centre; the
                    // other six use 0 to 100.
                    seekToSeekBar(mChinLevel, -50, 50);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onChinLevelSelected(mChinLevel);
                    }
                }
                if (position == 6) {
                    seekToSeekBar(mForeheadLevel, -50, 50);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onForeheadLevelSelected(mForeheadLevel);
                    }
                }
                if (position == 7) {
                    seekToSeekBar(mThinNoseLevel);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onThinNoseLevelSelected(mThinNoseLevel);
                    }
                }
                if (position == 8) {
                    seekToSeekBar(mMouthShape, -50, 50);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onMouthShapeSelected(mMouthShape);
                    }
                }

                // Marks the clicked item with the pressed background and the pressed icon at the
                // same index.
                RelativeLayout mRlBeauty = (RelativeLayout) adapter.getViewByPosition(rvMh, position, R.id.rl_beauty);
                ImageView IvBeauty = (ImageView) adapter.getViewByPosition(rvMh, position, R.id.iv_beauty);
                mRlBeauty.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white_bg));
                IvBeauty.setImageDrawable(context.getResources().getDrawable(pressBeautyList.get(position)));
                // The old item is reset only when it differs from the new one, so clicking the
                // same item keeps it highlighted.
                if (currentBPosition != -1 && currentBPosition != position) {
                    RelativeLayout oldmRlBeauty = (RelativeLayout) adapter.getViewByPosition(rvMh, currentBPosition, R.id.rl_beauty);
                    ImageView oldIvBeauty = (ImageView) adapter.getViewByPosition(rvMh, currentBPosition, R.id.iv_beauty);
                    oldmRlBeauty.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
                    oldIvBeauty.setImageDrawable(context.getResources().getDrawable(beautyList.get(currentBPosition)));
                }
                currentBPosition = position;
                mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
                mTvDefaultDown.setTextColor(context.getResources().getColor(R.color.white));
            }
        });
    }

    /**
     * Notified from the dialog's dismiss listener; may stay null.
     */
    private OnDialogDissMissListener onDialogDissMissListener;

    public void setOnDialogDissMissListener(OnDialogDissMissListener onDialogDissMissListener) {
        this.onDialogDissMissListener = onDialogDissMissListener;
    }

    /**
     * Reads the filter list from the recorder, or from the editor when there is no recorder, then
     * reuses the first adapter on later calls, so the list shown is the one read the first time.
     */
    private void initAdapter() {
        if (mShortVideoRecorder == null) {
            builtinFilterList = mShortVideoEditor.getBuiltinFilterList();
        } else {
            builtinFilterList = mShortVideoRecorder.getBuiltinFilterList();
        }
        if (filterListAdapter == null) {
            filterListAdapter = new FilterListAdapter();
            filterListAdapter.addData(Arrays.asList(builtinFilterList));
            rvRv.setAdapter(filterListAdapter);
        }
        // A saved filter index becomes both the border index used while binding and the current
        // highlight, so the next pick can clear it.
        int beautyFilterLevel = AppUtils.getBeautyFilterLevel();
        if (beautyFilterLevel != -1) {
            beautyFilter = beautyFilterLevel;
            currentFPosition = beautyFilter;
        }
        mBeautySeekBarLayout.setVisibility(View.INVISIBLE);
        // The click listener is replaced on each call; only the latest one runs.
        filterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                initFilterAdapter((FilterListAdapter) adapter, position);
                // Choosing a filter sets the saved parameter click to -1.
                AppUtils.setSelfBeautyLevelClick(-1);
                // Clears the border and tag of the previous filter unless the same one was tapped
                // again.
                if (currentFPosition != -1 && currentFPosition != position) {
                    CircleImageView oldIcon = (CircleImageView) adapter.getViewByPosition(rvRv, currentFPosition, R.id.icon);
                    ImageView oldTag = (ImageView) adapter.getViewByPosition(rvRv, currentFPosition, R.id.iv_tag);
                    oldIcon.setBorderWidth(0);
                    oldTag.setVisibility(View.GONE);
                }
                currentFPosition = position;
                mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
                mTvDefaultDown.setTextColor(context.getResources().getColor(R.color.white));
                // Saving the index lets the highlight be rebuilt when the dialog is created again.
                AppUtils.setBeautyFilterLevel(position);
            }
        });
        // Shows the horizontal row and hides the preset buttons, then marks the filter tab as
        // open.
        mHsLj.setVisibility(View.VISIBLE);
        mllMeiHua.setVisibility(View.GONE);
        position = 0;
    }

    /**
     * Draws a 3-pixel border and the tag on the picked item, then applies the filter by its name
     * to the recorder when there is one, otherwise to the editor.
     */
    private void initFilterAdapter(FilterListAdapter adapter, int position) {
        CircleImageView icon = (CircleImageView) adapter.getViewByPosition(rvRv, position, R.id.icon);
        ImageView tag = (ImageView) adapter.getViewByPosition(rvRv, position, R.id.iv_tag);
        icon.setBorderWidth(3);
        tag.setVisibility(View.VISIBLE);
        PLBuiltinFilter item = adapter.getItem(position);
        mSelectedFilter = item.getName();

        if (mShortVideoRecorder == null) {
            mShortVideoEditor.setBuiltinFilter(mSelectedFilter);
        } else {
            mShortVideoRecorder.setBuiltinFilter(mSelectedFilter);
        }

    }

    /**
     * Resets all six preset buttons to white text on the light background, then gives the one
     * passed in black text on the solid background; null leaves none highlighted.
     */
    private void changBeautyUI(TextView textView) {
        mTvZone.setTextColor(context.getResources().getColor(R.color.white));
        mTvOne.setTextColor(context.getResources().getColor(R.color.white));
        mTvTwo.setTextColor(context.getResources().getColor(R.color.white));
        mTvThree.setTextColor(context.getResources().getColor(R.color.white));
        mTvFour.setTextColor(context.getResources().getColor(R.color.white));
        mTvFive.setTextColor(context.getResources().getColor(R.color.white));
        mTvZone.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
        mTvOne.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
        mTvTwo.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
        mTvThree.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
        mTvFour.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
        mTvFive.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
        if (null != textView) {
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white_bg));
        }

    }

    /**
     * Pushes all nine stored values to the listener in a fixed order and does nothing while the
     * listener is null.
     */
    public void setAgument(int grade) {
        if (null != mOnFaceUnityControlListener) {
            mOnFaceUnityControlListener.onBlurLevelSelected(mFaceBeautyBlurLevel);
            mOnFaceUnityControlListener.onColorLevelSelected(mFaceBeautyColorLevel);
            mOnFaceUnityControlListener.onBrightEyesSelected(mBrightEyesLevel);
            mOnFaceUnityControlListener.onEnlargeEyeSelected(mFaceBeautyEnlargeEye);
            mOnFaceUnityControlListener.onCheekThinSelected(mFaceBeautyCheekThin);
            mOnFaceUnityControlListener.onChinLevelSelected(mChinLevel);
            mOnFaceUnityControlListener.onForeheadLevelSelected(mForeheadLevel);
            mOnFaceUnityControlListener.onThinNoseLevelSelected(mThinNoseLevel);
            mOnFaceUnityControlListener.onMouthShapeSelected(mMouthShape);

            // Any grade other than 0, including -1, sends 1.0 for skin type, all-blur and teeth;
            // grade 0 sends 0.0, and onALLBlurLevelSelected runs after onBlurLevelSelected.
            if (grade != 0) {
                mOnFaceUnityControlListener.onBeautySkinTypeSelected(1.0f);
                mOnFaceUnityControlListener.onALLBlurLevelSelected(1.0f);
                mOnFaceUnityControlListener.onBeautyTeethSelected(1.0f);
                mOnFaceUnityControlListener.onALLBlurLevelSelected(1.0f);
            } else {
                mOnFaceUnityControlListener.onBeautySkinTypeSelected(0.0f);
                mOnFaceUnityControlListener.onALLBlurLevelSelected(0.0f);
                mOnFaceUnityControlListener.onBeautyTeethSelected(0.0f);
                mOnFaceUnityControlListener.onALLBlurLevelSelected(0.0f);
            }

        }
    }

    /**
     * Loads one of seven fixed presets into the nine fields and pushes them; for example grade 3
     * sets blur 0.7, colour 0.5 and mouth 0.0.
     */
    public void setLevel(int grade) {
        // Saves the grade before the switch, so even a grade with no case is stored.
        AppUtils.setBeautyParameterLevel(grade);
        // Grades outside -1 to 5 match no case and leave the fields unchanged, but setAgument
        // still pushes them.
        switch (grade) {
            case 2:
                mFaceBeautyBlurLevel = 0.5f;
                mFaceBeautyColorLevel = 0.3f;
                mBrightEyesLevel = 0.1f;
                mFaceBeautyEnlargeEye = 0.25f;
                mFaceBeautyCheekThin = 0.3f;
                mChinLevel = 0.0f;
                mForeheadLevel = 0.0f;
                mThinNoseLevel = 0.1f;
                mMouthShape = 0.0f;
                break;

            case 3:
                mFaceBeautyBlurLevel = 0.7f;
                mFaceBeautyColorLevel = 0.5f;
                mBrightEyesLevel = 0.5f;
                mFaceBeautyEnlargeEye = 0.4f;
                mFaceBeautyCheekThin = 0.5f;
                mChinLevel = 0.4f;
                mForeheadLevel = 0.4f;
                mThinNoseLevel = 0.2f;
                mMouthShape = 0.0f;
                break;
            case 4:
                mFaceBeautyBlurLevel = 0.85f;
                mFaceBeautyColorLevel = 0.70f;
                mBrightEyesLevel = 0.70f;
                mFaceBeautyEnlargeEye = 0.60f;
                mFaceBeautyCheekThin = 0.75f;
                mChinLevel = 0.3f;
                mForeheadLevel = 0.35f;
                mThinNoseLevel = 0.25f;
                mMouthShape = 0.0f;
                break;
            case 5:
                mFaceBeautyBlurLevel = 1.00f;
                mFaceBeautyColorLevel = 0.8f;
                mBrightEyesLevel = 0.75f;
                mFaceBeautyEnlargeEye = 0.65f;
                mFaceBeautyCheekThin = 0.8f;
                mChinLevel = 0.3f;
                mForeheadLevel = 0.3f;
                mThinNoseLevel = 0.4f;
                mMouthShape = 0.43f;
                break;
            case 1:
                mFaceBeautyBlurLevel = 0.3f;
                mFaceBeautyColorLevel = 0.2f;
                mBrightEyesLevel = 0.0f;
                mFaceBeautyEnlargeEye = 0.1f;
                mFaceBeautyCheekThin = 0.1f;
                mChinLevel = 0.0f;
                mForeheadLevel = 0.0f;
                mThinNoseLevel = 0.0f;
                mMouthShape = 0.0f;
                break;
            case 0:
                mFaceBeautyBlurLevel = 0.0f;
                mFaceBeautyColorLevel = 0.0f;
                mBrightEyesLevel = 0.0f;
                mFaceBeautyEnlargeEye = 0.0f;
                mFaceBeautyCheekThin = 0.0f;
                mChinLevel = 0.0f;
                mForeheadLevel = 0.0f;
                mThinNoseLevel = 0.0f;
                mMouthShape = 0.0f;
                break;
            case -1:
                //默认
                mFaceBeautyBlurLevel = 0.6f;
                mFaceBeautyColorLevel = 0.5f;
                mBrightEyesLevel = 0.3f;
                mFaceBeautyEnlargeEye = 0.3f;
                mFaceBeautyCheekThin = 0.5f;
                mChinLevel = 0.42f;
                mForeheadLevel = 0.40f;
                mThinNoseLevel = 0.40f;
                mMouthShape = 0.43f;
                break;
        }
        // Runs after the fields are set so the listener gets the new preset, not the old values.
        setAgument(grade);
    }

    /**
     * Needed before any control is used; until set, every push is skipped.
     */
    public void setOnFaceUnityControlListener(@NonNull OnFaceUnityControlListener onFaceUnityControlListener) {
        mOnFaceUnityControlListener = onFaceUnityControlListener;
    }

    /**
     * Going through the dialog's dismiss also fires the dismiss listener set in initView.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Binds each built-in filter to its name and to a thumbnail loaded from the app assets.
     */
    public class FilterListAdapter extends BaseQuickAdapter<PLBuiltinFilter, BaseViewHolder> {
        public FilterListAdapter() {
            super(R.layout.filter_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PLBuiltinFilter item) {
            try {
                CircleImageView mIcon = helper.getView(R.id.icon);
                TextView mName = helper.getView(R.id.name);
                ImageView tag = helper.getView(R.id.iv_tag);
                mName.setText(item.getName());
                InputStream is = context.getAssets().open(item.getAssetFilePath());
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                mIcon.setImageBitmap(bitmap);
                mIcon.setBorderColor(context.getResources().getColor(R.color.white));
                // Adds the border and tag only when the bound position equals the saved filter
                // index, so the saved filter is marked without a click.
                if (beautyFilter != -1) {
                    if (helper.getAdapterPosition() == beautyFilter) {
                        mIcon.setBorderWidth(3);
                        tag.setVisibility(View.VISIBLE);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Items are drawable ids from beautyList; the adapter position picks the label and the pressed
     * icon from the parallel lists.
     */
    public class BeautyListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        public BeautyListAdapter() {
            super(R.layout.item_beauty_adapter);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            RelativeLayout view = (RelativeLayout) helper.getView(R.id.rl_beauty);
            ImageView beauty = (ImageView) helper.getView(R.id.iv_beauty);
            TextView name = (TextView) helper.getView(R.id.name);
            // First binds the unpressed icon and the label at this position, then may restyle the
            // item below.
            beauty.setImageDrawable(mContext.getResources().getDrawable(item));
            name.setText(nameList.get(helper.getAdapterPosition()));
            // While a preset level is saved, every item is drawn unpressed, since a preset and a
            // single parameter are not highlighted together.
            if (AppUtils.getBeautyParameterLevel() != -1) {
                view.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
                beauty.setImageDrawable(context.getResources().getDrawable(beautyList.get(helper.getAdapterPosition())));
            } else {
                // With no preset, only the item whose position equals the saved click gets the
                // pressed background and icon.
                if (AppUtils.getSelfBeautyLevelClick() != -1) {
                    if (helper.getAdapterPosition() == AppUtils.getSelfBeautyLevelClick()) {
                        view.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white_bg));
                        beauty.setImageDrawable(context.getResources().getDrawable(pressBeautyList.get(helper.getAdapterPosition())));
                    }
                }
            }
        }
    }

    /**
     * Callback for the dialog closing, whatever closed it.
     */
    public interface OnDialogDissMissListener {
        void dissMissClick();
    }

}
