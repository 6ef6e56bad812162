/*
 * Plain stand-in for PLVideoEditSetting of Qiniu's PLDroidShortVideo SDK, written for this project.
 * The source file that PLShortVideoEditor plays and the destination file that its save() writes.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    private String mSourceFilepath;
    private String mDestFilepath;

    public void setSourceFilepath(String sourceFilepath) {
        mSourceFilepath = sourceFilepath;
    }

    public void setDestFilepath(String destFilepath) {
        mDestFilepath = destFilepath;
    }

    String getSourceFilepath() {
        return mSourceFilepath;
    }

    String getDestFilepath() {
        return mDestFilepath;
    }
}
