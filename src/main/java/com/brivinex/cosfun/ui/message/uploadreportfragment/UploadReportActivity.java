/*
 * Screen for filing a report. It shows the chosen reason, takes a description and up to four
 * picked pictures, and submits them through the presenter. Intent extras fill whyReportId, type
 * and workId, which choose the title and which notice blocks are visible. On commit with no
 * pictures, the report goes out at once with empty image URLs. Otherwise loginUploadSeven is
 * called; showUploadSeven and onUploadVideoSuccess then upload the pictures one at a time with
 * PLShortVideoUploader, storing each URL in urlPic, and the report is sent after the last upload.
 * count and urlPic carry that chain's state and are reset on every commit.
 */
package com.brivinex.cosfun.ui.message.uploadreportfragment;

import android.content.Intent;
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
import com.brivinex.cosfun.base.BasePresenterActivity;
import com.brivinex.cosfun.bean.UploadReportBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.utils.FileUtils;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.ImageViewUtils;
import com.brivinex.cosfun.utils.KeyBoardUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.widget.TitleView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadReportActivity extends BasePresenterActivity<UploadReportPresenter, UploadReportContract.IUploadReportView> implements UploadReportContract.IUploadReportView, View.OnClickListener, PLUploadResultListener, TextWatcher {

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
    @BindView(R.id.ll_report_link_new)
    LinearLayout llAllReportNew;
    private int type;
    private Bundle bundle;
    private int workId;
    private UpLoadReportAdapter upLoadReportAdapter;
    private String whyReportMessage;
    private static Handler handler = new Handler();
    private int whyReportId;
    private String whyReportContent;
    public static final int PHOTORESOULT = 3;// 结果
    public static final String IMAGE_UNSPECIFIED = "image/*";
    public static final int PHOTOZOOM = 2; // 缩放
    private String picPath = null;
    /**
     * Local file paths of picked pictures, in selection order; resetView stops further picking at
     * four by hiding the camera button.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Index in picList of the picture now uploading, which is also the urlPic slot its URL fills.
     */
    private int count = 0;
    /**
     * One URL slot per picture, filled in upload order; initData creates five slots but only the
     * first four are sent, and empty strings stand for no picture.
     */
    private List<String> urlPic = new ArrayList<>();
    private PLShortVideoUploader mVideoUploadManager;
    /**
     * domain, path and sign are set by showUploadSeven and reused for every upload within one
     * commit.
     */
    private String domain;
    private String path;
    private String sign;


    @Override
    protected void initData() {
        ininBundle();
        for (int i = 0; i < 5; i++) {
            urlPic.add("");
        }
        // Four columns hold the four-picture maximum in a single row.
        mRv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        upLoadReportAdapter = new UpLoadReportAdapter();
        mRv.setAdapter(upLoadReportAdapter);
        PLUploadSetting setting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(AppContext.getContext(), setting);
        // Upload outcomes come back to onUploadVideoSuccess or onUploadVideoFailed on this
        // activity.
        mVideoUploadManager.setUploadResultListener(this);
        etWhyReport.setText(whyReportMessage);
        etReportDescribe.addTextChangedListener(this);
        initTitleView();

       /* 键盘出现时隐藏tvRemind和btnCommit
       键盘隐藏后延时100ms再显示*/
        KeyBoardUtils.observeSoftKeyboard(this, new KeyBoardUtils.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                if (visible) {//显示键盘
                    if (tvRemind != null && btnCommit != null) {
                        tvRemind.setVisibility(View.GONE);
                        btnCommit.setVisibility(View.GONE);
                    }
                } else {//隐藏键盘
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
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whyReportContent = etReportDescribe.getText().toString();
                // Each commit starts a fresh upload chain with empty URL slots.
                count = 0;
                for (int i = 0; i < urlPic.size(); i++) {
                    urlPic.set(i, "");
                }
                // Example: with no pictures the report is sent now with four empty URLs; with two
                // pictures, loginUploadSeven starts the upload chain instead.
                if (picList == null || picList.size() == 0) {
                    mPresenter.loginUploadReport(String.valueOf(whyReportId), workId, type, whyReportContent, urlPic.get(0), urlPic.get(1), urlPic.get(2), urlPic.get(3));
                } else {
                    mPresenter.loginUploadSeven();
                }
            }
        });

        llReportCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageViewUtils.starPhoto(UploadReportActivity.this, false);
            }
        });
    }


    @Override
    protected UploadReportPresenter createPresenter() {
        return new UploadReportPresenter();
    }

    private void ininBundle() {
        // whyReportId is set by getIntentData and is -1 when the extra is missing, which matches
        // neither branch and leaves the layout's own visibility. Reason 5 shows the link blocks;
        // reason 8 hides the report blocks and shows a notice joined from six string resources.
        if (whyReportId == 5) {
            llReportLink.setVisibility(View.VISIBLE);
            llAllReportNew.setVisibility(View.VISIBLE);

        } else if (whyReportId == 8) {
            llAllReport.setVisibility(View.GONE);
            llAllReportNew.setVisibility(View.GONE);

            tvYinSi.setVisibility(View.VISIBLE);
            tvYinSi.setText(getResources().getString(R.string.reprot_ying_si_1) + "\n\n" + getResources().getString(R.string.reprot_ying_si_2) + "\n" + getResources().getString(R.string.reprot_ying_si_3) + "\n" + getResources().getString(R.string.reprot_ying_si_4) + "\n" + getResources().getString(R.string.reprot_ying_si_5) + "\n\n" + getResources().getString(R.string.reprot_ying_si_6));
        }
    }

    private void initTitleView() {
        // Each type from 1 to 6 picks a fixed title; any other value, including the -1 default,
        // keeps whatever title the layout gives.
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
            default:
                break;
        }
        tvReport.setIvLeft(R.drawable.back_big_icon);
        tvReport.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeft() {
                UploadReportActivity.this.finish();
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
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void getIntentData(Intent intent) {
        whyReportMessage = intent.getStringExtra("whyReportMessage");
        // Missing extras default to -1, which no branch in ininBundle or initTitleView matches.
        whyReportId = intent.getIntExtra("whyReportId", -1);
        type = intent.getIntExtra("type", -1);
        workId = intent.getIntExtra("workId", -1);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void showUploadReportResult(UploadReportBean uploadReportBean) {
        // Only status 1 counts as success; the dialog is shown before finish closes the screen.
        if (uploadReportBean.getStatus() == 1) {
            showHintDialog("举报成功!");
            finish();
        } else {
            showToast("未能成功举报！");
        }
    }

    @Override
    public void showUploadSeven(VideoSignBean videoSignBean) {
        path = videoSignBean.getPath();
        domain = videoSignBean.getDomain();
        sign = videoSignBean.getSign();
        try {
            // The MD5 of the file's content becomes the stored name, so the same image always maps
            // to the same key under path. If the file is missing, the stack trace is printed and
            // no upload starts, so the report is not sent.
            FileInputStream ins = new FileInputStream(picList.get(0));
            String fileName = FileUtils.getFileMD5(ins);
            mVideoUploadManager.startUpload(picList.get(0), path + "/" + fileName + ".jpg", sign);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        LogUtils.i("0000000000000000" + String.valueOf((LogonUtils.getProFildId() + System.currentTimeMillis())).hashCode());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                /* 图库 */
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used; a cropped path wins over a compressed
                    // one, which wins over the original path.
                    LocalMedia media = selectList.get(0);
                    String path;
                    if (media.isCut()) {
                        path = media.getCutPath();
                    } else if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }
                    picList.add(path);
                    resetView();
                    break;
            }
        }

    }

    public void resetView() {
        // Rebuilds the list from picList and hides the camera button once four pictures are held.
        mTvReportNumber.setText(picList.size() + "/4");
        upLoadReportAdapter.getData().clear();
        upLoadReportAdapter.addData(picList);
        upLoadReportAdapter.notifyDataSetChanged();
        llReportCamera.setVisibility(picList.size() == 4 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUploadVideoSuccess(JSONObject response) {
        try {
            // Ignores results that arrive after every picture already has a URL.
            if (count >= picList.size()) {
                return;
            }
            String key = response.getString("key");
            String fileUrl = domain + "/" + key;
            LogUtils.i(fileUrl + "0000000000000000");
            urlPic.set(count, fileUrl);
            count++;
            // Trace with two pictures: the first success fills urlPic[0] and count becomes 1,
            // which is not above 1, so picture 1 uploads. The second success fills urlPic[1] and
            // count becomes 2, so the report is sent with slots 2 and 3 empty.
            if (count > picList.size() - 1) {
                mPresenter.loginUploadReport(String.valueOf(whyReportId), workId, type, whyReportContent, urlPic.get(0), urlPic.get(1), urlPic.get(2), urlPic.get(3));
            } else {
                FileInputStream ins = new FileInputStream(picList.get(count));
                String fileName = FileUtils.getFileMD5(ins);
                mVideoUploadManager.startUpload(picList.get(count), path + "/" + fileName + ".jpg", sign);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadVideoFailed(int i, String s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String etString = etReportDescribe.getText().toString().trim();

        // The toast appears only when the trimmed text is exactly 200 characters; shorter or
        // longer text shows nothing.
        if (etString.length() == 200) {
            Toast.makeText(UploadReportActivity.this,
                    getResources().getString(
                            R.string.message_limit),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Shows each picked path as a thumbnail with a delete button; its data is replaced wholesale
     * by resetView rather than edited in place.
     */
    public class UpLoadReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public UpLoadReportAdapter() {
            super(R.layout.item_upload_report_adapter);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_report_third);
            ImageUtils.LoadImage(mContext, item, imageView);
            helper.getView(R.id.delete_image_view_third).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove(Object) drops the first path equal to item, so if a picture was
                    // picked twice, one tap removes only one copy.
                    picList.remove(item);
                    resetView();
                }
            });
        }
    }

}
