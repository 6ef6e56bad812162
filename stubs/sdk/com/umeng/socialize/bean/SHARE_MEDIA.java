/*
 * Plain stand-in for SHARE_MEDIA of Umeng's share SDK (socialize), written for this project.
 * The platforms this app shares to and signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
