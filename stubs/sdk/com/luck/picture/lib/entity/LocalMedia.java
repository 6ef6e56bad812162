// Stand-in for LocalMedia of the library PictureSelector 2.x (com.luck.picture.lib), written for this
// project (not the library's code): one picked media file. This stand-in neither crops nor
// compresses, so there are no cut or compressed paths.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final long duration;
    private final int mimeType;
    private final String pictureType;

    /**
     * @param duration    length in ms for a video, 0 for an image
     * @param mimeType    PictureMimeType.ofImage() or ofVideo()
     * @param pictureType the file's MIME type, e.g. "image/jpeg"
     */
    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    /** Null: nothing is cropped (isCut is false). */
    public String getCutPath() {
        return null;
    }

    /** Null: nothing is compressed (isCompressed is false). */
    public String getCompressPath() {
        return null;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }
}
