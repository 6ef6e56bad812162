/*
 * Draws a five-entry bottom tab bar from the view_button layout and tracks which of four tabs is
 * highlighted, while the middle add entry only forwards a callback. A tap in onClick, or an index
 * passed to setButtomUI, asks the OnSelectBottomListener first. For the attention, message and
 * mine entries, the highlight moves only when that callback returns true. Moving the highlight
 * means showing one indicator line, marking one label selected, recording the enlarged entry in
 * selectView and recoloring the tab strip: the trank color for home and attention, black for
 * message and mine. Apart from the home state drawn at construction, nothing highlights until a
 * listener is set.
 */
package com.brivinex.cosfun.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.utils.AppUtils;

public class ButtomView extends FrameLayout implements View.OnClickListener {

    private LinearLayout mAdd;
    private LinearLayout mHome;
    private LinearLayout mAtt;
    private LinearLayout mMessage;
    private LinearLayout mMine;
    /**
     * Container of the whole strip; its background is the only color switched between tabs,
     * resolved from a color resource through context.
     */
    private LinearLayout mTab;

    /**
     * Indicator lines under the four highlightable tabs; resetLine leaves at most one of them
     * VISIBLE and the rest INVISIBLE, so the hidden ones still keep their layout space.
     */
    private TextView mHomeLine;
    private TextView mAttLine;
    private TextView mMessageLine;
    private TextView mMineLine;

    /**
     * Tab labels whose selected state marks the current tab; resetTextColor clears all four and
     * also sets each back to the normal default typeface.
     */
    private TextView mTvHome;
    private TextView mTvAtt;
    private TextView mTvMessage;
    private TextView mTvMine;

    private OnSelectBottomListener onSelectBottomListener;
    private Context context;
    /**
     * Entry last passed to setDYCaleBig; setAnimtor compares against it by reference to skip
     * re-running the scale calls for the entry already selected.
     */
    private LinearLayout selectView;
    private TextView mTvFoundNumber;//我的通知数量
    private TextView mTvRedNumber;//小红点


    public ButtomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ButtomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public ButtomView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors, so the bar is built the same way whether created in code
     * or from XML.
     */
    private void initView(Context context) {

        this.context = context;
        // Inflated without a parent, so the layout's root params are dropped and replaced here by
        // MATCH_PARENT params before addView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_button, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);

        mTab = (LinearLayout) view.findViewById(R.id.ll_tab_dy);
        mHome = (LinearLayout) view.findViewById(R.id.ll_home);
        mAtt = (LinearLayout) view.findViewById(R.id.ll_att);
        mAdd = (LinearLayout) view.findViewById(R.id.ll_add);
        mMessage = (LinearLayout) view.findViewById(R.id.ll_message);
        mMine = (LinearLayout) view.findViewById(R.id.ll_mine);

        mHomeLine = (TextView) view.findViewById(R.id.tv_home_line);
        mAttLine = (TextView) view.findViewById(R.id.tv_att_line);
        mMessageLine = (TextView) view.findViewById(R.id.tv_message_line);
        mMineLine = (TextView) view.findViewById(R.id.tv_mine_line);

        mTvHome = (TextView) view.findViewById(R.id.tv_home);
        mTvAtt = (TextView) view.findViewById(R.id.tv_att);
        mTvMessage = (TextView) view.findViewById(R.id.tv_message);
        mTvMine = (TextView) view.findViewById(R.id.tv_mine);

        mTvFoundNumber = (TextView) view.findViewById(R.id.tv_found_number);
        mTvRedNumber = (TextView) view.findViewById(R.id.tv_red_number);

        mHome.setOnClickListener(this);
        mAtt.setOnClickListener(this);
        mAdd.setOnClickListener(this);
        mMessage.setOnClickListener(this);
        mMine.setOnClickListener(this);

        addView(view);

        // The initial state is home: only the home line shows and the home label is selected.
        // selectView is assigned before setAnimtor, so that call sees the same entry and leaves
        // the scales untouched.
        resetLine(false, mHomeLine);
        selectView = mHome;
        setAnimtor(mHome);
        mTab.setBackgroundColor(context.getResources().getColor(R.color.trank));
        // getMessageNumber is read as a yes/no flag here and again on every tap, so the red dot
        // refreshes only at construction or on a click, not from setButtomUI.
        mTvRedNumber.setVisibility(AppUtils.getMessageNumber() ? VISIBLE : GONE);
        setTextColor(mTvHome);
    }

    /**
     * Every tap refreshes the red dot first, then dispatches on the clicked container's id; any
     * other id falls through with no effect.
     */
    @Override
    public void onClick(View v) {

        mTvRedNumber.setVisibility(AppUtils.getMessageNumber() ? VISIBLE : GONE);

        switch (v.getId()) {
            // Home cannot be refused because onSelectHome is void, so with a listener set the
            // highlight always moves here. The callback runs after all lines are hidden but before
            // the home line is shown.
            case R.id.ll_home:
                if (onSelectBottomListener != null) {
                    setAnimtor(mHome);
                    resetLine(true, null);
                    onSelectBottomListener.onSelectHome();
                    resetLine(false, mHomeLine);
                    mTab.setBackgroundColor(context.getResources().getColor(R.color.trank));
                    setTextColor(mTvHome);
                }
                break;

            case R.id.ll_att:
                // The && short-circuits, so onSelectAtt runs only when a listener exists. A false
                // return leaves the old tab highlighted and the strip color unchanged, and message
                // and mine follow the same rule.
                if (onSelectBottomListener != null && onSelectBottomListener.onSelectAtt()) {
                    setAnimtor(mAtt);
                    resetLine(true, null);
                    resetLine(false, mAttLine);
                    mTab.setBackgroundColor(context.getResources().getColor(R.color.trank));
                    setTextColor(mTvAtt);
                }
                break;

            // Add is an action, not a tab: it fires the callback without touching lines, labels,
            // scale or strip color.
            case R.id.ll_add:
                if (onSelectBottomListener != null) {
                    onSelectBottomListener.onSelectAdd();
                }
                break;

            case R.id.ll_message:
                if (onSelectBottomListener != null && onSelectBottomListener.onSelectMessage()) {
                    setAnimtor(mMessage);
                    resetLine(true, null);
                    resetLine(false, mMessageLine);
                    setTextColor(mTvMessage);
                    // Message and mine switch the strip to black, while home and attention restore
                    // the trank color.
                    mTab.setBackgroundColor(context.getResources().getColor(R.color.black));
                }
                break;

            case R.id.ll_mine:
                if (onSelectBottomListener != null && onSelectBottomListener.onSelectMine()) {
                    setAnimtor(mMine);
                    resetLine(true, null);
                    resetLine(false, mMineLine);
                    setTextColor(mTvMine);
                    mTab.setBackgroundColor(context.getResources().getColor(R.color.black));
                }
                break;

        }

    }

    /**
     * With isReset true, hides all four lines. With false, it calls itself once with true to hide
     * them all, then shows line unless it is null. So resetLine(false, mAttLine) alone leaves only
     * the attention line visible, and resetLine(false, null) acts as a full reset.
     */
    public void resetLine(boolean isReset, TextView line) {
        if (isReset) {
            mHomeLine.setVisibility(View.INVISIBLE);
            mAttLine.setVisibility(View.INVISIBLE);
            mMessageLine.setVisibility(View.INVISIBLE);
            mMineLine.setVisibility(View.INVISIBLE);
        } else {
            resetLine(!isReset, line);

            if (line == null)
                return;


            line.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Drives the bar from code with the same steps as a tap: 0 home, 1 attention, 2 add, 3
     * message, 4 mine, and any other value does nothing. For example, setButtomUI(3) calls
     * onSelectMessage and, only if it returns true, shows the message line, selects its label and
     * turns the strip black.
     */
    public void setButtomUI(int type) {
        switch (type) {
            case 0:
                if (onSelectBottomListener != null) {
                    setAnimtor(mHome);
                    resetLine(true, null);
                    onSelectBottomListener.onSelectHome();
                    resetLine(false, mHomeLine);
                    mTab.setBackgroundColor(context.getResources().getColor(R.color.trank));
                    setTextColor(mTvHome);
                }
                break;

            case 1:
                if (onSelectBottomListener != null && onSelectBottomListener.onSelectAtt()) {
                    setAnimtor(mAtt);
                    resetLine(true, null);
                    resetLine(false, mAttLine);
                    mTab.setBackgroundColor(context.getResources().getColor(R.color.trank));
                    setTextColor(mTvAtt);
                }
                break;

            case 2:
                if (onSelectBottomListener != null) {
                    onSelectBottomListener.onSelectAdd();
                }
                break;

            case 3:
                if (onSelectBottomListener != null && onSelectBottomListener.onSelectMessage()) {
                    setAnimtor(mMessage);
                    resetLine(true, null);
                    resetLine(false, mMessageLine);
                    setTextColor(mTvMessage);
                    mTab.setBackgroundColor(context.getResources().getColor(R.color.black));
                }
                break;

            case 4:
                if (onSelectBottomListener != null && onSelectBottomListener.onSelectMine()) {
                    setAnimtor(mMine);
                    resetLine(true, null);
                    resetLine(false, mMineLine);
                    setTextColor(mTvMine);
                    mTab.setBackgroundColor(context.getResources().getColor(R.color.black));
                }
                break;
        }

    }


    public void setOnSelectBottomListener(OnSelectBottomListener onSelectBottomListener) {
        this.onSelectBottomListener = onSelectBottomListener;
    }

    /**
     * Takes a color resource id, not a color value; it is resolved through getResources().getColor
     * before use.
     */
    public void setTabBgColor(int rId) {
        mTab.setBackgroundColor(context.getResources().getColor(rId));
    }

    /**
     * Clears selection and typeface on all four labels before selecting the given one, so at most
     * one label is selected afterwards.
     */
    private void setTextColor(TextView textColor) {
        resetTextColor();
        textColor.setSelected(true);
    }

    private void resetTextColor() {
        mTvHome.setSelected(false);
        mTvHome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvAtt.setSelected(false);
        mTvAtt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvMessage.setSelected(false);
        mTvMessage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvMine.setSelected(false);
        mTvMine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Restores the home look without calling the listener or changing selectView, so the entry
     * last passed to setDYCaleBig may still be another tab.
     */
    public void goHomeFocus() {
        setTextColor(mTvHome);
        resetLine(false, mHomeLine);
        mTab.setBackgroundColor(context.getResources().getColor(R.color.trank));
    }

    /**
     * Performs the same three steps as goHomeFocus.
     */
    public void goMainFocus() {
        setTextColor(mTvHome);
        resetLine(false, mHomeLine);
        mTab.setBackgroundColor(context.getResources().getColor(R.color.trank));
    }

    /**
     * Does nothing when view is already selectView. Otherwise it passes all five entries, add
     * included, to setDYCaleSmall, then passes view to setDYCaleBig and records it.
     */
    private void setAnimtor(LinearLayout view) {
        if (selectView != view) {
            resetAnimtor();
            setDYCaleBig(view);
            selectView = view;
        }
    }

    private void resetAnimtor() {
        setDYCaleSmall(mHome);
        setDYCaleSmall(mAtt);
        setDYCaleSmall(mAdd);
        setDYCaleSmall(mMessage);
        setDYCaleSmall(mMine);
    }


    public void setDYCaleBig(View view) {
    }

    public void setDYCaleSmall(View view) {
    }

    /**
     * Callbacks for the five entries. The boolean ones let the host refuse a tab, and a false
     * return keeps the current highlight and strip color.
     */
    public interface OnSelectBottomListener {
        void onSelectHome();

        boolean onSelectAtt();

        void onSelectAdd();

        boolean onSelectMessage();

        boolean onSelectMine();
    }

    /**
     * Writes the count text exactly as given, and writes nothing when the label is missing from
     * the inflated layout.
     */
    public void setReadCount(String s) {
        if (mTvFoundNumber != null)
            mTvFoundNumber.setText(s);
    }
    public void setVisible() {
        mTvFoundNumber.setVisibility(VISIBLE);
    }

    /**
     * GONE takes the count label out of layout, so it leaves no gap beside the tab.
     */
    public void setGone() {
        mTvFoundNumber.setVisibility(GONE);
    }

}
