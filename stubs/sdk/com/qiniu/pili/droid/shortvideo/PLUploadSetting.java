/*
 * Plain stand-in for PLUploadSetting of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Upload options. The stand-in uploader needs none: its upload address comes from the system
 * property "qiniu.upload.url" (see PLShortVideoUploader).
 */
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
}
