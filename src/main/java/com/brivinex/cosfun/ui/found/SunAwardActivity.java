/*
 * Collects up to four photos and a text description, uploads the photos one after another to Qiniu
 * cloud storage, and then submits the activity id, the text and the joined photo URLs through the
 * presenter. Tapping commit asks the presenter for upload credentials; showUploadSeven receives
 * them and starts the first upload. Each onUploadVideoSuccess stores one URL and either starts the
 * next file or, after the last one, sends the final submission. The fields picList, urlPic, count
 * and index are shared across these callbacks and carry the upload's progress between them.
 */
package com.brivinex.cosfun.ui.found;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.ui.found.SunContact.ISunView;
import com.brivinex.cosfun.utils.FileUtils;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.ImageViewUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.NotchUtil;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.widget.TitleView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own text watcher, presenter view and upload listener, so every upload result
 * comes back to this instance and is handled in order.
 */
public class SunAwardActivity extends BasePresenterActivity<SunPresenter, ISunView> implements TextWatcher, ISunView, PLUploadResultListener {

    @BindView(R.id.tv_report_sun)
    TitleView mTvReportSun;
    @BindView(R.id.et_sun_describe)
    EditText mEtSunDescribe;
    @BindView(R.id.rv_rv_sun)
    RecyclerView mRvRvSun;
    @BindView(R.id.ll_sun_camera)
    LinearLayout mllSunCamera;
    @BindView(R.id.tv_sun_number)
    TextView mtvSunNumber;
    @BindView(R.id.btn_commit_sun)
    TextView mBtnCommitSun;

    /**
     * Local file paths of the chosen photos, in the order they were picked. It is the adapter's
     * data source and the upload queue.
     */
    private List<String> picList = new ArrayList<>();
    private UpLoadReportAdapter upLoadReportAdapter;
    private PLShortVideoUploader mVideoUploadManager;
    private String path;//七牛云上传路径（前缀）
    private String domain;//七牛云下载域名
    private String sign;//token
    /**
     * Index of the photo currently being uploaded, which is also the urlPic slot that its URL goes
     * into.
     */
    private int count = 0;
    /**
     * Filled with five empty strings in initData so that urlPic.set(count, ...) always has a slot
     * to write into.
     */
    private List<String> urlPic = new ArrayList<String>();
    /**
     * Set to 1 while a commit is in progress so that repeated taps do not request credentials
     * again. Only onUploadVideoFailed sets it back to 0.
     */
    private int index = 0;
    /**
     * Defaults to 0 when the starting intent has no "activityId" extra.
     */
    long activityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sun_award;
    }

    @Override
    protected void getIntentData(Intent intent) {
        isFound = true;
        NotchUtil.setWindowTrans(this, false, false);
        activityId = intent.getLongExtra("activityId", 0);
    }

    @Override
    protected void initData() {
        // Five slots are prepared, although resetView stops new picks once four photos are chosen.
        for (int i = 0; i < 5; i++) {
            urlPic.add("");
        }
        mTvReportSun.setTitle(getResources().getString(R.string.sun_award));

        mTvReportSun.setIvLeft(R.drawable.back_big_icon);
        // The grid has four columns and a vertical orientation (1), so four photos fill a single
        // row.
        mRvRvSun.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        upLoadReportAdapter = new UpLoadReportAdapter();
        mRvRvSun.setAdapter(upLoadReportAdapter);
        // The cursor stays hidden until the field is tapped (see the et_sun_describe case in
        // onclick).
        mEtSunDescribe.setCursorVisible(false);
        PLUploadSetting uploadSetting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(AppContext.getContext(), uploadSetting);
        mVideoUploadManager.setUploadResultListener(this);
        mEtSunDescribe.addTextChangedListener(this);
        mTvReportSun.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeft() {
                finish();
            }

            @Override
            public void onRight() {

            }

            @Override
            public void onRight2() {

            }
        });

    }


    @OnClick({R.id.btn_commit_sun, R.id.ll_sun_camera, R.id.et_sun_describe})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit_sun://上传图片获取七牛云路径
                // A commit with no photos only shows a toast and never reaches the uploader.
                if (picList.size() == 0) {
                    ToastUtils.showToast(getResources().getString(R.string.choice_pic));
                } else {
                    if (index == 0) {
                        index = 1;
                        mPresenter.loginUploadSeven();
                    }
                }
                break;
            case R.id.ll_sun_camera://选择照片
                ImageViewUtils.starPhoto(this, true);
                break;
            case R.id.et_sun_describe:
                mEtSunDescribe.setCursorVisible(true);//点击输入框后显示光标
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://当前页面的图片在这里加载
                    // Only the first selected item is used, so each pick adds exactly one photo.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String imagePath;
                    // 例如 LocalMedia 里面返回三种path  若来源是相机，原图和压缩后是gain一样的，
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true  注意：音视频除外
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true  注意：音视频除外
                    LocalMedia media = selectList.get(0);
                    // A cropped path is preferred over a compressed one, and both over the
                    // original.
                    if (media.isCut()) {
                        imagePath = media.getCutPath();
                    } else if (media.isCompressed()) {
                        imagePath = media.getCompressPath();
                    } else {
                        imagePath = media.getPath();
                    }
                    picList.add(imagePath);
                    resetView();

                    break;
            }
        }
    }

    @Override
    protected SunPresenter createPresenter() {
        return new SunPresenter();
    }

    public void resetView() {
        // Shows the count out of the four-photo limit, for example "3/4".
        mtvSunNumber.setText(picList.size() + "/4");
        // The adapter list is cleared and refilled from picList, so picList is the only state that
        // matters after an add or a removal.
        upLoadReportAdapter.getData().clear();
        upLoadReportAdapter.addData(picList);
        upLoadReportAdapter.notifyDataSetChanged();
        // Hiding the camera button at four photos is the only thing that stops more picks.
        mllSunCamera.setVisibility(picList.size() == 4 ? View.GONE : View.VISIBLE);
    }

    public class UpLoadReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public UpLoadReportAdapter() {
            super(R.layout.item_upload_report_adapter);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            ImageView imageView = helper.getView(R.id.iv_report_third);
            ImageUtils.LoadImage(mContext, item, imageView);
            helper.getView(R.id.delete_image_view_third).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove(Object) drops the first equal path, so if the same file was picked
                    // twice, one tap removes only one copy.
                    picList.remove(item);
                    resetView();
                }
            });
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String etString = mEtSunDescribe.getText().toString().trim();
        // The toast shows only when the trimmed text is exactly 200 characters long. Any other
        // length, shorter or longer, shows nothing.
        if (etString.length() == 200) {
            Toast.makeText(this, getResources().getString(R.string.message_limit), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showSun() {
        ToastUtils.showToast("上传成功");
        finish();

    }

    @Override
    public void showUploadSeven(VideoSignBean videoSignBean) {
        //接收七牛云token
        path = videoSignBean.getPath();//前缀
        domain = videoSignBean.getDomain();//七牛云下载域名
        sign = videoSignBean.getSign();//token
        try {
            // Starts the chain at photo 0. The object key is path/<MD5 of the file>.jpg, so
            // identical files get the same key.
            FileInputStream fileInputStream = new FileInputStream(picList.get(0));
            String filName = FileUtils.getFileMD5(fileInputStream);
            mVideoUploadManager.startUpload(picList.get(0), path + "/" + filName + ".jpg", sign);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        try {
            // The public URL is the download domain plus the key that the storage service returns.
            String filePath = domain + "/" + jsonObject.getString("key");
            LogUtils.i(filePath + "0000000000000000");
            // Because uploads run one at a time, count still points at the photo that has just
            // finished uploading.
            urlPic.set(count, filePath);
            count++;
            // This is true once every entry in picList has an uploaded URL. For example, with 2
            // photos it is true after the second success, when count is 2.
            if (count > picList.size() - 1) {
                //最后一张
                if (mEtSunDescribe != null) {
                    String content = mEtSunDescribe.getText().toString();
                    StringBuilder stringBuilder = new StringBuilder();
                    // All five slots are joined, including the empty ones. With two photos a and b
                    // the result is "a;b;;;".
                    for (int i = 0; i < urlPic.size(); i++) {
                        if (i == urlPic.size() - 1) {
                            stringBuilder.append(urlPic.get(i));
                        } else {
                            stringBuilder.append(urlPic.get(i)).append(";");
                        }
                    }
                    mPresenter.pull(activityId, content, stringBuilder.toString());
                }
            } else {
                // Each success starts the next upload, so at most one upload is ever running.
                FileInputStream fileInputStream = new FileInputStream(picList.get(count));
                String filName = FileUtils.getFileMD5(fileInputStream);
                //开始上传照片
                mVideoUploadManager.startUpload(picList.get(count), path + "/" + filName + ".jpg", sign);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUploadVideoFailed(int i, String s) {
        // The next tap on commit starts the uploads again from the first picture.
        index = 0;
        // Resetting count means the next attempt writes its URLs into urlPic starting again at
        // slot 0.
        count = 0;
        ToastUtils.showToast("图片上传失败,请重试!");
    }


}
