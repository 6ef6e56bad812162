// Stand-in for PictureSelectionModel of the library PictureSelector 2.x (com.luck.picture.lib), written
// for this project (not the library's code): the request being built by PictureSelector.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PictureSelectionModel {

    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi");

    private final PictureSelector mSelector;
    private final int mMimeType;
    private int mMaxSelectNum = 9;
    private int mMinSelectNum = 0;
    private int mSelectionMode = 2;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
        mMimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mMinSelectNum = minSelectNum;
        return this;
    }

    /** The camera entry of the gallery; there is no gallery screen here, so it changes nothing. */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    /** PictureConfig.SINGLE picks one item, any other mode up to maxSelectNum. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    /** The look of the library's own screens; the preview here is plain black, so it changes nothing. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return this;
    }

    /**
     * Picks the newest files of the kind asked for, at most one in single mode, else at most
     * maxSelectNum, and answers on the main thread: RESULT_OK with them, or RESULT_CANCELED (as if
     * the user backed out) when the folder holds fewer than minSelectNum or none.
     */
    public void forResult(final int requestCode) {
        int limit = mSelectionMode == PictureConfig.SINGLE ? 1 : mMaxSelectNum;
        List<LocalMedia> picked = findMedia(limit);
        final Intent data;
        final int resultCode;
        if (picked.isEmpty() || picked.size() < mMinSelectNum) {
            data = null;
            resultCode = Activity.RESULT_CANCELED;
        } else {
            data = new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, new ArrayList<>(picked));
            resultCode = Activity.RESULT_OK;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(requestCode, resultCode, data);
            }
        });
    }

    private void deliver(int requestCode, int resultCode, Intent data) {
        if (mSelector.mFragment != null) {
            mSelector.mFragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Activity.onActivityResult is protected; the call goes to the activity's own override.
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(mSelector.mActivity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<LocalMedia> findMedia(int limit) {
        boolean video = mMimeType == PictureMimeType.ofVideo();
        File folder = Environment.getExternalStoragePublicDirectory(
                video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        List<File> files = new ArrayList<>();
        collect(folder, video ? VIDEO_EXTENSIONS : IMAGE_EXTENSIONS, files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<LocalMedia> media = new ArrayList<>();
        for (File file : files.subList(0, Math.min(limit, files.size()))) {
            String extension = extension(file);
            String type = (video ? "video/" : "image/") + ("jpg".equals(extension) ? "jpeg" : extension);
            media.add(new LocalMedia(file.getAbsolutePath(), video ? durationOf(file) : 0, mMimeType, type));
        }
        return media;
    }

    /** The folder's media files, those of its subfolders included; hidden files are skipped. */
    private static void collect(File folder, List<String> extensions, List<File> out) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, extensions, out);
            } else if (child.length() > 0 && extensions.contains(extension(child))) {
                out.add(child);
            }
        }
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /** The video's length in ms as its metadata gives it; 0 when the file can't be read. */
    private static long durationOf(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // Nothing is left to free.
            }
        }
    }

    /**
     * Shows the media full screen on black, starting at position; a swipe goes to the next one, a
     * tap closes the preview.
     */
    public void openExternalPreview(int position, final List<LocalMedia> medias) {
        Context context = mSelector.mActivity;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                Glide.with(container.getContext()).load(medias.get(index).getPath()).into(image);
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
