/*
 * Collects a feedback text, the phone field's text and up to four uploaded images, then submits
 * them through FeedbackPresenter. The camera or gallery pick sets imageUri and asks the presenter
 * for an upload signature. UploadVideo receives the signature data, compresses the picked image
 * and uploads it with Qiniu, then passes the resulting URL to handleImg. list backs the image
 * grid. It ends with a type-0 add placeholder while it holds fewer than four images. On submit,
 * the type-1 URLs are joined with commas and sent with the text.
 */
package com.brivinex.cosfun.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.ImgBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.ui.cosfun.adapter.TipOffsImgAdapter;
import com.brivinex.cosfun.ui.cosfun.contract.FeedBackContract;
import com.brivinex.cosfun.ui.cosfun.presenter.FeedbackPresenter;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.PhotoUtils;
import com.brivinex.cosfun.utils.QiniuUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.utils.UploadBitmapUtil;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.TagsGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FeedbackFragment extends BaseFragment implements View.OnClickListener, TipOffsImgAdapter.ImgOnClickListener, FeedBackContract.IfeedBackView {

    TipOffsImgAdapter tipOffsImgAdapter = null;
    TagsGridView tagsGridView = null;
    /**
     * Type-1 items hold uploaded image URLs. One type-0 item is the add placeholder, kept last
     * while fewer than four images exist. The same list is passed to the adapter, and each edit
     * here is followed by notifyDataSetChanged.
     */
    List<ImgBean> list = new ArrayList<>();

    private EditText phoneEdit;
    private TextView mTextCount;
    private EditText mEditText;
    private FeedbackPresenter feedbackPresenter;
    private final int COUNT_MAX = 200;
    /**
     * Holds the current pick. add() sets it to a new cache file before the camera is launched, and
     * a gallery result replaces it with the picked file's path. UploadVideo reads it.
     */
    private Uri imageUri = null;

    @Override
    protected void initView() {
        mTextCount = (TextView) rootView.findViewById(R.id.text_count);
        mEditText = (EditText) rootView.findViewById(R.id.advices);
        phoneEdit = (EditText) rootView.findViewById(R.id.phone_num);
        tagsGridView = (TagsGridView) rootView.findViewById(R.id.feedback_imggrid);
        // Seeds list with the add placeholder before the adapter exists. handleImg skips the
        // notify while tipOffsImgAdapter is still null.
        handleImg("");
        tipOffsImgAdapter = new TipOffsImgAdapter(getActivity(), getActivity(), list, this);
        tagsGridView.setAdapter(tipOffsImgAdapter);
        feedbackPresenter = new FeedbackPresenter(this);
        onInitListenr();
    }


    private void onInitListenr() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left. For example, 150 typed characters give 200 - 150,
                // shown as 50/200.
                mTextCount.setText((COUNT_MAX - s.length()) + "/" + COUNT_MAX);
            }
        });
        rootView.findViewById(R.id.apply).setOnClickListener(this);
        // A touch on the background hides the keyboard. Returning false leaves the event
        // unconsumed, so normal touch handling still runs.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftInput(view.getWindowToken());
                return false;
            }
        });
    }

    /**
     * Returns true when the view is an EditText and the touch lies outside its bounds.
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent ev) {
        boolean isShouldHide = false;
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and the
            // method returns true.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                isShouldHide = false;
            } else {
                isShouldHide = true;
            }
        }
        return isShouldHide;
    }

    /**
     * Hides the soft keyboard for the given window token.
     */
    private void hideSoftInput(IBinder token) {
        // getWindowToken() returns null for a view not attached to a window. In that case the
        // keyboard is left as is.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_feedback_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply:
                // Empty text is checked first, then an empty list. Each check shows its own toast
                // and stops the submit.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    ToastUtils.showToast("\u8bf7\u7559\u4e0b\u60a8\u7684\u5b9d\u8d35\u610f\u89c1");
                    return;
                } else if (list.size() == 0) {
                    ToastUtils.showToast("\u56fe\u7247\u672a\u6dfb\u52a0");
                    return;
                }
                String img = "";
                // Only type-1 items add a URL, so the placeholder is skipped. For example, images
                // a and b give "a,b".
                for (ImgBean imgBean : list) {
                    if (imgBean.getType() == 1) {
                        if (TextUtils.isEmpty(img))
                            img = imgBean.getPath();
                        else
                            img = img + "," + imgBean.getPath();
                    }
                }
                // Sends the text, the joined URLs and the phone text. The last argument is always
                // an empty string here.
                feedbackPresenter.feedback(mEditText.getText().toString(), img, phoneEdit.getText().toString(), "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and super is called only for OK results.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 160:
                    // picture picked from the gallery
                    if (null == data) {
                        return;
                    }
                    // Replaces imageUri with a URI parsed from what PhotoUtils.getPath returns for
                    // the picked item. UploadVideo then reads the gallery file instead of the
                    // camera target.
                    imageUri = Uri.parse(PhotoUtils.getPath(getActivity(), data.getData()));
                    // Asks for an upload signature with type "1". The upload itself happens in
                    // UploadVideo.
                    feedbackPresenter.getSignTureData("1");
                    break;
                case 161:
                    // picture taken with the camera
                    feedbackPresenter.getSignTureData("1");
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 launches the camera with imageUri and request code 161. Code 4 opens the gallery
        // with 160, which match the cases in onActivityResult. An empty or denied grant shows a
        // toast instead.
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.takePicture(getActivity(), imageUri, 161);
                } else {
                    ToastUtils.showToast("\u8bf7\u5141\u8bb8\u6253\u5f00\u76f8\u673a\uff01\uff01");
                }
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(getActivity(), 160);
                } else {
                    ToastUtils.showToast("\u8bf7\u5141\u8bb8\u6253\u64cd\u4f5cSDCard\uff01\uff01");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void add() {
        // The file is named from System.currentTimeMillis(), so each pick gets a fresh target in
        // the cache folder.
        File file = new File(VideoUtils.photoSavePathCache, System.currentTimeMillis() + ".png");
        if (PhotoUtils.hasSdcard()) {
            imageUri = Uri.fromFile(file);
            // imageUri must be set before the popup, because a camera launch from there writes to
            // it.
            PhotoUtils.getInstance().showPopupWindow(getActivity(), rootView, imageUri);
        } else {
            ToastUtils.showToast("\u8bbe\u5907\u6ca1\u6709SD\u5361\uff01");
        }
    }


    @Override
    public void del(int position) {
        delImg(position);
    }


    /**
     * Appends one URL and rebuilds the placeholder. The placeholder is removed, the URL is added,
     * and a new placeholder is added only while fewer than four items remain. Trace: [a,b,c,P]
     * plus d becomes [a,b,c,d] with no placeholder, which caps the grid at four images. An empty
     * path only restores the placeholder.
     */
    public void handleImg(String imgPath) {
        if (list != null) {
            for (ImgBean bean : list) {
                if (bean.getType() == 0) {
                    list.remove(bean);
                    // Breaking right after remove stops the for-each before it touches the changed
                    // list, which would otherwise throw ConcurrentModificationException.
                    break;
                }
            }
            // With four real images nothing is added, and this return also skips the adapter
            // notify.
            if (list.size() == 4) {
                return;
            }
            if (!TextUtils.isEmpty(imgPath)) {
                ImgBean imgBean = new ImgBean();
                imgBean.setType(1);
                imgBean.setPath(imgPath);
                list.add(imgBean);
            }
            if (list.size() < 4) {
                ImgBean imgBean = new ImgBean();
                imgBean.setType(0);
                list.add(imgBean);
            }
            if (tipOffsImgAdapter != null) {
                tipOffsImgAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Removes the image at index, then restores the placeholder. The placeholder sits last, so
     * removing it first leaves earlier indices unchanged. For example, [a,b,P] with index 0
     * becomes [a,b], then [b], then [b,P].
     */
    public void delImg(int index) {
        if (list != null) {
            for (ImgBean bean : list) {
                if (bean.getType() == 0) {
                    list.remove(bean);
                    break;
                }
            }
            list.remove(index);
            if (list.size() < 4) {
                ImgBean imgBean = new ImgBean();
                imgBean.setType(0);
                list.add(imgBean);
            }
            if (tipOffsImgAdapter != null) {
                tipOffsImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading(String msg) {
        // msg is ignored, and the base class's loading dialog is shown.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void collect(boolean isCollect, String msg) {

    }

    @Override
    public void onSuccess(BaseDataBean<PersonBean> data) {
        // Only status 200 shows a toast and closes the hosting activity. Any other status leaves
        // the screen open.
        if (data.getStatus() == 200) {
            ToastUtils.showToast("\u63d0\u4ea4\u6210\u529f");
            getActivity().finish();
        }
    }

    /**
     * Compresses the image at imageUri into a new PNG path in the cache folder, then uploads that
     * file with the signature bean's token. A compress result of 100 starts the upload, and 101,
     * 102 and 103 each show their own toast. Any other value does nothing.
     */
    @Override
    public void UploadVideo(final VideoSignBean data) {

        String path = VideoUtils.photoSavePathCache + System.currentTimeMillis() + ".png";
        int result = UploadBitmapUtil.compress(PhotoUtils.getRealPathFromURI(getActivity(), imageUri), path, 0);
        if (result == 100) {
            UploadManager uploadManager = QiniuUtils.uploadManager();
            // The object key is the hash code of the profile id combined with the current time,
            // followed by data.getPath(). The final null passes no upload options.
            uploadManager.put(path, String.valueOf(LogonUtils.getProFildId() + System.currentTimeMillis()).hashCode() + data.getPath(), data.getSign(),
                    new UpCompletionHandler() {
                        @Override
                        public void complete(final String key, final ResponseInfo info, JSONObject res) {
                            // The callback can come after the fragment is detached. getActivity()
                            // is then null and the result is dropped.
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            // The toast and the list change are posted with runOnUiThread, so they
                            // touch views on the UI thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (info.isOK()) {
                                        ToastUtils.showToast("\u4e0a\u4f20\u6210\u529f");
                                        // The public URL is the domain, a slash, then the key. For
                                        // example, domain D and key K give D/K, which handleImg
                                        // appends to the grid.
                                        String imgUrl = data.getDomain() + "/" + key;
                                        handleImg(imgUrl);
                                    } else {
                                        ToastUtils.showToast(info.error);
                                    }
                                }
                            });
                        }
                    }, null);
        } else if (result == 101) {
            ToastUtils.showToast("\u6587\u4ef6\u5939\u627e\u4e0d\u5230");
        } else if (result == 103) {
            ToastUtils.showToast("\u751f\u6210\u56fe\u50cf\u5931\u8d25");
        } else if (result == 102) {
            ToastUtils.showToast("\u5b58\u50a8\u6587\u4ef6\u5931\u8d25");
        }
    }
}
