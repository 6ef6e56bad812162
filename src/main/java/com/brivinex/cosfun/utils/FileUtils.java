package com.brivinex.cosfun.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {

    /**
     * MD5 of everything the stream holds, as 32 lowercase hex digits. The stream is read to its
     * end and closed. Returns null for a null stream or a read error.
     */
    public static String getFileMD5(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff gives 0..255, so every byte is exactly two digits: -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            LogUtils.e("FileUtils", "getFileMD5: " + e.getMessage());
            return null;
        } finally {
            // The stream is closed on every path, errors included, so callers cannot reuse it.
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Deletes the file at path; true only when a file existed and was deleted.
     */
    public static boolean deteleFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Checking isFile first makes a directory or missing path return false without trying
        // delete.
        return file.isFile() && file.delete();
    }
}
