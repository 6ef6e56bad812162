// Stand-in for the app's REST server (the one behind http/ApiService), written for the tests and the
// start command: an HTTP server on 127.0.0.1 that keeps its state in memory, seeded from seed.json.
package com.brivinex.cosfun.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: answers every ApiService path relative to {@link #baseUrl()} with
 * {"status":200,"msg":"...","data":...}, takes Qiniu form uploads at /qiniu/upload and serves the
 * stored files at /files/&lt;key&gt;.
 */
public class ApiServer {

    /** Login expired / not logged in, as RxObserver reads it. */
    public static final int NOT_LOGGED_IN = 10008;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request: its form/query fields and the user its token names (null if none). */
    static class Req {
        final Map<String, String> params;
        final Db.User user;
        final String method;

        Req(String method, Map<String, String> params, Db.User user) {
            this.method = method;
            this.params = params;
            this.user = user;
        }

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        boolean has(String name) {
            return params.get(name) != null && !params.get(name).isEmpty();
        }

        long num(String name, long def) {
            try {
                return Long.parseLong(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int pageNo() {
            return (int) Math.max(1, num(params.containsKey("page_no") ? "page_no" : "page", 1));
        }

        int pageSize() {
            return (int) Math.max(1, num("page_size", 10));
        }
    }

    /** What an endpoint answers: a status, a message and the data. */
    static class Answer {
        final int status;
        final String msg;
        final Object data;

        Answer(int status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("msg", msg);
            if (data != null) {
                o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            }
            return o;
        }
    }

    interface Endpoint {
        Object handle(Req req);
    }

    /** An endpoint that answers its own body (beans that are not BaseDataBean). */
    static class Raw {
        final JsonElement body;

        Raw(JsonElement body) {
            this.body = body;
        }
    }

    static Answer ok(Object data) {
        return new Answer(200, "成功", data);
    }

    static Answer fail(int status, String msg) {
        return new Answer(status, msg, null);
    }

    static Answer notLoggedIn() {
        return fail(NOT_LOGGED_IN, "请先登录");
    }

    private final Db db;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private ApiServer(Db db) {
        this.db = db;
        LoginApi.register(this);
        VideoApi.register(this);
        PlayApi.register(this);
        FoundApi.register(this);
        NoticeApi.register(this);
        UserApi.register(this);
        UploadApi.register(this);
    }

    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    Db db() {
        return db;
    }

    /** Starts a server with the seed data on 127.0.0.1; port 0 picks any free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(Db.fromSeed());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/", server::serve);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.start();
        server.db.baseUrl = server.baseUrl();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's Retrofit base URL: every ApiService path is relative to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- helpers for tests: what the server holds ----

    /** The last SMS code "sent" to this mobile (null if none). Only this code logs in. */
    public String lastCode(String mobile) {
        synchronized (db) {
            return db.codes.get(mobile);
        }
    }

    /** The profile id of the user with this mobile, or -1. */
    public long userIdByMobile(String mobile) {
        synchronized (db) {
            Db.User u = db.userByMobile(mobile);
            return u == null ? -1 : u.id;
        }
    }

    /** Issues a login token for a user, as a login would; tests use it to act as that user. */
    public String tokenFor(long userId) {
        synchronized (db) {
            return db.issueToken(db.user(userId));
        }
    }

    /**
     * The whole state as JSON (users, videos, plays, comments, notices, reports, ...), for tests to
     * check what the server now holds.
     */
    public JsonObject snapshot() {
        synchronized (db) {
            return db.toJson();
        }
    }

    /** The bytes of an uploaded file, or null. */
    public byte[] file(String key) {
        synchronized (db) {
            return db.files.get(key);
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith("files/")) {
                UploadApi.serveFile(this, ex, path.substring("files/".length()));
                return;
            }
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            // Qiniu's SDK posts its form uploads to the root of its upload host.
            if (path.equals("qiniu/upload") || (path.isEmpty() && "POST".equals(ex.getRequestMethod()))) {
                UploadApi.upload(this, ex);
                return;
            }
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                send(ex, 404, fail(404, "no such endpoint: " + path).toJson());
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String token = ex.getRequestHeaders().getFirst("token");
            Object result;
            synchronized (db) {
                Db.User user = db.userByToken(token);
                // A token this server does not know (any more): the login has ended.
                result = user == null && token != null && !token.isEmpty() ? notLoggedIn()
                        : endpoint.handle(new Req(ex.getRequestMethod(), params, user));
                if (user != null) {
                    // the session cookie of a signed-in user (the app hands it to its H5 pages)
                    ex.getResponseHeaders().set("Set-Cookie", "token=" + token + "; Path=/");
                }
            }
            JsonElement json = result instanceof Raw ? ((Raw) result).body : ((Answer) result).toJson();
            System.out.println("[server] " + ex.getRequestMethod() + " /" + path + " " + params + " -> "
                    + (result instanceof Answer ? ((Answer) result).status : "raw"));
            send(ex, 200, json);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, fail(500, String.valueOf(e)).toJson());
        } finally {
            ex.close();
        }
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Starts the server for manual runs: port from the first argument, default 8091. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        ApiServer server = start(port);
        System.out.println("cosfun server stand-in at " + server.baseUrl());
    }
}
