// Stand-in for the app's REST server, written for the tests and the start command: it also stands in
// for Qiniu's cloud storage (upload tokens, the form upload, and serving the stored files).
package com.brivinex.cosfun.server;

import com.brivinex.cosfun.server.ApiServer.Req;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.brivinex.cosfun.server.ApiServer.notLoggedIn;
import static com.brivinex.cosfun.server.ApiServer.ok;

class UploadApi {

    private static final String ACCESS_KEY = "cosfun-local";
    private static final String BUCKET = "cosfun";

    /** The key prefix (or, for "1", the suffix the app appends to its own name) by upload type. */
    private static String path(String type) {
        switch (type) {
            case "0":
                return "cover";
            case "1":
                return ".jpg";
            case "4":
                return "video";
            case "5":
                return "section";
            case "6":
                return "report";
            default:
                return "file";
        }
    }

    static void register(ApiServer s) {
        Db db = s.db();
        s.route("v1/qiniu/getSignature", r -> signature(db, r));
    }

    /** VideoSignBean: sign (the upload token), path (key prefix), domain (files at domain/key). */
    private static Object signature(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        policy.addProperty("endUser", String.valueOf(r.user.id));
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("sign", ACCESS_KEY + ":" + b64(hmac(db, encoded)) + ":" + encoded);
        o.addProperty("path", path(r.str("type")));
        o.addProperty("domain", db.baseUrl + "files");
        return ok(o);
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    /** HMAC of the put policy with this server's secret: tokens are valid only for this server. */
    private static byte[] hmac(Db db, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(db.secret, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user an upload token was issued to, or null if the token is not valid here. */
    private static String checkToken(Db db, String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !parts[1].equals(b64(hmac(db, parts[2])))) {
            return null;
        }
        try {
            JsonObject policy = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
                return null;
            }
            return policy.get("endUser").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Qiniu's form upload: a multipart POST with the fields token, key and file; answers
     * {"key", "hash"} or, for a bad token, HTTP 401 {"error"}.
     */
    static void upload(ApiServer server, HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ApiServer.readAll(ex.getRequestBody());
        Map<String, byte[]> parts = multipart(type, body);
        Db db = server.db();
        JsonObject answer = new JsonObject();
        synchronized (db) {
            String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
            if (!"POST".equals(ex.getRequestMethod()) || !parts.containsKey("file") || checkToken(db, token) == null) {
                answer.addProperty("error", parts.containsKey("file") ? "bad token" : "file is missing");
                ApiServer.send(ex, parts.containsKey("file") ? 401 : 400, answer);
                return;
            }
            byte[] file = parts.get("file");
            String hash = hash(file);
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
            // Any key is stored here, and a file already under that key is replaced without an
            // error. Qiniu works differently for a token whose scope names only the bucket, as
            // this one does. It refuses to overwrite an existing key with different content,
            // answering error 614, and overwrites only when the scope names the key itself.
            db.files.put(key, file);
            answer.addProperty("key", key);
            answer.addProperty("hash", hash);
            System.out.println("[server] stored file " + key + " (" + file.length + " bytes)");
        }
        ApiServer.send(ex, 200, answer);
    }

    private static String hash(byte[] file) {
        try {
            return b64(MessageDigest.getInstance("SHA-1").digest(file)).replace("=", "");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET /files/&lt;key&gt;: a stored file. */
    static void serveFile(ApiServer server, HttpExchange ex, String key) throws IOException {
        byte[] file;
        synchronized (server.db()) {
            file = server.db().files.get(key);
        }
        if (file == null) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "no such file: " + key);
            ApiServer.send(ex, 404, o);
            return;
        }
        ApiServer.send(ex, 200, contentType(key), file);
    }

    /**
     * The content type here is guessed from the key's ending alone, and any other key gets
     * application/octet-stream. Qiniu instead serves the MIME type it recorded for the file when
     * it was uploaded.
     */
    private static String contentType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) {
            return "image/png";
        } else if (k.endsWith(".jpg") || k.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (k.endsWith(".gif")) {
            return "image/gif";
        } else if (k.endsWith(".mp4")) {
            return "video/mp4";
        } else if (k.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }

    /** The fields of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = contentType.substring(b + "boundary=".length()).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int end = next - 2;
            int from = headersEnd + 4;
            String name = null;
            for (String h : headers.split("\r\n")) {
                if (h.toLowerCase().startsWith("content-disposition")) {
                    int n = h.indexOf("name=\"");
                    if (n >= 0) {
                        name = h.substring(n + 6, h.indexOf('"', n + 6));
                    }
                }
            }
            if (name != null && end >= from) {
                byte[] value = new byte[end - from];
                System.arraycopy(body, from, value, 0, value.length);
                parts.put(name, value);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
