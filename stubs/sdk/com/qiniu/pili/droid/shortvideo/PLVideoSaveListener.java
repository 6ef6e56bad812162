/*
 * Plain stand-in for PLVideoSaveListener of Qiniu's PLDroidShortVideo SDK, written for this project.
 * The callbacks of a save, concatenation, trim, transcode or compose job. The stand-in calls them
 * on the main thread; progress runs from 0 to 1.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String destFile);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
