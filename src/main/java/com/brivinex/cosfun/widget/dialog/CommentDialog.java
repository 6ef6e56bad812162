/*
 * Shows a bottom comment input as a dialog fragment, with a mention picker and a send action. Each
 * text change that alters the length re-colours @mentions through KeywordUtil using the users in
 * atList; picking a user in AtFragment adds them to atList and appends @nickname. Sending rewrites
 * each mentioned @nickname into a tagged form with the profile id and hands the text to
 * CommPresenter, whose result comes back through the ICommView callbacks. successStatus either
 * reports the comment to commentDialogListener and closes, or, for a response without data, opens
 * a blacklist prompt built from the values given to setAttentData.
 */
package com.brivinex.cosfun.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.app.App;
import com.brivinex.cosfun.app.DialogListener;
import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.bean.BaseBackBean;
import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.ui.cosfun.AtFragment;
import com.brivinex.cosfun.ui.cosfun.contract.CommContract;
import com.brivinex.cosfun.ui.cosfun.presenter.CommPresenter;
import com.brivinex.cosfun.utils.DialogUtil;
import com.brivinex.cosfun.utils.KeywordUtil;
import com.brivinex.cosfun.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommentDialog extends DialogFragment implements TextWatcher, View.OnClickListener, CommContract.ICommView {
    TextView at;
    EditText et;
    TextView  send;
    private BaseBackBean mBaseBackBean;
    private String mNickname;
    private long mProfileId;

    private Dialog dialog;
    private TextView tv_send;
    String workId = "";
    String commId = "";
    CommPresenter commPresenter = null;
    /**
     * Every user picked for mention, in pick order; duplicates are possible since picks are
     * appended without checks.
     */
    List<AttentFansbean.Data> atList = new ArrayList<>();
    AttentFansbean.Data data = null;
    /**
     * Text length captured before each edit; afterTextChanged compares it with the new length.
     */
    int inputLength = 0;
    int location = 0;
    public CommentDialogListener commentDialogListener;
    DialogListener dialogListener;
    int position;
    private String hintText;

    public CommentDialog() {
    }

    /**
     * Text as last sent, with mentions tagged; successStatus passes it back to the listener.
     */
    String contentMsg;

    /**
     * atList starts empty for every instance; the no-arg constructor leaves the other fields at
     * their defaults.
     */
    @SuppressLint("ValidFragment")
    public CommentDialog(int position, String workId, String commId, AttentFansbean.Data data, CommentDialogListener commentDialogListener, DialogListener dialogListener) {
        this.workId = workId;
        this.commId = commId;
        this.data = data;
        this.commentDialogListener = commentDialogListener;
        this.dialogListener = dialogListener;
        this.position = position;
        atList = new ArrayList<>();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(getActivity(), R.style.Comment_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View contentView = View.inflate(getActivity(), R.layout.bottom_input_dialog, null);
        dialog.setContentView(contentView);

        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1f;
        // The dim flag is set but the dim amount is 0, so the screen behind is not darkened.
        lp.dimAmount = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        final Handler handler = new Handler();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 200);
            }
        });
        et = (EditText) contentView.findViewById(R.id.bottom_input_dialog_et);
        at = (TextView) contentView.findViewById(R.id.bottom_input_dialog_at);
        send = (TextView) contentView.findViewById(R.id.bottom_input_dialog_send);
        at.setOnClickListener(this);
        send.setOnClickListener(this);
        // The presenter reports back through the ICommView methods of this fragment.
        commPresenter = new CommPresenter(this);
        // Added before the preset mention is written, so that setText goes through
        // afterTextChanged and the mention gets coloured.
        et.addTextChangedListener(this);
        if (data != null) {
            atList.add(data);
            String s = et.getText().toString() + "@" + data.nickName;
            et.setText(s);
        }
        return dialog;
    }

    public void cleanText() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        inputLength = s.length();
        location = et.getSelectionStart();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtils.e("testcomm", "txt=" + s);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Re-colouring calls setText, which fires the watcher again; that nested pass sees equal
        // lengths and stops, e.g. typing after "@Bob" goes 4 to 5 and re-colours, then the nested
        // pass sees 5 and 5. An edit that keeps the length, such as replacing one character, is
        // not re-coloured.
        if (inputLength != s.toString().length()) {
            String input = s.toString();
            SpannableString msp = KeywordUtil.matcherAtTxt(Color.parseColor("#d588ed"), input, atList);
            et.setText(msp);
            // The cursor is moved to the end after each re-colour, including edits made mid-text.
            et.setSelection(et.getText().toString().length());
        }
        // Only a hint is shown; this watcher does not cut the text at 200 characters.
        if (s.toString().length() >= 200) {
            Toast.makeText(App.getContext(), "最多可以评论200个字呦", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_input_dialog_at:
                final AtFragment atFragment = AtFragment.newInstance();
                atFragment.setOnItemSelectLisenter(new AtFragment.OnItemSelectLisenter() {
                    @Override
                    public void selected(AttentFansbean.Data data) {
                        atList.add(data);
                        // The mention is appended at the end of the text, wherever the cursor is.
                        String s = et.getText().toString() + "@" + data.nickName;
                        et.setText(s);
                        atFragment.dismiss();
                    }
                });
                atFragment.show(getActivity().getSupportFragmentManager(), "myFragment");
                break;
            case R.id.bottom_input_dialog_send:
                if (TextUtils.isEmpty(et.getText().toString())) {
                    Toast.makeText(getActivity(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Without a work id nothing is sent and contentMsg keeps its earlier value.
                    if (TextUtils.isEmpty(workId)) {
                        Toast.makeText(getActivity(), "数据出错", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    contentMsg = et.getText().toString();
                    for (AttentFansbean.Data d : atList) {
                        // For a user named Bob with profileId 7 this gives
                        // "<nickName@Bob&profileId@7%cosfun>", and every "@Bob" in the text is
                        // replaced by it.
                        String s = "<nickName@" + d.nickName + "&profileId@" + d.profileId + "%cosfun>";
                        String o = "@" + d.nickName;
                        // Skips users whose tag is already present, so a user picked twice is not
                        // wrapped twice.
                        if (contentMsg.indexOf(s) < 0) {
                            contentMsg = contentMsg.replace(o, s);
                        }
                    }
                    LogUtils.e("testcomm", "contentMsg=" + contentMsg);
                    commPresenter.getOpusComm(workId, "1", "", commId, "", contentMsg);
                }
                break;
        }
    }


    /**
     * This and the following view callbacks are empty, so loading, failures and errors show
     * nothing and leave the dialog open.
     */
    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String result) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void succeed(CommBean s) {

    }

    @Override
    public void successStatus(BaseBackBean baseBackBean) {
        // Without a listener the response is not inspected and the dialog closes at once.
        if (commentDialogListener != null) {


            // A response without data stops here and keeps the dialog open; two status codes pick
            // which prompt is shown, and any other code shows nothing.
            if (baseBackBean.getData() == null) {
                if (50072 == baseBackBean.getStatus()) {
                    //被加入黑名单的关系不能进行此操作
                    confirmDialog();

                } else if (50073 == baseBackBean.getStatus()) {
                    confirmBlackDialog(baseBackBean.getMsg());
                }

                return;
            }
            commentDialogListener.commSuccess(position, baseBackBean.getData().getCommentUserId(), contentMsg);
        }
        dismiss();
    }


    @Override
    public void showCancelPullBlack(int code) {

    }

    @Override
    public void failure(int code, String msg) {

    }

    @Override
    public void collect(boolean isCollect, String message) {

    }

    public interface CommentDialogListener {
        void commSuccess(int position, String commentUserId, String commentContent);
    }


    /**
     * 拉黑弹窗提示*
     */
    private void confirmDialog() {
        // mNickname is whatever setAttentData last stored, null if it was never called.
        String s = Objects.requireNonNull(getActivity()).getResources().getString(R.string.comment_black, mNickname);
        DialogUtil.getContentDialog(getActivity(), s);
    }

    /**
     * 解除拉黑弹窗提示
     */

    private void confirmBlackDialog(String msg) {


        String s = getResources().getString(R.string.comment_handle, mNickname);
        // mProfileId, 0 until setAttentData is called, is passed to the prompt together with
        // dialogListener.
        DialogUtil.getContentCommentDialog(getActivity(), s, mProfileId, dialogListener);

    }

    /**
     * Call before sending so the blacklist prompts can show the user's nickname and carry the
     * profile id.
     */
    public void setAttentData(long attentData, String nickname) {
        mProfileId = attentData;
        mNickname = nickname;
    }
}
