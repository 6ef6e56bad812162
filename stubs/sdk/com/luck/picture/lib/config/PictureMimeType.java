// Stand-in for PictureMimeType of the library PictureSelector 2.x (com.luck.picture.lib), written for
// this project (not the library's code).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
