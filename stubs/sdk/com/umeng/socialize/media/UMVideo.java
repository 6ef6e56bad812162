/*
 * Plain stand-in for UMVideo of Umeng's share SDK (socialize), written for this project.
 * A video link to share, with title, description and thumbnail. Only kept.
 */
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
        super(url);
    }
}
