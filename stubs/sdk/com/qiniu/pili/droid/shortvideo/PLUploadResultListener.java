/*
 * Plain stand-in for PLUploadResultListener of Qiniu's PLDroidShortVideo SDK, written for this project.
 * The result of PLShortVideoUploader.startUpload, delivered on the main thread: the upload
 * server's JSON answer, or the HTTP status (-1 when no answer came) with a message.
 */
package com.qiniu.pili.droid.shortvideo;

import org.json.JSONObject;

public interface PLUploadResultListener {
    void onUploadVideoSuccess(JSONObject response);

    void onUploadVideoFailed(int statusCode, String error);
}
