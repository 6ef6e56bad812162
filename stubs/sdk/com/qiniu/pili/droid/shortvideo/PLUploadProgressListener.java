/*
 * Plain stand-in for PLUploadProgressListener of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Upload progress of PLShortVideoUploader, delivered on the main thread: the key being uploaded and
 * the share of the file sent, from 0 to 1.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLUploadProgressListener {
    void onUploadProgress(String fileName, double percent);
}
