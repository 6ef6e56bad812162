/*
 * Plain stand-in for PLFaceBeautySetting of Qiniu's PLDroidShortVideo SDK, written for this project.
 * The SDK's own face beauty options, a parameter of PLShortVideoRecorder.prepare. This app passes
 * null there (it uses FaceUnity instead), so the stand-in holds nothing.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
}
