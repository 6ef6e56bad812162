// Stand-in for PictureConfig of the library PictureSelector 2.x (com.luck.picture.lib), written for
// this project (not the library's code).
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** The request code the picker's results come back with unless the app names its own. */
    public static final int CHOOSE_REQUEST = 188;

    /** selectionMode: one item only. */
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
