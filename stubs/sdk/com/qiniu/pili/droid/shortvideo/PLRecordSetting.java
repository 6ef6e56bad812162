/*
 * Plain stand-in for PLRecordSetting of Qiniu's PLDroidShortVideo SDK, written for this project.
 * The recorder's limit and files: the longest total length of the sections, the folder that holds
 * the section files and the file that concatSections writes. The recorder reads them when it uses
 * them, so later changes count. The display mode is only kept.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    private long mMaxRecordDuration = 10 * 1000;
    private String mVideoCacheDir;
    private String mVideoFilepath;
    private PLDisplayMode mDisplayMode = PLDisplayMode.FULL;

    public void setMaxRecordDuration(long maxRecordDuration) {
        mMaxRecordDuration = maxRecordDuration;
    }

    public void setVideoCacheDir(String videoCacheDir) {
        mVideoCacheDir = videoCacheDir;
    }

    public void setVideoFilepath(String videoFilepath) {
        mVideoFilepath = videoFilepath;
    }

    public void setDisplayMode(PLDisplayMode displayMode) {
        mDisplayMode = displayMode;
    }

    long getMaxRecordDuration() {
        return mMaxRecordDuration;
    }

    String getVideoCacheDir() {
        return mVideoCacheDir;
    }

    String getVideoFilepath() {
        return mVideoFilepath;
    }
}
