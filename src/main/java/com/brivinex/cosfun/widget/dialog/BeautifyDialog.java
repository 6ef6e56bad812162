/*
 * Shows a bottom dialog for picking a video filter and face beauty settings, applied to a live
 * short-video recorder or, when no recorder is passed, to an editor. Three tabs share one area,
 * tracked by the position field: a filter list, a row of six preset grades, and a list of nine
 * features tuned one at a time with a seek bar. Tab clicks in onClick swap visibility and rebuild
 * lists. Item clicks apply the choice at once through the recorder, the editor's command manager
 * or the OnFaceUnityControlListener, and save it through AppUtils so later redraws show it. Nine
 * float fields hold the feature values: setLevel overwrites them from a preset table and
 * setAgument sends all nine, while the seek bar and the custom list change one at a time.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.beautycontrolview.OnFaceUnityControlListener;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.costar.PreViewActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.VideoFilterCommand;
import com.brivinex.cosfun.widget.DiscreteSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles clicks for every tab, grade button, the reset area and the close arrow; one instance
 * owns a single Dialog built in the constructor and reused by every show call.
 */
public class BeautifyDialog implements View.OnClickListener {
    /**
     * Unpressed icons for the nine custom features. Index i here, in nameList and in
     * pressBeautyList is the same feature, and it is also the beautyType value the seek bar and
     * item clicks compare against: 0 blur, 1 colour, 2 bright eyes, 3 enlarge eye, 4 cheek thin, 5
     * chin, 6 forehead, 7 thin nose, 8 mouth.
     */
    private final List<Integer> beautyList;
    /**
     * Labels under each custom item, read by adapter position in BeautyListAdapter.convert, so
     * this list must keep the same length and order as beautyList.
     */
    private final List<String> nameList;
    /**美颜 视图*/
    private LinearLayout mLlLvJin,mLlMeiHua,mLlZiDingMeiHua;
    /**美颜类型Text*/
    private TextView mTvLvJin, mTvMeiHua, mTvZiDingMeiHua;
    /**美颜类型View*/
    private TextView mTvLvJinLine, mTvMeiHuaLine, mTvZiDingMeiHuaLine;
    /**横向滚动布局*/
    private HorizontalScrollView mHsLj;
    /**
     * Looked up from the same ll_mei_hua id as mllMeihua, so both fields hold the one grade-button
     * row that is visible only on the preset tab.
     */
    private LinearLayout mllMeiHua;

    /**列表布局*/
    private RecyclerView rvRv,rvMh;
    /**滤镜*/
    private PLBuiltinFilter[] builtinFilterList;
    /**Top position*/
    private int position=-1;
    /**当前选中滤镜position*/
    private int currentFPosition=-1;
    /**当前选中美颜position*/
    private int currentBPosition=-1;
    /**default按钮*/
    private TextView mTvDefaultUp,mTvDefaultDown;
    /**
     * Current feature values, starting at the same numbers setLevel(-1) restores. Each is a 0..1
     * fraction that seekToSeekBar maps onto the bar, so 0.6 shows as 60.
     */
    private float mFaceBeautyBlurLevel = 0.6f;
    private float mFaceBeautyColorLevel = 0.5f;
    private float mBrightEyesLevel = 0.3f;
    private float mFaceBeautyEnlargeEye = 0.3f;
    private float mFaceBeautyCheekThin = 0.5f;
    private float mChinLevel = 0.42f;
    private float mForeheadLevel = 0.4f;
    private float mThinNoseLevel = 0.4f;
    private float mMouthShape = 0.43f;
    /**美化等级*/
    private TextView mTvZone, mTvOne, mTvTwo, mTvThree, mTvFour, mTvFive;

    /**
     * Every branch that applies a filter uses the recorder when it is non-null and falls back to
     * the editor otherwise, so at least one of the two must be given.
     */
    private PLShortVideoRecorder mShortVideoRecorder;
    private PLShortVideoEditor mShortVideoEditor;
    private Activity context;
    private OnFaceUnityControlListener mOnFaceUnityControlListener;
    //底部弹框
    private Dialog dialog;
    //选中的滤镜
    private String mSelectedFilter;
    /** 进度*/
    private DiscreteSeekBar mBeautySeekBar;
    /**progress */
    private FrameLayout mBeautySeekBarLayout;
    /**
     * Mode passed by the caller; 2 hides the preset and custom tabs, leaving only the filter tab.
     */
    private int type=1;
    private BeautyListAdapter beautyListAdapter;
    /**
     * Custom item last tapped; picks which field and which listener method the seek bar writes to.
     */
    private int beautyType=0;
    /**
     * Saved filter index copied in initAdapter; FilterListAdapter.convert marks the row whose
     * adapter position equals it. -1 means no saved filter.
     */
    private int beautyFilter=-1;
    /**
     * Scratch list the seek bar fills and hands to AppUtils.setSelfBeautyLevel.
     */
    private ArrayList<Float> selfBeautyList=new ArrayList<>();
    /**
     * Preset grade button switched on, -1 for none; a second tap on the same button compares
     * against this to switch the grade off.
     */
    private int CurrentBeautyLevel=-1;
    /**选中状态美颜图标*/
    private final List<Integer> pressBeautyList;
    private LinearLayout mllMeihua;
    /**
     * Created once by initAdapter and then kept, so later filter-tab visits reuse its rows and
     * data.
     */
    private FilterListAdapter filterListAdapter;
    private static Handler handler = new Handler();
    /**
     * The three parallel icon and name lists are filled in the same order before initView builds
     * the dialog, which opens on the filter tab.
     */
    public BeautifyDialog(Activity context, PLShortVideoRecorder mPlshortVideoRecorder, PLShortVideoEditor mShortVideoEditor, int type) {
        mShortVideoRecorder=mPlshortVideoRecorder;
        this.mShortVideoEditor=mShortVideoEditor;
        this.context = context;
        this.type=type;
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

        nameList=new ArrayList<>();
        nameList.add("磨皮");
        nameList.add("美白");
        nameList.add("亮眼");
        nameList.add("大眼");
        nameList.add("瘦脸");
        nameList.add("下巴");
        nameList.add("额头");
        nameList.add("瘦鼻");
        nameList.add("嘴型");

        pressBeautyList=new ArrayList<>();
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

    private void initView() {
        // The layout is inflated once here, and every view below is found through the dialog, so
        // all fields refer to this one dialog's views.
        dialog = new Dialog(context, R.style.beautydialog);
        dialog.setContentView(R.layout.dialog_beautify);

        mLlLvJin=dialog.findViewById(R.id.ll_lj);
        mLlMeiHua = dialog.findViewById(R.id.ll_mh);
        mLlZiDingMeiHua=dialog.findViewById(R.id.ll_zd_mh);

        mTvLvJin=dialog.findViewById(R.id.tv_lj);
        mTvLvJinLine=dialog.findViewById(R.id.tv_lj_line);
        mTvMeiHua = dialog.findViewById(R.id.tv_mh);
        mTvMeiHuaLine = dialog.findViewById(R.id.tv_mh_line);
        mTvZiDingMeiHua=dialog.findViewById(R.id.tv_zd_mh);
        mTvZiDingMeiHuaLine=dialog.findViewById(R.id.tv_zd_mh_line);
        mHsLj = dialog.findViewById(R.id.hs_lj);

        mllMeihua = dialog.findViewById(R.id.ll_mei_hua);

        mTvZone = dialog.findViewById(R.id.tv_zone);
        mTvOne = dialog.findViewById(R.id.tv_one);
        mTvTwo = dialog.findViewById(R.id.tv_two);
        mTvThree = dialog.findViewById(R.id.tv_three);
        mTvFour = dialog.findViewById(R.id.tv_four);
        mTvFive = dialog.findViewById(R.id.tv_five);
        rvRv = dialog.findViewById(R.id.rv_lj);
        rvMh=dialog.findViewById(R.id.rv_mh);

        mTvDefaultUp=dialog.findViewById(R.id.tv_default_up);
        mTvDefaultDown=dialog.findViewById(R.id.tv_default_down);
        mllMeiHua = dialog.findViewById(R.id.ll_mei_hua);
        mBeautySeekBarLayout = dialog.findViewById(R.id.beauty_seek_bar_layout);
        mBeautySeekBar = dialog.findViewById(R.id.beauty_seek_bar);

        // ll_none is the reset area under the default labels; what a tap does depends on the
        // active tab, as onClick shows.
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

        rvRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)); // 设置 recyclerview 布局方式为横向布局
        rvMh.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)); // 设置 recyclerview 布局方式为横向布局

        // Filter list shown and custom list hidden, to match the filter tab selected below.
        rvRv.setVisibility(View.VISIBLE);
        rvMh.setVisibility(View.GONE);

        // With type 2 the two tabs that lead to positions 1 and 2 are hidden, so only the filter
        // tab can be reached.
        if (type == 2) {
            mLlMeiHua.setVisibility(View.GONE);
            mLlZiDingMeiHua.setVisibility(View.GONE);
        }else {
            mLlMeiHua.setVisibility(View.VISIBLE);
            mLlZiDingMeiHua.setVisibility(View.VISIBLE);
        }
        // Opens on the filter tab; initAdapter also sets position to 0, and the assignment after
        // it keeps that value.
        changeUI(mTvLvJin,mTvLvJinLine);
        mHsLj.fullScroll(View.FOCUS_LEFT);
        initAdapter();

        position = 0;
        // Android calls this for every dismissal, whether from the arrow, the back key or a touch
        // outside, so the outside callback hears about each close.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDialogDissMissListener!=null){
                    onDialogDissMissListener.dissMissClick();
                }
            }
        });

        mBeautySeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar SeekBar, int value, boolean fromUser) {
                // Only changes flagged fromUser are written back; other progress changes leave the
                // fields, the listener and the saved list alone.
                if (fromUser) {
                    // The list is emptied on each change, so when it is saved below it holds just
                    // the one value for the active item.
                    if (selfBeautyList==null){
                        selfBeautyList=new ArrayList<>();
                    }else{
                        selfBeautyList.clear();
                    }
                    // Inverse of seekToSeekBar: subtract the bar minimum and divide by 100, which
                    // fits both ranges because each spans 100. Example: the chin bar at -8 gives
                    // (-8 - -50)/100 = 0.42, and the blur bar at 60 gives 0.6.
                    float valueF =Float.valueOf(1f*(value-SeekBar.getMin())/100);
                    LogUtils.i("mBeautySeekBar"+valueF);
                   // beautyType is the position last tapped in the custom list. In each branch the
                   // field takes the new value first, then the listener and the saved list get it.
                   if (beautyType==0){//磨皮
                       mFaceBeautyBlurLevel=valueF;
                       selfBeautyList.add(mFaceBeautyBlurLevel);
                       if (mOnFaceUnityControlListener != null) {
                           mOnFaceUnityControlListener.onALLBlurLevelSelected(mFaceBeautyBlurLevel);
                       }
                   }
                   if(beautyType==1){//美白
                       mFaceBeautyColorLevel=valueF;
                       selfBeautyList.add(mFaceBeautyColorLevel);
                       if (mOnFaceUnityControlListener != null) {
                           mOnFaceUnityControlListener.onColorLevelSelected(mFaceBeautyColorLevel);
                       }
                   }
                   if(beautyType==2){//亮眼
                       mBrightEyesLevel=valueF;
                       selfBeautyList.add(mBrightEyesLevel);
                       if (mOnFaceUnityControlListener != null) {
                           mOnFaceUnityControlListener.onBrightEyesSelected(mBrightEyesLevel);
                       }
                   }
                   if(beautyType==3){//大眼
                       mFaceBeautyEnlargeEye=valueF;
                       selfBeautyList.add(mFaceBeautyEnlargeEye);
                       if (mOnFaceUnityControlListener != null) {
                           mOnFaceUnityControlListener.onEnlargeEyeSelected(mFaceBeautyEnlargeEye);
                       }
                   }
                   if(beautyType==4){//瘦脸
                       mFaceBeautyCheekThin=valueF;
                       selfBeautyList.add(mFaceBeautyCheekThin);
                       if (mOnFaceUnityControlListener != null) {
                           mOnFaceUnityControlListener.onCheekThinSelected(mFaceBeautyCheekThin);
                       }
                   }
                   if(beautyType==5){//下巴
                       mChinLevel=valueF;
                       selfBeautyList.add(mChinLevel);
                       if (mOnFaceUnityControlListener != null) {
                           mOnFaceUnityControlListener.onChinLevelSelected(mChinLevel);
                       }
                   }
                   if(beautyType==6){//额头
                       mForeheadLevel=valueF;
                       selfBeautyList.add(mForeheadLevel);
                       if (mOnFaceUnityControlListener != null) {
                           mOnFaceUnityControlListener.onForeheadLevelSelected(mForeheadLevel);
                       }
                   }
                   if(beautyType==7){//瘦鼻
                       mThinNoseLevel=valueF;
                       selfBeautyList.add(mThinNoseLevel);
                       if (mOnFaceUnityControlListener != null) {
                           mOnFaceUnityControlListener.onThinNoseLevelSelected(mThinNoseLevel);
                       }
                   }
                   if(beautyType==8){//嘴型
                       mMouthShape=valueF;
                       selfBeautyList.add(mMouthShape);
                       if (mOnFaceUnityControlListener != null) {
                           mOnFaceUnityControlListener.onMouthShapeSelected(mMouthShape);
                       }
                   }
                   // Persists the one-entry list built above.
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
     * 初始化美颜数据
     */
    private void initSelfBeaufyList(){
        ArrayList<Float> selfBeautyLevel = AppUtils.getSelfBeautyLevel();
        if (selfBeautyLevel == null || selfBeautyLevel.size() == 0) {
            return;
        } else {
            mFaceBeautyBlurLevel = Float.valueOf(String.valueOf(selfBeautyLevel.get(0)));
            mFaceBeautyColorLevel = Float.valueOf(String.valueOf(selfBeautyLevel.get(1)));
            mBrightEyesLevel = Float.valueOf(String.valueOf(selfBeautyLevel.get(2)));
            mFaceBeautyEnlargeEye = Float.valueOf(String.valueOf(selfBeautyLevel.get(3)));
            mFaceBeautyCheekThin = Float.valueOf(String.valueOf(selfBeautyLevel.get(4)));
            mChinLevel = Float.valueOf(String.valueOf(selfBeautyLevel.get(5)));
            mForeheadLevel = Float.valueOf(String.valueOf(selfBeautyLevel.get(6)));
            mThinNoseLevel = Float.valueOf(String.valueOf(selfBeautyLevel.get(7)));
            mMouthShape = Float.valueOf(String.valueOf(selfBeautyLevel.get(8)));
            setAgument(1);
        }
    }

    /**
     * The window is sized on each call: full width and 32 percent of index 1 of the screen size
     * array, multiplied before the integer division, so 1920 gives 1920*32/100 = 614. The scroller
     * is reset to its left edge before showing.
     */
    public void show() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenWidthAndHeight(context)[1] * 32 / 100);
        //设置动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        if (mHsLj != null) {
            mHsLj.fullScroll(View.FOCUS_LEFT);
        }
        dialog.show();
    }

    /**
     * Default 0..100 range, used by features 0 to 4 and 7.
     */
    private void seekToSeekBar(float value){
        seekToSeekBar(value,0,100);
    }
    /**
     * Maps a 0..1 value onto [min, max] as (max-min)*value+min, truncated to int. Examples: 0.6 on
     * 0..100 gives 60; chin 0.42 on -50..50 gives 100*0.42-50 = -8; 0.5 on -50..50 gives 0, the
     * centre. A value of 1000 or more leaves the bar and its layout untouched.
     */
    private void seekToSeekBar(float value,int min,int max) {
        if (value < 1000){
            mBeautySeekBarLayout.setVisibility(View.VISIBLE);
            mBeautySeekBar.setMin(min);//最小
            mBeautySeekBar.setMax(max);//最大
            mBeautySeekBar.setProgress((int) ((max-min) * value+min));
        }
    }

    /**
     * 切换顶部标签选中状态
     */
    public void changeUI(TextView name,TextView line){
        // Dims all three tab labels and hides all three underlines before marking the given pair,
        // so only one tab looks selected; callers pass a label with its own underline.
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
     * Tab clicks switch the shared area and set position, the reset area acts on the active tab,
     * and the six grade buttons toggle preset levels.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_jt:
                dismiss();
                break;
            case R.id.ll_lj:
                // Filter tab: the default button is dimmed when a filter is saved and plain white
                // when none is. This and the scroller refresh run even when the tab is already
                // active.
                if (AppUtils.getBeautyFilterLevel() != -1){
                    mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
                }else{
                    mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white_bg));
                }
                mHsLj.setVisibility(View.VISIBLE);
                mHsLj.fullScroll(View.FOCUS_LEFT);
                // Already on the filter tab, so the list swap, tab styling and adapter work below
                // are skipped.
                if (position==0){
                    return;
                }
                rvRv.setVisibility(View.VISIBLE);
                rvMh.setVisibility(View.GONE);
                mTvDefaultDown.setText("无");
                changeUI(mTvLvJin,mTvLvJinLine);
                // initAdapter reuses the existing filter adapter but rereads the saved filter
                // index and binds a new click listener.
                initAdapter();
                position=0;
                break;
            case R.id.ll_mh:
                // The preset tab hides the scroller that holds both lists.
                mHsLj.setVisibility(View.GONE);
                if (position == 1) {
                    return;
                }
                // Clears every grade highlight first, so with no saved grade none is shown.
                changBeautyUI(null);
                int beautyParameterLevel = AppUtils.getBeautyParameterLevel();
                // A saved grade is re-applied through setLevel, which rewrites all nine fields and
                // sends them to the listener, and then its button is highlighted. Example: saved 3
                // sets blur 0.7 and highlights mTvThree.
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
                // The seek bar belongs to the custom tab only.
                mBeautySeekBarLayout.setVisibility(View.INVISIBLE);
                mllMeiHua.setVisibility(View.VISIBLE);
                changeUI(mTvMeiHua,mTvMeiHuaLine);
                position = 1;
                break;
            case R.id.ll_zd_mh:
                // There is no early return here, so each visit builds a fresh custom adapter,
                // which also hides the seek bar.
                mHsLj.fullScroll(View.FOCUS_LEFT);
                mHsLj.setVisibility(View.VISIBLE);
                rvRv.setVisibility(View.GONE);
                rvMh.setVisibility(View.VISIBLE);
                mTvDefaultDown.setText("使用默认");
                changeUI(mTvZiDingMeiHua,mTvZiDingMeiHuaLine);
                initBeautyAdapter();
                mllMeiHua.setVisibility(View.GONE);
                position=2;
                // The default button is dimmed while a preset grade is saved and white otherwise.
                if(AppUtils.getBeautyParameterLevel() != -1)
                {
                    mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));

                }else{
                    mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white_bg));
                }
                break;
            // Reset area: on tab 0 it removes the filter; on tab 2 it asks for confirmation before
            // restoring default features; on tab 1 it only hides the bar and whitens the default
            // button.
            case R.id.ll_none:
                mBeautySeekBarLayout.setVisibility(View.INVISIBLE);
                if (position==0){
                    // Saving -1 first means the next filter-tab visit and later row binding show
                    // no filter selected; the null name clears the filter on whichever of recorder
                    // or editor is in use.
                    AppUtils.setBeautyFilterLevel(-1);
                    mSelectedFilter=null;
                    if (mShortVideoRecorder==null) {
                        mShortVideoEditor.setBuiltinFilter(null);
                    }else {
                        mShortVideoRecorder.setBuiltinFilter(null);
                    }
                    // The old row's border and tag are cleared only when an adapter exists and a
                    // row is marked; either check failing skips the row work but still resets the
                    // label.
                    if (filterListAdapter != null && currentFPosition != -1) {
                        CircleImageView oldIcon = (CircleImageView) filterListAdapter.getViewByPosition(rvRv, currentFPosition, R.id.icon);
                        ImageView oldTag = (ImageView) filterListAdapter.getViewByPosition(rvRv, currentFPosition, R.id.iv_tag);
                        oldIcon.setBorderWidth(0);
                        oldTag.setVisibility(View.GONE);
                        currentFPosition = -1;
                    }
                    mTvDefaultDown.setText("无");
                }
                mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white_bg));
                // Only the custom tab asks for confirmation, and nothing changes unless it is
                // affirmed.
                if(position == 2)
                    new ContentDialog(context)
                    .setContent("确定恢复所有美化效果到默认？")
                    .setAffirmContent("确定")
                            .setAffirmContentColor(R.color.red_bag_color)
                            .setCancelContent("取消")
                            .setOnTwoClickListener(new ContentDialog.OnTwoClickListener() {
                                @Override
                                public void onAffirm() {
                                    // The marked custom row goes back to its unpressed look, and
                                    // the index is cleared before setLevel(-1) replaces the
                                    // adapter.
                                    if (beautyListAdapter != null && currentBPosition != -1) {
                                        RelativeLayout oldmRlBeauty = (RelativeLayout) beautyListAdapter.getViewByPosition(rvMh, currentBPosition, R.id.rl_beauty);
                                        ImageView oldIvBeauty = (ImageView) beautyListAdapter.getViewByPosition(rvMh, currentBPosition, R.id.iv_beauty);
                                        oldmRlBeauty.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
                                        oldIvBeauty.setImageDrawable(context.getResources().getDrawable(beautyList.get(currentBPosition)));
                                        currentBPosition = -1;
                                    }
                                    // setLevel(-1) restores the default values, saves -1, rebuilds
                                    // the custom list and sets the label to 默认美化. The next line
                                    // then overwrites that label, so the order of these two calls
                                    // decides the final text.
                                    setLevel(-1);
                                    mTvDefaultDown.setText("使用默认");
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                break;
            // Each grade button toggles. Tapping the active one calls setLevel(-1), which restores
            // the defaults and rebuilds the custom list; tapping another applies that grade and
            // marks it. Example: with CurrentBeautyLevel at 2, tapping tv_two gives defaults and
            // -1, while tapping tv_three gives grade 3 and CurrentBeautyLevel 3.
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
                // Same toggle; clearing the highlight after setLevel gives the same result, since
                // changBeautyUI changes the default label only on tab 2.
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
     * A new adapter is built on every call from beautyList, so every row starts unpressed while
     * currentBPosition keeps its old value. The seek bar stays hidden until a row is tapped.
     */
    private void initBeautyAdapter(){
        beautyListAdapter=new BeautyListAdapter();
        beautyListAdapter.addData(beautyList);
        rvMh.setAdapter(beautyListAdapter);
        mBeautySeekBarLayout.setVisibility(View.INVISIBLE);

        beautyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Here position is the tapped row, not the tab field. The seek bar becomes visible
                // and beautyType routes later drags to this feature.
                mBeautySeekBarLayout.setVisibility(View.VISIBLE);
                beautyType=position;
                // 记录点击了哪个美颜
                AppUtils.setSelfBeautyLevelClick(position);
                //美颜程度取默认值
                AppUtils.setBeautyParameterLevel(-1);
                // Once the saved grade is -1, the preset tab and BeautyListAdapter.convert no
                // longer treat any grade as chosen, yet the field values stay as they were. Each
                // branch shows the current value on the bar and sends it again, so the preview
                // matches the bar.
                if (position==0){
                    seekToSeekBar(mFaceBeautyBlurLevel);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onALLBlurLevelSelected(mFaceBeautyBlurLevel);
                    }
                }
                if(position==1){
                    seekToSeekBar(mFaceBeautyColorLevel);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onColorLevelSelected(mFaceBeautyColorLevel);
                    }
                }
                if(position==2){
                    seekToSeekBar(mBrightEyesLevel);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onBrightEyesSelected(mBrightEyesLevel);
                    }

                }
                if(position==3){
                    seekToSeekBar(mFaceBeautyEnlargeEye);
                        if (mOnFaceUnityControlListener != null) {
                            mOnFaceUnityControlListener.onEnlargeEyeSelected(mFaceBeautyEnlargeEye);
                        }
                    }

                if(position==4){
                    seekToSeekBar(mFaceBeautyCheekThin);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onCheekThinSelected(mFaceBeautyCheekThin);
                    }

                }
                if(position==5){
                    // Chin, forehead and mouth use a -50..50 bar, so 0.5 sits at 0 and chin 0.42
                    // shows as -8.
                    seekToSeekBar(mChinLevel, -50,50);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onChinLevelSelected(mChinLevel);
                    }
                }
                if(position==6){
                    seekToSeekBar(mForeheadLevel, -50,50);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onForeheadLevelSelected(mForeheadLevel);
                    }
                }
                if(position==7){
                    seekToSeekBar(mThinNoseLevel);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onThinNoseLevelSelected(mThinNoseLevel);
                    }

                }
                if(position==8){
                    seekToSeekBar(mMouthShape, -50,50);
                    if (mOnFaceUnityControlListener != null) {
                        mOnFaceUnityControlListener.onMouthShapeSelected(mMouthShape);
                    }
                }
                // The tapped row gets the white background and the pressed icon stored at the same
                // index in pressBeautyList.
                RelativeLayout mRlBeauty=(RelativeLayout) adapter.getViewByPosition(rvMh, position, R.id.rl_beauty);
                ImageView IvBeauty=(ImageView)adapter.getViewByPosition(rvMh, position, R.id.iv_beauty);

                mRlBeauty.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white_bg));
                IvBeauty.setImageDrawable(context.getResources().getDrawable(pressBeautyList.get(position)));
                // The previous row reverts only when a different row is tapped; tapping the same
                // row again leaves it marked.
                if(currentBPosition != -1&&currentBPosition!=position)
                {
                    RelativeLayout oldmRlBeauty=(RelativeLayout) adapter.getViewByPosition(rvMh, currentBPosition, R.id.rl_beauty);
                    ImageView oldIvBeauty=(ImageView)adapter.getViewByPosition(rvMh,currentBPosition, R.id.iv_beauty);
                    oldmRlBeauty.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
                    oldIvBeauty.setImageDrawable(context.getResources().getDrawable(beautyList.get(currentBPosition)));
                }
                currentBPosition=position;
                // After a feature is picked, the default button is dimmed and its label turns
                // white.
                mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
                mTvDefaultDown.setTextColor(context.getResources().getColor(R.color.white));
            }
        });

    }
    /**
     * Callback run by the dialog's dismiss listener; while null, nobody is told about the close.
     */
    private OnDialogDissMissListener onDialogDissMissListener;
    public void setOnDialogDissMissListener(OnDialogDissMissListener onDialogDissMissListener) {
        this.onDialogDissMissListener = onDialogDissMissListener;
    }
    /**
     * Lets the caller react to the dialog closing, whatever closed it.
     */
    public interface OnDialogDissMissListener{
        void dissMissClick();//弹框消失回调
    }
    /**
     * 初始化滤镜列表
     */
    private void initAdapter() {
        // Filters come from the editor when there is no recorder. The adapter is created and
        // filled only on the first call and reused after that.
        mHsLj.fullScroll(View.FOCUS_LEFT);
        if (mShortVideoRecorder == null) {
            builtinFilterList = mShortVideoEditor.getBuiltinFilterList();
        } else {
            builtinFilterList = mShortVideoRecorder.getBuiltinFilterList();
        }
        if(filterListAdapter==null){
            filterListAdapter = new FilterListAdapter();
            filterListAdapter.addData(Arrays.asList(builtinFilterList));
            rvRv.setAdapter(filterListAdapter);
        }

        // A saved filter index is copied into beautyFilter and currentFPosition; a saved -1 leaves
        // both unchanged.
        int beautyFilterLevel = AppUtils.getBeautyFilterLevel();
        if (beautyFilterLevel != -1){
            beautyFilter=beautyFilterLevel;
            currentFPosition=beautyFilter;
        }
        mBeautySeekBarLayout.setVisibility(View.INVISIBLE);

        // Binds a new click listener on every call, replacing the previous one.
        filterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Applies the tapped filter first. initFilterAdapter reads the saved level as the
                // previous filter, so the save at the end must come after it.
                initFilterAdapter((FilterListAdapter) adapter,position);
                // Choosing a filter records -1 as the last tapped custom feature.
                AppUtils.setSelfBeautyLevelClick(-1);
                // The old row's border and tag are removed only when another row is tapped.
                if (currentFPosition!=-1&&currentFPosition!=position){
                    CircleImageView oldIcon = (CircleImageView) adapter.getViewByPosition(rvRv, currentFPosition, R.id.icon);
                    ImageView oldTag = (ImageView) adapter.getViewByPosition(rvRv, currentFPosition, R.id.iv_tag);
                    oldIcon.setBorderWidth(0);
                    oldTag.setVisibility(View.GONE);
                }
                currentFPosition = position;
                mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
                mTvDefaultDown.setTextColor(context.getResources().getColor(R.color.white));
                // Saves the tapped index so initAdapter and FilterListAdapter.convert mark it next
                // time.
                AppUtils.setBeautyFilterLevel(position);
            }
        });
        // Ends on the filter tab: scroller shown, grade row hidden, position 0.
        mHsLj.setVisibility(View.VISIBLE);
        mllMeiHua.setVisibility(View.GONE);
        position = 0;
    }

    /**
     * Marks the row at the given index with a 3-pixel border and its tag, then applies that filter
     * by name.
     */
    private  void initFilterAdapter(FilterListAdapter adapter,int position){
        CircleImageView icon = (CircleImageView) adapter.getViewByPosition(rvRv, position, R.id.icon);
        ImageView tag = (ImageView) adapter.getViewByPosition(rvRv, position, R.id.iv_tag);
        icon.setBorderWidth(3);
        tag.setVisibility(View.VISIBLE);
        PLBuiltinFilter item = adapter.getItem(position);
        mSelectedFilter = item.getName();
       // Editor mode wraps the change in a VideoFilterCommand holding the new index and name plus
       // the previous saved index and name, with "" when none was saved, and sends it through the
       // shared command manager. The context must then be a PreViewActivity for the cast below.
       if (mShortVideoRecorder==null){
           // Example: saved level 2 and a tap on row 5 builds the command with 5, 2, the name of
           // row 5 and builtinFilterList[2].getName().
           VideoFilterCommand videoFilterCommand= new VideoFilterCommand(mShortVideoEditor,position,AppUtils.getBeautyFilterLevel(),mSelectedFilter,AppUtils.getBeautyFilterLevel() == -1 ? "" : builtinFilterList[AppUtils.getBeautyFilterLevel()].getName());
           VideoHelper.getIntence().getCommendManger().pushCommandAndApply(videoFilterCommand);
           ((PreViewActivity) context).initFilterCommandManger();
        }else {
           // The recorder takes the filter name directly.
           mShortVideoRecorder.setBuiltinFilter(mSelectedFilter);
        }
    }

    /**
     * change color
     */
    private void changBeautyUI(TextView textView){
        // Resets all six grade buttons to white text on the dimmed background, then marks the
        // given one with black text on white; null leaves none marked.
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
        // On the custom tab this also restores the default label and dims the default button.
        if (position==2){
            mTvDefaultDown.setText("使用默认");
            mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
        }
        if (textView!=null){
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white_bg));
        }
    }

    //设置美颜参数
    public void setAgument(int grade) {
        // Sends all nine current values, then three extra settings: 1.0 for any grade other than
        // 0, including -1, and 0 for grade 0. Nothing is sent while no listener is set.
        if (mOnFaceUnityControlListener != null) {
            //基本参数
            mOnFaceUnityControlListener.onBlurLevelSelected(mFaceBeautyBlurLevel);
            mOnFaceUnityControlListener.onColorLevelSelected(mFaceBeautyColorLevel);
            mOnFaceUnityControlListener.onBrightEyesSelected(mBrightEyesLevel);
            mOnFaceUnityControlListener.onEnlargeEyeSelected(mFaceBeautyEnlargeEye);
            mOnFaceUnityControlListener.onCheekThinSelected(mFaceBeautyCheekThin);
            mOnFaceUnityControlListener.onChinLevelSelected(mChinLevel);
            mOnFaceUnityControlListener.onForeheadLevelSelected(mForeheadLevel);
            mOnFaceUnityControlListener.onThinNoseLevelSelected(mThinNoseLevel);
            mOnFaceUnityControlListener.onMouthShapeSelected(mMouthShape);
            //重置fu的默认参数
            if (grade != 0) {
                // Example: setLevel(3) reaches here with grade 3, so the extra settings go out as
                // 1.0.
                mOnFaceUnityControlListener.onBeautySkinTypeSelected(1.0f);
                mOnFaceUnityControlListener.onALLBlurLevelSelected(1.0f);
                mOnFaceUnityControlListener.onBeautyTeethSelected(1.0f);
                mOnFaceUnityControlListener.onALLBlurLevelSelected(1.0f);
            } else {
                mOnFaceUnityControlListener.onBeautySkinTypeSelected(0f);
                mOnFaceUnityControlListener.onALLBlurLevelSelected(0f);
                mOnFaceUnityControlListener.onBeautyTeethSelected(0f);
                mOnFaceUnityControlListener.onALLBlurLevelSelected(0f);
            }
        }
    }

    /**
     * Saves the grade first, loads the preset values for it and sends them through setAgument. A
     * grade outside -1..5 is still saved and sent but leaves the fields unchanged.
     */
    public void setLevel(int grade) {
        AppUtils.setBeautyParameterLevel(grade);
        switch (grade) {
            // -1 restores the same values the fields start with, rebuilds the custom list and
            // resets the default button and label.
            case -1:
                mFaceBeautyBlurLevel = 0.6f;
                mFaceBeautyColorLevel = 0.5f;
                mBrightEyesLevel = 0.3f;
                mFaceBeautyEnlargeEye = 0.3f;
                mFaceBeautyCheekThin = 0.5f;
                mChinLevel = 0.42f;
                mForeheadLevel = 0.4f;
                mThinNoseLevel = 0.4f;
                mMouthShape = 0.43f;
                initBeautyAdapter();
                mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white_bg));
                mTvDefaultDown.setText("默认美化");
                break;
            case 0:
                mFaceBeautyBlurLevel = 0f;
                mFaceBeautyColorLevel = 0f;
                mBrightEyesLevel = 0f;
                mFaceBeautyEnlargeEye = 0f;
                mFaceBeautyCheekThin = 0f;
                mChinLevel = 0.5f;
                mForeheadLevel = 0.5f;
                mThinNoseLevel = 0f;
                mMouthShape = 0.5f;

                break;
            case 1:
                mFaceBeautyBlurLevel = 0.3f;
                mFaceBeautyColorLevel = 0.2f;
                mBrightEyesLevel = 0.0f;
                mFaceBeautyEnlargeEye = 0.1f;
                mFaceBeautyCheekThin = 0.1f;
                mChinLevel = 0.5f;
                mForeheadLevel = 0.5f;
                mThinNoseLevel = 0.0f;
                mMouthShape = 0.5f;

                break;
            case 2:
                mFaceBeautyBlurLevel = 0.5f;
                mFaceBeautyColorLevel = 0.35f;
                mBrightEyesLevel = 0.1f;
                mFaceBeautyEnlargeEye = 0.25f;
                mFaceBeautyCheekThin = 0.3f;
                mChinLevel = 0.5f;
                mForeheadLevel = 0.5f;
                mThinNoseLevel = 0.1f;
                mMouthShape = 0.5f;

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
                mMouthShape = 0.5f;
                break;
            case 4:
                mFaceBeautyBlurLevel = 0.85f;
                mFaceBeautyColorLevel = 0.7f;
                mBrightEyesLevel = 0.7f;
                mFaceBeautyEnlargeEye = 0.6f;
                mFaceBeautyCheekThin = 0.75f;
                mChinLevel = 0.3f;
                mForeheadLevel = 0.35f;
                mThinNoseLevel = 0.25f;
                mMouthShape = 0.5f;
                break;
            case 5:
                mFaceBeautyBlurLevel = 1f;
                mFaceBeautyColorLevel = 0.8f;
                mBrightEyesLevel = 0.75f;
                mFaceBeautyEnlargeEye = 0.65f;
                mFaceBeautyCheekThin = 0.8f;
                mChinLevel = 0.3f;
                mForeheadLevel = 0.3f;
                mThinNoseLevel = 0.4f;
                mMouthShape = 0.43f;
                break;
        }

        // Sends every field, not just the changed ones, so the listener matches the preset.
        setAgument(grade);
    }

    /**
     * Until this is set, every call that sends values to the listener is skipped.
     */
    public void setOnFaceUnityControlListener(@NonNull OnFaceUnityControlListener onFaceUnityControlListener) {
        mOnFaceUnityControlListener = onFaceUnityControlListener;
    }

    /**
     * The dialog is created in the constructor, so this closes it and runs the dismiss callback.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Rows of the custom feature list; each item is a drawable id from beautyList, and the name
     * comes from nameList at the same index.
     */
    public class BeautyListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        /**
         * Uses item_beauty_adapter, which must contain rl_beauty, iv_beauty and name.
         */
        public BeautyListAdapter() {
            super(R.layout.item_beauty_adapter);

        }
        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // Draws the unpressed icon and label; when a preset grade is saved, the background is
            // also set to the dimmed look.
            RelativeLayout view = helper.getView(R.id.rl_beauty);
            ImageView beauty=helper.getView(R.id.iv_beauty);
            TextView name=helper.getView(R.id.name);
            beauty.setImageDrawable(mContext.getResources().getDrawable(item));
            name.setText(nameList.get(helper.getAdapterPosition()));
            // While a grade is saved, each row is drawn unselected.
            if (AppUtils.getBeautyParameterLevel() != -1) {
                view.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
                beauty.setImageDrawable(context.getResources().getDrawable(beautyList.get(helper.getAdapterPosition())));
            }
        }
    }

    /**
     * Filter Adapter
     */
    public class FilterListAdapter extends BaseQuickAdapter<PLBuiltinFilter, BaseViewHolder> {
        /**
         * Uses filter_item, which must contain icon, name and iv_tag.
         */
        public FilterListAdapter() {
            super(R.layout.filter_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PLBuiltinFilter item) {
            // Each row shows the filter name and a preview decoded from the asset at the filter's
            // asset path; a failed open is printed and the row keeps no preview.
            try {
                CircleImageView mIcon = helper.getView(R.id.icon);
                TextView mName = helper.getView(R.id.name);
                ImageView tag = helper.getView(R.id.iv_tag);
                mName.setText(item.getName());
                InputStream is = context.getAssets().open(item.getAssetFilePath());
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                mIcon.setImageBitmap(bitmap);
                mIcon.setBorderColor(context.getResources().getColor(R.color.white));
                // Marks the row whose position equals the saved filter copied in initAdapter.
                if (beautyFilter != -1 && helper.getAdapterPosition() == beautyFilter) {
                    mIcon.setBorderWidth(3);
                    tag.setVisibility(View.VISIBLE);
                    // This position is the tab field; only on the filter tab is the default button
                    // dimmed and the label set to 无.
                    if (position == 0) {
                        mTvDefaultUp.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white70_bg));
                        mTvDefaultDown.setText("无");
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
