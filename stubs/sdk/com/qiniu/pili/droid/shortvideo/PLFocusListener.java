/*
 * Plain stand-in for PLFocusListener of Qiniu's PLDroidShortVideo SDK, written for this project.
 * The camera's focus callbacks. The stand-in has no camera, so nothing calls them.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLFocusListener {
    void onManualFocusStart(boolean result);

    void onManualFocusStop(boolean result);

    void onManualFocusCancel();

    void onAutoFocusStart();

    void onAutoFocusStop();
}
