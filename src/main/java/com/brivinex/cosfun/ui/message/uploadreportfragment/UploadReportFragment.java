/*
 * Builds and sends a report form. It reads the reason id, reason text, report type and work id
 * from the arguments, shows a title for the type, and lets the user pick up to four photos and
 * type a description. On submit with no photos, it sends the report at once with empty picture
 * slots. With photos, it first asks the presenter for an upload signature, then uploads the photos
 * one at a time through PLShortVideoUploader, storing each returned URL in urlPic at index count.
 * It sends the report after the last upload succeeds. picList holds the local photo paths and
 * drives the grid, the counter text and the upload order.
 */
package com.brivinex.cosfun.ui.message.uploadreportfragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.app.AppContext;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.UploadReportBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.utils.FileUtils;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.ImageViewUtils;
import com.brivinex.cosfun.utils.KeyBoardUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报主界面
 */
public class UploadReportFragment extends BasePresenterFragment<UploadReportPresenter, UploadReportContract.IUploadReportView> implements UploadReportContract.IUploadReportView, View.OnClickListener, PLUploadResultListener, TextWatcher {
    public static final int PHOTORESOULT = 3;// 结果
    public static final String IMAGE_UNSPECIFIED = "image/*";
    @BindView(R.id.et_why_report)
    TextView etWhyReport;
    @BindView(R.id.tv_report)
    TitleView tvReport;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.et_report_describe)
    EditText etReportDescribe;
    @BindView(R.id.ll_report_camera)
    LinearLayout llReportCamera;
    @BindView(R.id.tv_why_report)
    TextView tvWhyReport;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.tv_report_describe)
    TextView tvReportDescribe;
    @BindView(R.id.rv_rv)
    RecyclerView mRv;
    @BindView(R.id.tv_report_number)
    TextView mTvReportNumber;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.ll_report_link)
    LinearLayout llReportLink;
    @BindView(R.id.tv_report_yin_si)
    TextView tvYinSi;
    @BindView(R.id.ll_all_report)
    RelativeLayout llAllReport;
    public static final int PHOTOZOOM = 2;

    private String picPath = null;
    private String whyReportMessage;
    private int whyReportId;
    private int type;
    /**
     * Local file paths of the chosen photos, in selection order; a photo picked twice appears
     * twice.
     */
    private List<String> picList = new ArrayList<>();
    private PLShortVideoUploader mVideoUploadManager;
    /**
     * path, domain and sign are set together in showUploadSeven and reused for every upload of one
     * submit: path prefixes each upload key, domain prefixes each returned key, and sign
     * authorizes the upload.
     */
    private String path;
    private String domain;
    private String sign;
    private String whyReportContent;
    /**
     * Index of the photo currently uploading and of the urlPic slot its URL goes into.
     */
    private int count = 0;
    /**
     * Filled with five "" entries in initData so that set(count, ...) has a slot to write; only
     * indexes 0 to 3 are sent with the report.
     */
    private List<String> urlPic = new ArrayList<>();
    private UpLoadReportAdapter upLoadReportAdapter;
    private Bundle bundle;
    private int workId;
    /**
     * Static, so it is shared by every instance of this fragment; used only to delay restoring the
     * hint and button after the keyboard closes.
     */
    private static Handler handler = new Handler();

    /**
     * 该fragment需要传递一个参数进来的标识
     */
    public static UploadReportFragment newInstance(int whyReportId, String whyReportMessage, int type, int workId) {
        // The argument keys written here must match those read back in ininBundle.
        UploadReportFragment homeFragment = new UploadReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("whyReportId", whyReportId);
        bundle.putString("whyReportMessage", whyReportMessage);
        bundle.putInt("type", type);
        bundle.putInt("workId", workId);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected UploadReportPresenter createPresenter() {
        return new UploadReportPresenter();
    }

    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);

    }

    @Override
    protected void refresh() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initData(View rootView) {
        // Must run before initTitleView, which switches on the type read here.
        ininBundle();
        //上传图片
        for (int i = 0; i < 5; i++) {
            // Pre-sizes urlPic so that indexed set calls during uploads do not throw on an empty
            // list.
            urlPic.add("");
        }
        // Four columns, matching the four-photo limit enforced in resetView.
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        upLoadReportAdapter = new UpLoadReportAdapter();
        mRv.setAdapter(upLoadReportAdapter);
        //七牛上传器
        PLUploadSetting uploadSetting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(AppContext.getContext(), uploadSetting);

        /* 注册上传结果监听实例 */
        mVideoUploadManager.setUploadResultListener(this);
        //举报原因
        etWhyReport.setText(whyReportMessage);
        //监听输入框是输入文字的数量
        etReportDescribe.addTextChangedListener(this);
        //设置title的显示
        initTitleView();
        //设置监听键盘的方法
        KeyBoardUtils.observeSoftKeyboard(getActivity(), new KeyBoardUtils.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                if (visible) {
                    // The views are checked for null because the keyboard callback can fire after
                    // unbind has cleared the bound fields.
                    if (tvRemind != null && btnCommit != null) {
                        tvRemind.setVisibility(View.GONE);
                        btnCommit.setVisibility(View.GONE);
                    }
                } else {
                    // Shows the views again 100 ms after the keyboard hides; the same null check
                    // guards the delayed run.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tvRemind != null && btnCommit != null) {
                                tvRemind.setVisibility(View.VISIBLE);
                                btnCommit.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 100);
                }
            }
        });
        //提交举报
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description is captured now because the report may be sent later, after the
                // last upload callback.
                whyReportContent = etReportDescribe.getText().toString();
                // Resets the counter and the URL slots so that a repeated submit starts writing at
                // index 0 and sends no URL from an earlier attempt.
                count = 0;
                for (int i = 0; i < urlPic.size(); i++) {
                    urlPic.set(i, "");
                }
                if (picList == null || picList.size() == 0) {
                    // With no photos, the report goes out directly with four "" picture values.
                    mPresenter.loginUploadReport(String.valueOf(whyReportId), workId, type, whyReportContent, urlPic.get(0), urlPic.get(1), urlPic.get(2), urlPic.get(3));
                } else {
                    // With photos, only the signature is requested here; the uploads begin in
                    // showUploadSeven.
                    mPresenter.loginUploadSeven();
                }
            }
        });
        llReportCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Results that come back under PictureConfig.CHOOSE_REQUEST are handled in
                // onActivityResult.
                ImageViewUtils.starShoot(UploadReportFragment.this, false);
            }
        });

    }

    private void ininBundle() {
        Bundle bundle = getArguments();
        whyReportMessage = bundle.getString("whyReportMessage");
        // Each missing int key falls back to -1, which matches no branch below or in
        // initTitleView.
        whyReportId = bundle.getInt("whyReportId", -1);
        type = bundle.getInt("type", -1);
        workId = bundle.getInt("workId", -1);
        // Reason 5 reveals the link section. Reason 8 hides the whole report area and shows a text
        // built from six string resources, joined by single newlines, with a blank line after the
        // first and fifth parts.
        if (whyReportId == 5) {
            llReportLink.setVisibility(View.VISIBLE);
        } else if (whyReportId == 8) {
            llAllReport.setVisibility(View.GONE);
            tvYinSi.setVisibility(View.VISIBLE);
            tvYinSi.setText(getContext().getResources().getString(R.string.reprot_ying_si_1)+"\n\n"
                    +getContext().getResources().getString(R.string.reprot_ying_si_2)+"\n"
                    +getContext().getResources().getString(R.string.reprot_ying_si_3)+"\n"
                    +getContext().getResources().getString(R.string.reprot_ying_si_4)+"\n"
                    +getContext().getResources().getString(R.string.reprot_ying_si_5)+"\n\n"
                    +getContext().getResources().getString(R.string.reprot_ying_si_6));
        }


    }

    //设置title的显示
    private void initTitleView() {
        // Types 1 to 6 each set their own title; any other value, including the -1 default, leaves
        // the title as the layout set it.
        switch (type) {
            case 1:
                tvReport.setTitle("视频举报");
                break;
            case 2:
                tvReport.setTitle("用户举报");
                break;
            case 3:
                tvReport.setTitle("评论举报");
                break;
            case 4:
                tvReport.setTitle("私信举报");
                break;
            case 5:
                tvReport.setTitle("便当举报");
                break;
            case 6:
                tvReport.setTitle("尬评举报");
                break;
        }
        tvReport.setIvLeft(R.drawable.back_big_icon);
        tvReport.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeft() {
                // The back icon closes the host activity, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void onRight() {

            }

            @Override
            public void onRight2() {

            }
        });
    }

    @Override
    public void showUploadReportResult(UploadReportBean reportBean) {
        // Only status 1 counts as success: a hint is shown and the activity is finished. Any other
        // status shows a toast and keeps the form, so the user can submit again.
        if (reportBean.getStatus() == 1) {
            showHintDialog("举报成功!");
            getActivity().finish();
        } else {
            showToast("未能成功举报！");
        }
    }

    @Override
    public void showUploadSeven(VideoSignBean videoSignBean) {
        // These values stay in place for the later uploads started from onUploadVideoSuccess.
        path = videoSignBean.getPath();
        domain = videoSignBean.getDomain();
        sign = videoSignBean.getSign();
        try {
            // Only the first photo is uploaded here; the rest follow one at a time from the
            // success callback.
            FileInputStream fileInputStream = new FileInputStream(picList.get(0));
            String filename = FileUtils.getFileMD5(fileInputStream);
            // The key is path + "/" + the file's MD5 + ".jpg". For example, path "r" and MD5 "m"
            // give "r/m.jpg", so the same file always maps to the same key.
            mVideoUploadManager.startUpload(picList.get(0), path + "/" + filename + ".jpg", sign);
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }
        LogUtils.i("0000000000000000" + String.valueOf(LogonUtils.getProFildId() + System.currentTimeMillis()).hashCode());
    }

    public void startPhotoZoom(Uri uri) {
        // Asks a system crop activity for a square 200 by 200 crop, with the image returned in the
        // result intent under request code PHOTORESOULT.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTORESOULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is taken, so each pick adds one photo.
                    LocalMedia localMedia = selectList.get(0);
                    String path;
                    // Prefers the cropped path, then the compressed path, then the original path.
                    if (localMedia.isCut())
                        path = localMedia.getCutPath();
                    else if (localMedia.isCompressed())
                        path = localMedia.getCompressPath();
                    else
                        path = localMedia.getPath();
                    picList.add(path);
                    resetView();
                    break;
            }
        }
    }

    /**
     * Rebuilds the grid, counter and camera button from picList; call it after every change to
     * picList.
     */
    public void resetView() {
        // For example, two photos show "2/4".
        mTvReportNumber.setText(picList.size() + "/" + 4);
        // The adapter's list is cleared and refilled from picList, so it never keeps its own copy
        // of removed photos.
        upLoadReportAdapter.getData().clear();
        upLoadReportAdapter.addData(picList);
        upLoadReportAdapter.notifyDataSetChanged();
        // The camera entry hides once four photos are chosen, which is how the limit is kept.
        llReportCamera.setVisibility(picList.size() == 4 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        try {
            // The stored URL is domain + "/" + the key from the response; for example, domain "d"
            // and key "r/m.jpg" give "d/r/m.jpg".
            String uploadUrl = domain + "/" + jsonObject.getString("key");

            LogUtils.i(uploadUrl + "0000000000000000");
            urlPic.set(count, uploadUrl);

            count++;

            // count and urlPic are reset on every submit, so each submit starts at index 0.
            if (count > picList.size() - 1) {
                // With three photos, the third success makes count 3, which is greater than 2, so
                // the report is sent with slots 0 to 2 filled and slot 3 left as "".
                mPresenter.loginUploadReport(String.valueOf(whyReportId), workId, type, whyReportContent, urlPic.get(0), urlPic.get(1), urlPic.get(2), urlPic.get(3));
            } else {
                // Otherwise the next photo is uploaded, using the same path and sign as the first.
                FileInputStream fileInputStream = new FileInputStream(picList.get(count));
                String filename = FileUtils.getFileMD5(fileInputStream);
                mVideoUploadManager.startUpload(picList.get(count), path + "/" + filename + ".jpg", sign);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadVideoFailed(int errorCode, String errorMsg) {
        // Only a toast is shown; count and urlPic stay as they are until the next submit resets
        // them.
        showToast("图片上传失败,请重试!");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed first, so leading and trailing spaces do not count toward the limit; the toast
        // appears only when the length is exactly 200.
        String etString = etReportDescribe.getText().toString().trim();
        if (etString.length() == 200) {
            Toast.makeText(getActivity(), getResources().getString(R.string.message_limit), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * An inner class, so each delete button can change the fragment's picList and call resetView.
     */
    public class UpLoadReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public UpLoadReportAdapter() {
            super(R.layout.item_upload_report_adapter);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            ImageView imageView = helper.getView(R.id.iv_report_third);
            // The item is a local file path taken from picList.
            ImageUtils.LoadImage(UploadReportFragment.this.getContext(), item, imageView);
            helper.getView(R.id.delete_image_view_third).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first entry equal to this path, then redraws the grid and
                    // counter.
                    picList.remove(item);
                    resetView();
                }
            });
        }
    }

}
