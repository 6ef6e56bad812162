/*
 * Plain stand-in for PLRecordStateListener of Qiniu's PLDroidShortVideo SDK, written for this project.
 * The recorder's state callbacks, called on the main thread. Durations are in milliseconds.
 * onDurationTooShort is part of the interface but the stand-in recorder never calls it.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLRecordStateListener {
    void onReady();

    void onError(int code);

    void onDurationTooShort();

    void onRecordStarted();

    void onRecordStopped();

    void onSectionIncreased(long incDuration, long totalDuration, int sectionCount);

    void onSectionDecreased(long decDuration, long totalDuration, int sectionCount);

    void onRecordCompleted();
}
