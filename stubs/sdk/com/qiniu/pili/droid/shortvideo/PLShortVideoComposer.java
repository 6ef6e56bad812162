/*
 * Plain stand-in for PLShortVideoComposer of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Nothing is encoded: composeVideos writes the destination file as the input files one after the
 * other (the encode setting is not applied) and reports progress and success (or failure) to the
 * listener on the main thread, after the call returns.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PLShortVideoComposer {

    public PLShortVideoComposer(Context context) {
    }

    /**
     * Returns false, and starts nothing, when there is no input file.
     */
    public boolean composeVideos(List<String> videos, String destFilepath, PLVideoEncodeSetting setting, PLVideoSaveListener listener) {
        if (videos == null || videos.isEmpty()) {
            return false;
        }
        StandInMedia.writeLater(new ArrayList<>(videos), destFilepath, listener);
        return true;
    }
}
