/*
 * Plain stand-in for PLShortVideoUploader of Qiniu's PLDroidShortVideo SDK, written for this project.
 * startUpload sends the file the way Qiniu's form upload does: a multipart/form-data POST with
 * the fields token, key and file. The address is the system property "qiniu.upload.url", by
 * default http://127.0.0.1:8091/qiniu/upload (the project's server stand-in takes it). The upload
 * runs on its own thread; progress (share of the file sent) and the result come on the main
 * thread: onUploadVideoSuccess with the server's JSON answer on HTTP 200, else
 * onUploadVideoFailed with the HTTP status (-1 when no answer came) and the answer or error text.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Sends the file as a multipart form POST of token, key and file to the address in the system
 * property qiniu.upload.url, or to a local default, on a thread of its own, with progress and the
 * result posted to the main thread; in this stub nothing goes to Qiniu's cloud storage, unlike the
 * SDK's uploader, which uploads there.
 */
public class PLShortVideoUploader {
    private static final String UPLOAD_URL_PROPERTY = "qiniu.upload.url";
    private static final String DEFAULT_UPLOAD_URL = "http://127.0.0.1:8091/qiniu/upload";
    private static final String CRLF = "\r\n";

    private PLUploadResultListener mResultListener;
    private PLUploadProgressListener mProgressListener;

    /**
     * Context and setting are ignored in this stub, while the SDK's uploader takes its upload
     * options from PLUploadSetting.
     */
    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        mResultListener = listener;
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        mProgressListener = listener;
    }

    public void startUpload(final String filePath, final String key, final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(filePath, key, token);
            }
        }, "PLShortVideoUploader").start();
    }

    private void upload(String filePath, final String key, String token) {
        int status = -1;
        String answer;
        try {
            File file = new File(filePath);
            String boundary = "----PLShortVideoUploader" + UUID.randomUUID().toString().replace("-", "");
            byte[] head = (field(boundary, "token", token) + field(boundary, "key", key)
                    + "--" + boundary + CRLF
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + CRLF
                    + "Content-Type: application/octet-stream" + CRLF + CRLF).getBytes(StandardCharsets.UTF_8);
            byte[] tail = (CRLF + "--" + boundary + "--" + CRLF).getBytes(StandardCharsets.UTF_8);
            long fileLength = file.length();

            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty(UPLOAD_URL_PROPERTY, DEFAULT_UPLOAD_URL)).openConnection();
            try {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                connection.setFixedLengthStreamingMode(head.length + fileLength + tail.length);
                try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
                    out.write(head);
                    byte[] buffer = new byte[64 * 1024];
                    long sent = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        sent += n;
                        int percent = (int) (sent * 100 / fileLength);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            reportProgress(key, percent / 100.0);
                        }
                    }
                    out.write(tail);
                }
                status = connection.getResponseCode();
                InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                answer = body == null ? connection.getResponseMessage() : readAll(body);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            reportFailure(-1, String.valueOf(e.getMessage()));
            return;
        }
        if (status != HttpURLConnection.HTTP_OK) {
            reportFailure(status, answer);
            return;
        }
        final JSONObject response;
        try {
            response = new JSONObject(answer);
        } catch (JSONException e) {
            reportFailure(status, "not a JSON answer: " + answer);
            return;
        }
        StandInMedia.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (mResultListener != null) {
                    mResultListener.onUploadVideoSuccess(response);
                }
            }
        });
    }

    private static String field(String boundary, String name, String value) {
        return "--" + boundary + CRLF
                + "Content-Disposition: form-data; name=\"" + name + "\"" + CRLF + CRLF
                + (value == null ? "" : value) + CRLF;
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private void reportProgress(final String key, final double percent) {
        StandInMedia.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressListener != null) {
                    mProgressListener.onUploadProgress(key, percent);
                }
            }
        });
    }

    private void reportFailure(final int status, final String error) {
        StandInMedia.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (mResultListener != null) {
                    mResultListener.onUploadVideoFailed(status, error);
                }
            }
        });
    }
}
