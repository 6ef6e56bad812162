/*
 * Plain stand-in for PLDisplayMode of Qiniu's PLDroidShortVideo SDK, written for this project.
 * How a preview fills its view. It is only kept as a setting: the stand-in draws nothing.
 */
package com.qiniu.pili.droid.shortvideo;

public enum PLDisplayMode {
    FIT,
    FULL
}
