/*
 * Plain stand-in for UMWeb of Umeng's share SDK (socialize), written for this project.
 * A web page link to share, with title, description and thumbnail. Only kept.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
