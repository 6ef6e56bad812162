/*
 * Part of the plain stand-in for Qiniu's PLDroidShortVideo SDK, written for this project (not a
 * class of the SDK). The shared work of the stand-in classes: jobs that write an output file as the
 * byte-for-byte concatenation of their input files (one input: a copy), run on the main thread
 * after the caller returns and reported to a PLVideoSaveListener; and reading a file's metadata
 * through android.media.MediaMetadataRetriever, 0 when it can't. Nothing is decoded or encoded.
 * The stand-in's own media files (recorded sections, trims) are text lines that each name their
 * length ("PL... stand-in ..., 3000 ms, ..."); a file's duration is the sum of those lines when
 * the retriever knows none, so a concatenation lasts as long as its parts.
 */
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StandInMedia {
    /** The error code the stand-in reports when a file can't be read or written. */
    static final int ERROR_IO = -1;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A line the stand-in writes into its media files, with the length it stands for. */
    private static final Pattern MEDIA_LINE = Pattern.compile("^PL\\w+ stand-in .*?, (\\d+) ms(,.*)?$");
    private static final long MAX_TEXT_FILE = 1024 * 1024;

    private StandInMedia() {
    }

    /**
     * Posts the job to the main thread; it reports progress whenever the whole percent changes,
     * then success with destPath, or failure with ERROR_IO.
     */
    static void writeLater(final List<String> sourcePaths, final String destPath, final PLVideoSaveListener listener) {
        writeLater(sourcePaths, destPath, null, listener);
    }

    /**
     * As above, then appends extraLine (a stand-in media line) when it is not null.
     */
    static void writeLater(final List<String> sourcePaths, final String destPath, final String extraLine, final PLVideoSaveListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    concat(sourcePaths, destPath, listener);
                    if (extraLine != null) {
                        try (OutputStream out = new FileOutputStream(destPath, true)) {
                            out.write((extraLine + "\n").getBytes("UTF-8"));
                        }
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onSaveVideoFailed(ERROR_IO);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onSaveVideoSuccess(destPath);
                }
            }
        });
    }

    /**
     * Writes dest as the inputs one after the other, creating its folder if needed.
     */
    static void concat(List<String> sourcePaths, String destPath, PLVideoSaveListener listener) throws IOException {
        long total = 0;
        for (String path : sourcePaths) {
            total += new File(path).length();
        }
        File dest = new File(destPath);
        File parent = dest.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[64 * 1024];
        try (OutputStream out = new FileOutputStream(dest)) {
            for (String path : sourcePaths) {
                try (InputStream in = new FileInputStream(path)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent && listener != null) {
                            lastPercent = percent;
                            listener.onProgressUpdate(percent / 100f);
                        }
                    }
                }
            }
        }
        if (lastPercent != 100 && listener != null) {
            listener.onProgressUpdate(1f);
        }
    }

    /**
     * One metadata value of the file (MediaMetadataRetriever.METADATA_KEY_*), or 0 when the file
     * has none or can't be read.
     */
    static long metadata(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    /**
     * The file's duration: from its metadata, else the sum of the stand-in lines it holds.
     */
    static long durationMs(String path) {
        long duration = metadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (duration > 0 || path == null) {
            return duration;
        }
        File file = new File(path);
        if (!file.isFile() || file.length() > MAX_TEXT_FILE) {
            return 0;
        }
        long total = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = MEDIA_LINE.matcher(line);
                if (m.matches()) {
                    total += Long.parseLong(m.group(1));
                }
            }
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
        return total;
    }

    /**
     * Posts the job of writing dest as one stand-in line of the given length, then reports
     * progress and success, or failure with ERROR_IO.
     */
    static void writeLineLater(final String line, final String destPath, final PLVideoSaveListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                File dest = new File(destPath);
                File parent = dest.getAbsoluteFile().getParentFile();
                try {
                    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("cannot create " + parent);
                    }
                    try (OutputStream out = new FileOutputStream(dest)) {
                        out.write((line + "\n").getBytes("UTF-8"));
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onSaveVideoFailed(ERROR_IO);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onProgressUpdate(1f);
                    listener.onSaveVideoSuccess(destPath);
                }
            }
        });
    }
}
