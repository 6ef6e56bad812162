/*
 * Report form screen with an image grid where the user can attach up to four pictures, taken by
 * camera or picked from the gallery. The grid's data is list, which holds uploaded images (type 1)
 * followed by at most one add tile (type 0). handleImg and delImg rebuild that ending after each
 * change. Picking an image stores its Uri in imageUri and asks FeedbackPresenter for an upload
 * signature. The UploadVideo view callback then compresses the file, uploads it with Qiniu's
 * UploadManager and adds the resulting URL to the grid.
 */
package com.brivinex.cosfun.ui.cosfun;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseActivity;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.ImgBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.ui.cosfun.adapter.TipOffsImgAdapter;
import com.brivinex.cosfun.ui.cosfun.contract.FeedBackContract;
import com.brivinex.cosfun.ui.cosfun.presenter.FeedbackPresenter;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.PhotoUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.utils.UploadBitmapUtil;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.TagsGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TipOffsActivity extends BaseActivity implements View.OnClickListener, TipOffsImgAdapter.ImgOnClickListener, FeedBackContract.IfeedBackView {


    private FeedbackPresenter feedbackPresenter;

    EditText opus_link_et;
    EditText des_et;

    TipOffsImgAdapter tipOffsImgAdapter = null;
    TagsGridView tagsGridView = null;
    TextView reason_tv = null;
    TextView enter_tv = null;

    ImageView back_img = null;

    /**
     * Grid data shared with TipOffsImgAdapter. When the add tile is present it is the last entry,
     * because handleImg and delImg append it after removing the old one.
     */
    List<ImgBean> list = null;
    /**
     * Target of the current pick. add sets it to a new cache file for the camera, the gallery
     * result replaces it with the chosen file's path, and UploadVideo reads it back.
     */
    private Uri imageUri;

    String[] url = {"http://t2.hddhhn.com/uploads/tu/201804/9999/336265b400.jpg",
            "http://t2.hddhhn.com/uploads/tu/201804/9999/9b92c5e841.jpg",
            "http://t2.hddhhn.com/uploads/tu/201804/9999/d4b95871f8.jpg",
            "http://t2.hddhhn.com/uploads/tu/201804/9999/487bcece29.jpg",
            "http://t2.hddhhn.com/uploads/tu/201804/9999/fedf734cba.jpg"};

    @Override
    protected void initView() {
        feedbackPresenter = new FeedbackPresenter(this);
        back_img = (ImageView) findViewById(R.id.activity_tip_offs_title_back);
        reason_tv = (TextView) findViewById(R.id.activity_tip_offs_reason_tv);
        opus_link_et = (EditText) findViewById(R.id.activity_tip_offs_opus_et);
        des_et = (EditText) findViewById(R.id.activity_tip_offs_des_et);
        tagsGridView = (TagsGridView) findViewById(R.id.activity_tip_offs_img_grid);
        enter_tv = (TextView) findViewById(R.id.activity_tip_offs_enter);
        enter_tv.setOnClickListener(this);

        list = new ArrayList<ImgBean>();

        // Runs before the adapter exists, so it only seeds list with the add tile and skips
        // notifyDataSetChanged; the adapter built next shows that tile.
        handleImg("");

        tipOffsImgAdapter = new TipOffsImgAdapter(this, this, list, this);

        tagsGridView.setAdapter(tipOffsImgAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tip_offs_main;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Both handled ids simply close the screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_tip_offs_enter:
                finish();
                break;
            case R.id.activity_tip_offs_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Appends an uploaded image URL and restores the add tile, keeping at most four images.
     * Example: three images plus the tile lose the tile (3), gain the new image (4), and get no
     * tile back, so the grid is full. With four images already there, the method returns at the
     * size check and adds nothing. An empty url only puts the tile back.
     */
    public void handleImg(String url) {
        if (list != null) {
            // The loop stops right after remove, because iterating on over a list it has just
            // changed would throw ConcurrentModificationException.
            for (ImgBean imgBean : list) {
                if (imgBean.getType() == 0) {
                    list.remove(imgBean);
                    break;
                }
            }
            if (list.size() == 4) {
                return;
            }
            if (!TextUtils.isEmpty(url)) {
                ImgBean imgBean1 = new ImgBean();
                imgBean1.setType(1);
                imgBean1.setPath(url);
                list.add(imgBean1);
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
     * po is a grid position. The add tile sits last and is removed first, so the image indexes do
     * not change. Any removal leaves fewer than four entries, so the add tile always comes back.
     */
    public void delImg(int po) {
        if (list != null) {
            for (ImgBean imgBean : list) {
                if (imgBean.getType() == 0) {
                    list.remove(imgBean);
                    break;
                }
            }
            list.remove(po);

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
    public void add() {
        // The current time in milliseconds names the new file in VideoUtils.photoSavePathCache.
        // Without an SD card, the method returns before imageUri is set and no picker appears.
        String uuid = System.currentTimeMillis() + ".png";
        File file = new File(VideoUtils.photoSavePathCache, uuid);
        if (PhotoUtils.hasSdcard()) {
            imageUri = Uri.fromFile(file);
        } else {
            ToastUtils.showToast("设备没有SD卡！");
            return;
        }
        PhotoUtils.getInstance().showPopupWindow(this, tagsGridView, imageUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 160 is the gallery result: imageUri is replaced by the picked file's path and a
        // signature is requested, and with no data the method returns early. 161 is the camera
        // result, which has already written to imageUri. Both pass "1" to getSignTureData.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160:
                    if (data != null) {
                        imageUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        feedbackPresenter.getSignTureData("1");
                        break;
                    }
                    return;
                case 161:
                    feedbackPresenter.getSignTureData("1");
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 continues to the camera, which writes to imageUri and returns with 161. Code 4
        // continues to the gallery, which returns with 160. A denied or empty result only shows a
        // toast.
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.takePicture(this, imageUri, 161);
                } else {
                    ToastUtils.showToast("请允许打开相机！！");
                }
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, 160);
                } else {
                    ToastUtils.showToast("请允许打操作SDCard！！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adapter callback for removing a tile; it forwards the position to delImg.
     */
    @Override
    public void del(int po) {
        delImg(po);
    }

    @Override
    public void onSuccess(BaseDataBean<PersonBean> personBeanBaseDataBean) {

    }

    @Override
    public void UploadVideo(VideoSignBean data) {
        // Compresses the picked image into a new timestamped file in the cache directory. Only
        // state 100 goes on to upload; 101, 102 and 103 each show their own toast.
        String pathCompress = VideoUtils.photoSavePathCache + System.currentTimeMillis() + ".png";
        int state = UploadBitmapUtil.compress(PhotoUtils.getRealPathFromURI(this, imageUri), pathCompress, 0);
        if (state == 100) {
            UploadManager uploadManager = new UploadManager();
            // The object key is String.valueOf of LogonUtils.getProFildId() +
            // System.currentTimeMillis(), reduced to its int hashCode (which can be negative) and
            // followed by the signature's path. data.getSign() is passed as the upload token.
            uploadManager.put(pathCompress,
                    String.valueOf(LogonUtils.getProFildId() + System.currentTimeMillis()).hashCode() + data.getPath(),
                    data.getSign(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // The result is handled on the UI thread because handleImg changes the
                            // list and notifies the adapter.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (info.isOK()) {
                                        ToastUtils.showToast("上传成功");
                                        // The public URL is the signature's domain, a slash and
                                        // the key, so domain "d" and key "k" give "d/k"; it
                                        // becomes a new image in the grid.
                                        String path = data.getDomain() + "/" + key;
                                        handleImg(path);
                                    } else {
                                        ToastUtils.showToast(info.error);
                                    }
                                }
                            });
                        }
                    }, null);
        } else if (state == 101) {
            ToastUtils.showToast("文件夹找不到");
        } else if (state == 103) {
            ToastUtils.showToast("生成图像失败");
        } else if (state == 102) {
            ToastUtils.showToast("存储文件失败");
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void collect(boolean isLike, String msg) {

    }
}
