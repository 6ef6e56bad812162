package com.brivinex.cosfun.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads into an ImageView.
 */
public class ImageUtils {

    /**
     * Loads a URL or local path. An empty or failing source leaves the view empty.
     */
    public static void LoadImage(Context context, String url, ImageView imageView) {
        // The request follows context's lifecycle. Loading into a destroyed Activity makes
        // Glide.with throw.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a URL or local path, showing placeholder while loading and when the source is
     * empty or fails.
     */
    public static void LoadImage(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    /**
     * Loads a drawable resource.
     */
    public static void LoadImage(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
