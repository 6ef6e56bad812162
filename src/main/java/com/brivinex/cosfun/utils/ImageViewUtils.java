/*
 * Opens PictureSelector screens from an Activity or a Fragment. There are pickers for one image or
 * one video, an image picker for fragments, and a full-screen preview of a single image path.
 * Selections are not returned here; they arrive later in the caller's onActivityResult under the
 * request code passed to forResult.
 */
package com.brivinex.cosfun.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.common.Navigate;

import java.util.ArrayList;

public class ImageViewUtils {

    /**
     * Exactly one image must be chosen; isCamera decides whether a camera entry appears in the
     * grid, and the result returns under PictureConfig.CHOOSE_REQUEST.
     */
    public static void starPhoto(Activity context, boolean isCamera) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCamera(isCamera)
                .selectionMode(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Exactly one video, with no camera entry; the result uses Navigate.REQUEST_LOCAL_VIDEO so
     * callers can tell it apart from image picks.
     */
    public static void starVideo(Activity context) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCamera(false)
                .selectionMode(1)
                .forResult(Navigate.REQUEST_LOCAL_VIDEO);
    }

    /**
     * Unlike starPhoto it sets no minimum or maximum count and is bound to a Fragment, so the
     * result is delivered to that fragment under CHOOSE_REQUEST.
     */
    public static void starShoot(Fragment context, boolean isCamera) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isCamera(isCamera)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Wraps the single path in a one-item list and opens the preview at index 0, so no swiping to
     * other images is possible.
     */
    public static void previewImage(Activity context, String imagePath) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia(imagePath, 0, 0, null);
        list.add(localMedia);
        PictureSelector.create(context)
                .themeStyle(R.style.picture_default_style)
                .openExternalPreview(0, list);
    }

    /**
     * Fragment version of the single-image preview above, with the same one-item list and style.
     */
    public static void previewImage(Fragment fragment, String imagePath) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia(imagePath, 0, 0, null);
        list.add(localMedia);
        PictureSelector.create(fragment)
                .themeStyle(R.style.picture_default_style)
                .openExternalPreview(0, list);
    }

}
