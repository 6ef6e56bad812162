/*
 * Lets the user take or pick an image, crops it and turns the returned uri into a file path.
 * showPopupWindow checks runtime permissions and then calls takePicture or openPic, or asks for
 * the missing permissions and launches nothing. Every launch goes through startActivityForResult,
 * so the results come back in the caller's onActivityResult under fixed request codes;
 * cropImageUri is the next step there. getRealPathFromURI, getPath and getDataColumn then map a
 * file, document or content uri to a path on disk. The singleton holds no state, and every method
 * except showPopupWindow and its two private helpers is static.
 */
package com.brivinex.cosfun.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;

/**
 * Taking a photo, picking one from the gallery and cropping it. Request codes used with the
 * callers: camera 161, gallery 160, crop 162; permission requests 3 (camera) and 4 (storage).
 */
public class PhotoUtils {
    /**
     * Authority of the app's FileProvider (utils.BuglyFileProvider in the manifest).
     */
    public static final String AUTH = "com.brivinex.cosfun.fileprovider";

    /**
     * These codes are private, so callers compare results against the same numbers written out; a
     * changed value here must also change there.
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 162;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    /**
     * Edge length in pixels of the cropped square, sent as both outputX and outputY.
     */
    private static final int OUTPUT_SIZE = 480;

    /**
     * Created lazily by getInstance; it carries no fields and only gives access to the instance
     * method showPopupWindow.
     */
    private static PhotoUtils instance;

    private PhotoUtils() {
    }

    /**
     * synchronized so two threads making the first call cannot each create an instance.
     */
    public static synchronized PhotoUtils getInstance() {
        if (instance == null) {
            instance = new PhotoUtils();
        }
        return instance;
    }

    /**
     * True only for the exact MEDIA_MOUNTED state, so storage mounted read-only counts as absent.
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Bottom menu "拍照 / 从相册选择 / 取消". Taking a photo writes it to imageUri (request 161);
     * picking opens the gallery (request 160). A missing permission is asked for first with
     * request 3 or 4, and the caller continues from onRequestPermissionsResult.
     */
    public void showPopupWindow(final Activity activity, View parent, final Uri imageUri) {
        // 15dp turned into pixels once and used as the padding on all four sides of every menu
        // item.
        int padding = DesityUtils.Dp2px(activity, 15);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        // Full width, as tall as its items; the last argument makes the popup focusable so it
        // takes key events such as back.
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        addItem(content, "拍照", padding, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first in every branch, so the menu is gone whether a permission dialog
                // or the camera comes up next.
                popupWindow.dismiss();
                // The camera path needs both permissions because the photo is written to imageUri;
                // if either one is missing, both are requested together and nothing is launched.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
                } else {
                    takePicture(activity, imageUri, CODE_CAMERA_REQUEST);
                }
            }
        });
        addDivider(content);
        addItem(content, "从相册选择", padding, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Picking only reads from shared storage, so this path asks for the storage
                // permission alone.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            STORAGE_PERMISSIONS_REQUEST_CODE);
                } else {
                    openPic(activity, CODE_GALLERY_REQUEST);
                }
            }
        });
        // A 6dp grey band separates 取消 from the two actions above it.
        View gap = new View(activity);
        gap.setBackgroundColor(Color.parseColor("#f0f0f0"));
        content.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DesityUtils.Dp2px(activity, 6)));
        addItem(content, "取消", padding, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Shown at the bottom of the window that parent belongs to, with no offset.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Each item is a full-width row of centred 16sp text; the padding sets the row height.
     */
    private void addItem(LinearLayout content, String text, int padding, View.OnClickListener listener) {
        TextView item = new TextView(content.getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(listener);
        content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The divider is 1 pixel high, not 1dp, so it stays a hairline at any density.
     */
    private void addDivider(LinearLayout content) {
        View divider = new View(content.getContext());
        divider.setBackgroundColor(Color.parseColor("#e5e5e5"));
        content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Opens the camera to write a photo to imageUri. A file:// uri is handed to the camera
     * through the FileProvider on Android 7 and later; the file itself is the same.
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && "file".equals(imageUri.getScheme())) {
            output = FileProvider.getUriForFile(activity, AUTH, new File(imageUri.getPath()));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Without these grants the camera app could not write to the provider's content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the gallery to pick one image.
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        activity.startActivityForResult(photoPickerIntent, requestCode);
    }

    /**
     * Crops orgUri to a square of 480x480 written to desUri (request 162).
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri) {
        // Uses the read and write grants so the crop activity can read orgUri and write desUri
        // when they are content uris.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(orgUri, "image/*");
        // The aspect pair 1:1 forces a square selection, and scale lets a small selection be
        // enlarged to the output size.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", OUTPUT_SIZE);
        intent.putExtra("outputY", OUTPUT_SIZE);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data false the image is written to desUri rather than sent back as a bitmap
        // in the result intent.
        intent.putExtra("return-data", false);
        // Passes the enum name, "JPEG", as the output format.
        intent.putExtra("outputFormat", android.graphics.Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, CODE_RESULT_REQUEST);
    }

    /**
     * File path of an image uri: a path without scheme or a file:// uri gives its path, a
     * content:// uri the file that the media store (or documents provider) has for it.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // Uri.parse of a bare path such as "/sdcard/a.jpg" has no scheme, so its path is returned
        // as it is.
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        return getPath(context, uri);
    }

    /**
     * File path for a uri returned by the gallery or a documents provider.
     */
    public static String getPath(Context context, Uri uri) {
        // Document uris from the system picker carry a document id whose form depends on the
        // provider authority.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // For example, the id "primary:DCIM/a.jpg" becomes the external storage directory
                // plus "/DCIM/a.jpg"; an id for any volume other than primary falls through to
                // null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // An id such as "image:123" gives the table "image" and the row _ID 123; a type
                // other than image, video or audio leaves contentUri null, and getDataColumn then
                // returns null.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Reads the DATA column, which holds the file path, from the first row the query matches.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            // A null cursor or an empty result gives null, as does any exception, which is logged.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            LogUtils.e("PhotoUtils", "getDataColumn: " + e.getMessage());
        } finally {
            // Runs on every path, including the early return from inside the try, so the cursor is
            // always released.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
