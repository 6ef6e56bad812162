/*
 * Builds the UploadManager used for Qiniu form uploads, either with the SDK defaults or aimed at a
 * fixed upload address.
 */
package com.brivinex.cosfun.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * 七牛表单上传: 系统属性 qiniu.upload.url 可把上传指向其它地址 (如本机的服务), 没有时用七牛默认的上传域名
 */
public class QiniuUtils {

    public static final String UPLOAD_URL_KEY = "qiniu.upload.url";

    public static UploadManager uploadManager() {
        String url = System.getProperty(UPLOAD_URL_KEY);
        if (TextUtils.isEmpty(url)) {
            return new UploadManager();
        }
        Uri uri = Uri.parse(url);
        Configuration config = new Configuration.Builder()
                .useHttps("https".equals(uri.getScheme()))
                .zone(new FixedZone(new String[]{uri.getEncodedAuthority() + uri.getEncodedPath()}))
                .build();
        return new UploadManager(config);
    }
}
