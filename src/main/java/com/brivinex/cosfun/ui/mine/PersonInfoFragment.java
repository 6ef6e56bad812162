/*
 * Lets the signed-in user view and edit a profile: avatar, nickname, signature, sex, birthday and
 * area. initView wires the widgets and asks a PersonEditPresenter for the profile, which comes
 * back through showLogonResult and fills the views; each later change is sent as one key/value
 * pair through editUserInfo and answered in showEditResult. The avatar path runs from a tap to the
 * PhotoUtils chooser, through the permission and activity results that start the camera, gallery
 * and crop, then to getSignTureData and UploadVideo, which uploads the image and saves its public
 * address. The fields imageUri, cropImageUri, url and isModifier carry state from one of these
 * steps to the next.
 */
package com.brivinex.cosfun.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.utils.QiniuUtils;
import com.brivinex.cosfun.base.BaseFragment;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.ui.cosfun.contract.PersonEditContract;
import com.brivinex.cosfun.ui.cosfun.presenter.PersonEditPresenter;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.ConvertUtils;
import com.brivinex.cosfun.utils.DateUtils;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.PhotoUtils;
import com.brivinex.cosfun.utils.SPUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.picker.AddressPickTask;
import com.brivinex.cosfun.widget.picker.City;
import com.brivinex.cosfun.widget.picker.County;
import com.brivinex.cosfun.widget.picker.DatePicker;
import com.brivinex.cosfun.widget.picker.Province;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * Acts as the presenter's view, so results come back through showLogonResult, showEditResult,
 * UploadVideo and the loading and failure hooks at the end.
 */
public class PersonInfoFragment extends BaseFragment implements View.OnClickListener, PersonEditContract.IPersonEditView {

    private CircleImageView headView;
    private EditText nickname, sign;
    private TextView accountId, sex, birthday, address;
    private PersonEditPresenter personEditPresenter;
    /**
     * Becomes true once a stored pending avatar path is picked up in showLogonResult and is never
     * reset, so from then on the save and upload success toasts stay silent.
     */
    private boolean isModifier = false;
    /**
     * Tracks whether the nickname field holds focus; the restore on focus loss checks it.
     */
    private boolean isFocus = false;
    private PopupWindow popWindow;
    /**
     * Last nickname loaded from the server, used to refill the field when the user leaves it
     * empty.
     */
    private String mNickName;
    /**
     * Birthday as "yyyy-MM-dd", from the profile or the last pick; the date picker splits it to
     * preselect its wheels.
     */
    private String mBirthday;
    private LayoutInflater layoutInflater;
    /**
     * Sex code sent to the server: 1 woman, 2 man, 3 unsure, 4 kept private.
     */
    private int mSex;
    private String mAddress;
    /**
     * Capture target for the camera, built in onClick before the chooser opens; after result 161
     * it is the source image for cropping.
     */
    private Uri imageUri = null;
    /**
     * File Uri the crop writes to; when set, UploadVideo uploads its path instead of url.
     */
    private Uri cropImageUri = null;
    /**
     * Public address of the last uploaded avatar: the upload domain, a slash and the object key.
     */
    private String headUrl;
    /**
     * Either a local path read from the "headUrl" preference and waiting for upload, or the
     * profile's image address; UploadVideo falls back to it when no crop output exists.
     */
    private String url;

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personinfo_layout;
    }

    @Override
    protected void initView() {

        headView = (CircleImageView) rootView.findViewById(R.id.header_image);
        nickname = (EditText) rootView.findViewById(R.id.nickname_content);
        accountId = (TextView) rootView.findViewById(R.id.account_content);
        sex = (TextView) rootView.findViewById(R.id.sex_content);
        birthday = (TextView) rootView.findViewById(R.id.birthday_content);
        address = (TextView) rootView.findViewById(R.id.address_content);
        sign = (EditText) rootView.findViewById(R.id.sign);
        // The avatar, its row and the birthday, sex and address rows and labels all route to
        // onClick; the account row shares the listener, but onClick has no case for its id, so a
        // tap there does nothing.
        rootView.findViewById(R.id.header_image).setOnClickListener(this);
        rootView.findViewById(R.id.id_account).setOnClickListener(this);
        rootView.findViewById(R.id.header_layout).setOnClickListener(this);
        rootView.findViewById(R.id.birthday).setOnClickListener(this);
        rootView.findViewById(R.id.sex).setOnClickListener(this);
        rootView.findViewById(R.id.address).setOnClickListener(this);
        birthday.setOnClickListener(this);
        sex.setOnClickListener(this);
        address.setOnClickListener(this);
        // Enter saves the nickname; the check trims but the untrimmed text is sent, and returning
        // true swallows Enter even when nothing is saved, so no newline enters the field.
        nickname.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String nick = nickname.getText().toString().trim();
                    if (!TextUtils.isEmpty(nick)) {
                        personEditPresenter.editUserInfo("nickName", nickname.getText().toString());
                    }
                    return true;
                }
                return false;
            }

        });
        nickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    isFocus = true;
                } else {
                    // The restore is skipped while the activity is finishing; an emptied field
                    // gets mNickName back, which is still null if the profile had no nickname.
                    if (!getActivity().isFinishing() && isFocus && TextUtils.isEmpty(nickname.getText())) {
                        // 不允许输入为空
                        nickname.setText(mNickName);
                    }
                    isFocus = false;
                }
            }
        });
        // Same Enter handling as the nickname, saved under the key "signature".
        sign.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String temp = sign.getText().toString().trim();
                    if (!TextUtils.isEmpty(temp)) {
                        personEditPresenter.editUserInfo("signature", sign.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        sign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only warns once the text reaches 35 characters; the watcher itself does not
                // shorten the text.
                if (sign.getText().toString().length() >= 35) {
                    ToastUtils.showToast("最多输入35个字符！");
                }
            }
        });
        // The listeners above read personEditPresenter only when triggered, so creating it here is
        // in time; getPersonInfo starts the load answered in showLogonResult.
        personEditPresenter = new PersonEditPresenter(this);
        personEditPresenter.getPersonInfo(LogonUtils.getProFildId());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_image:
            case R.id.header_layout:
                // Each tap names a fresh .png in the photo cache after the current time in
                // milliseconds, so earlier captures are not overwritten.
                File appDir = new File(VideoUtils.photoSavePathCache, System.currentTimeMillis() + ".png");
                if (PhotoUtils.hasSdcard()) {
                    imageUri = Uri.fromFile(appDir);
                    // From Android 7 on, a file Uri cannot be handed to another app, so a
                    // FileProvider content Uri under PhotoUtils.AUTH replaces it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //通过FileProvider创建一个content类型的Uri
                        imageUri = FileProvider.getUriForFile(getActivity(), PhotoUtils.AUTH, appDir);
                    }
                    // The chooser gets imageUri as the capture target; the later steps come back
                    // through onRequestPermissionsResult and onActivityResult.
                    PhotoUtils.getInstance().showPopupWindow(getActivity(), rootView, imageUri);
                } else {
                    ToastUtils.showToast("设备没有SD卡！");
                }
                break;
            case R.id.birthday_content:
            case R.id.birthday:
                onYearMonthDayPicker(birthday);
                break;
            case R.id.sex_content:
            case R.id.sex:
                showPopupWindow(sex);
                break;
            case R.id.address_content:
            case R.id.address:
                onAddressPicker(address);
                break;
        }
    }

    /**
     * Opens a province and city picker with counties hidden and saves the choice as an area id;
     * the view argument is not used.
     */
    public void onAddressPicker(View view) {
        AddressPickTask task = new AddressPickTask(getActivity());
        task.setHideProvince(false);
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // With a null county only the city's id is saved; otherwise the province, city and
                // county ids are concatenated in that order.
                if (county == null) {
                    mAddress = city.getAreaId();
                } else {
                    mAddress = province.getAreaId() + city.getAreaId() + county.getAreaId();
                }
                personEditPresenter.editUserInfo("areaid", mAddress);

                // The label shows the city name even when a county was picked.
                address.setText(city.getAreaName());


            }
        });
        // The task is started with three place names.
        task.execute("北京", "北京", "东城区");
    }

    /**
     * Opens a year-month-day picker limited to 1900-01-01 through today and saves the pick as the
     * birthday; the view argument is not used.
     */
    public void onYearMonthDayPicker(View view) {
        DatePicker picker = new DatePicker(getActivity());
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);        // 获取Calendar对象中的年
        // Calendar months count from 0, so 1 is added to match the picker's 1-based month.
        int month = calendar.get(Calendar.MONTH) + 1;    // 获取Calendar对象中的月
        int day = calendar.get(Calendar.DATE);
        picker.setRangeEnd(year, month, day);
        picker.setRangeStart(1900, 1, 1);
        // A stored value with exactly three dash-separated parts is parsed as year, month and day
        // to preselect the wheels; anything else, including null, falls back to the fixed default.
        if (mBirthday != null && mBirthday.contains("-")) {
            String[] stringArray = mBirthday.split("-");
            if (stringArray.length == 3) {
                picker.setSelectedItem(Integer.parseInt(stringArray[0]), Integer.parseInt(stringArray[1]), Integer.parseInt(stringArray[2]));
            } else {
                picker.setSelectedItem(1991, 6, 15);
            }
        } else {
            picker.setSelectedItem(1991, 6, 15);
        }
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with dashes, the same shape the preselection parses,
                // and sent under "birthday".
                showToast(year + "-" + month + "-" + day);
                mBirthday = year + "-" + month + "-" + day;
                birthday.setText(mBirthday);
                personEditPresenter.editUserInfo("birthday", mBirthday);
            }
        });
        // The wheel callbacks are left empty, so scrolling alone saves nothing.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
            }

            @Override
            public void onMonthWheeled(int i, String s) {
            }

            @Override
            public void onDayWheeled(int index, String month) {

            }
        });
        picker.show();
    }

    /**
     * 显示popWindow
     *
     * @param view 依附在该view
     */
    private void showPopupWindow(View view) {
        // The popup is built on first use and reused afterwards, so initPop binds its listeners
        // once per fragment; the settings below are reapplied on every show.
        if (popWindow == null) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = layoutInflater.inflate(R.layout.pop_sex_select_photo, null);
            popWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            initPop(convertView);
        }
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // Older platform versions need a background drawable for outside touches to dismiss a
        // PopupWindow.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * A tap on the popup's background or on cancel only dismisses it; each option shows its label,
     * stores its code in mSex and sends it as the string value of "sex".
     */
    public void initPop(View convertView) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        convertView.findViewById(R.id.man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex.setText("男");
                mSex = 2;
                popWindow.dismiss();
                personEditPresenter.editUserInfo("sex", "" + mSex);
            }
        });
        convertView.findViewById(R.id.woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                sex.setText("女");
                mSex = 1;
                personEditPresenter.editUserInfo("sex", "" + mSex);
            }
        });
        convertView.findViewById(R.id.unknow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                sex.setText("不确定");
                mSex = 3;
                personEditPresenter.editUserInfo("sex", "" + mSex);
            }
        });
        convertView.findViewById(R.id.secrecy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                sex.setText("保密");
                mSex = 4;
                personEditPresenter.editUserInfo("sex", "" + mSex);
            }
        });
        convertView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and super is called only for successful ones.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The returned gallery Uri is turned into a file path by PhotoUtils.getPath,
                // wrapped again on Android 7 and later, and cropped into a new timestamped file.
                case 160: // 相册选取返回
                    File appDir = new File(VideoUtils.photoSavePathCache, System.currentTimeMillis() + ".png");
                    if (PhotoUtils.hasSdcard()) {
                        cropImageUri = Uri.fromFile(appDir);
                        Uri uri = Uri.parse(PhotoUtils.getPath(getActivity(), data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            uri = FileProvider.getUriForFile(getActivity(), PhotoUtils.AUTH, new File(uri.getPath()));
                        }
                        PhotoUtils.cropImageUri(getActivity(), uri, cropImageUri);
                    } else {
                        ToastUtils.showToast("设备没有SD卡！");
                    }
                    break;
                // The photo was written to imageUri from onClick, so that is cropped into a new
                // file; this case makes no SD-card check.
                case 161: // 拍照返回
                    File file = new File(VideoUtils.photoSavePathCache, System.currentTimeMillis()
                            + ".png");
                    cropImageUri = Uri.fromFile(file);
                    PhotoUtils.cropImageUri(getActivity(), imageUri, cropImageUri);
                    break;
                // Any other successful result starts the upload by requesting signing data from
                // the presenter; UploadVideo then receives a VideoSignBean.
                default:
                    personEditPresenter.getSignTureData("1");
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 3 and 4 are the camera and storage permission answers; a grant starts the camera
        // with 161 or the gallery with 160, the codes onActivityResult handles.
        switch (requestCode) {
            case 3://调用系统相机申请拍照权限回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // imageUri still holds the capture target built in onClick.
                    PhotoUtils.takePicture(getActivity(), imageUri, 161);
                } else {
                    ToastUtils.showToast("请允许打开相机！！");
                }
                break;
            case 4://调用系统相册申请Sdcard权限回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(getActivity(), 160);
                } else {
                    ToastUtils.showToast("请允许打操作SDCard！！");
                }
                break;
        }
    }

    @Override
    public void showLogonResult(BaseDataBean<PersonBean> personBeanBaseDataBean) {
        // A null response or null data leaves the screen unchanged.
        if (personBeanBaseDataBean != null && personBeanBaseDataBean.data != null) {
            PersonBean.PersonData personData = personBeanBaseDataBean.data.profile;
            url = SPUtils.init().getString("headUrl");
            // A non-empty "headUrl" preference marks a pending avatar path: on the first load it
            // is uploaded through getSignTureData, isModifier silences toasts, and the preference
            // is cleared so it is not uploaded twice; in this branch the profile image is not
            // loaded.
            if (!isModifier && !TextUtils.isEmpty(url)) {
                personEditPresenter.getSignTureData("1");
                isModifier = true;
                SPUtils.init().putString("headUrl", "");     // 清空头像
            } else {
                // Otherwise url takes the server image address, or ImageUtils gets an empty
                // address when the profile has none.
                if (!TextUtils.isEmpty(personData.image)) {
                    url = personData.image;
                    Glide.with(getActivity()).load(personData.image).into(headView);
                } else {
                    ImageUtils.LoadImage(getContext(), "", headView);
                }
            }
            if (!TextUtils.isEmpty(personData.nickName)) {
                mNickName = personData.nickName;
                nickname.setText(personData.nickName);
            }
            // Puts the cursor after the last character of the loaded nickname.
            if (!TextUtils.isEmpty(nickname.getText())) {
                nickname.setSelection(nickname.getText().length());
            }
            if (!TextUtils.isEmpty(personData.id)) {
                accountId.setText(personData.id);
            }

            // The long birthday is formatted as yyyy-MM-dd; an empty result leaves the label and
            // mBirthday unchanged.
            if (!TextUtils.isEmpty(DateUtils.longToString(personData.birthday, "yyyy-MM-dd"))) {
                mBirthday = DateUtils.longToString(personData.birthday, "yyyy-MM-dd");
                birthday.setText(mBirthday);
            }
            // An area id that resolves to no city name leaves the label unchanged.
            if (!TextUtils.isEmpty(AppUtils.getCityName(getActivity(), personData.areaid))) {
                address.setText(AppUtils.getCityName(getContext(), personData.areaid));
            }
            // The codes match those the sex popup sends; any other value, such as 0, shows "not
            // filled in". Only the case for 1 copies the code into mSex.
            switch (personData.sex) {
                case 1:
                    mSex = personData.sex;
                    sex.setText("女");
                    break;
                case 2:
                    sex.setText("男");
                    break;
                case 3:
                    sex.setText("不确定");
                    break;
                case 4:
                    sex.setText("保密");
                    break;
                default:
                    sex.setText("未填写");
                    break;
            }
            if (!TextUtils.isEmpty(personData.signature)) {
                sign.setText(personData.signature);
            }
        }
    }

    @Override
    public void collect(boolean isCollect, String bean_id) {

    }

    @Override
    public void showEditResult(BaseDataBean personBeanBaseDataBean) {
        // A null result shows nothing; status 200 means saved, and any other status shows a
        // failure toast.
        if (personBeanBaseDataBean != null) {
            if (personBeanBaseDataBean.getStatus() == 200) {
                if (!isModifier) {
                    ToastUtils.showToast("保存成功");
                }
            } else {
                ToastUtils.showToast("保存失败");
            }
        }
    }

    @Override
    public void UploadVideo(final VideoSignBean data) {
        UploadManager uploadManager = QiniuUtils.uploadManager();
        // The crop output is uploaded when one exists, else url. The object key is the hash code
        // of the profile id combined with the current time, followed by data.getPath(), and
        // data.getSign() authorises the upload.
        uploadManager.put(cropImageUri == null ? url : cropImageUri.getPath(),
                String.valueOf(LogonUtils.getProFildId() + System.currentTimeMillis()).hashCode() + data.getPath(), data.getSign(), new UpCompletionHandler() {
                    @Override
                    public void complete(final String key, final ResponseInfo info, final JSONObject jsonObject) {
                        // The upload callback may arrive off the main thread, so views are updated
                        // on the UI thread; a fragment left before the upload ends has no activity.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (info.isOK()) {
                                    // The saved address is the upload domain, a slash and the key;
                                    // it is shown at once and stored on the profile under "image".
                                    headUrl = data.getDomain() + "/" + key;
                                    if (!isModifier) {
                                        ToastUtils.showToast("上传成功");
                                    }
                                    Glide.with(getActivity()).load(headUrl).into(headView);
                                    personEditPresenter.editUserInfo("image", headUrl);

                                } else {
                                    ToastUtils.showToast(info.error);
                                }
                            }
                        });
                    }
                }, null);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showFail(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Error and empty states change nothing on this screen.
     */
    @Override
    public void showError() {
    }

    @Override
    public void showEmpty() {

    }
}
