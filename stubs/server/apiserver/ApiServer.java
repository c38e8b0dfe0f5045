package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server (the real one can't be had): a small HTTP server on
 * 127.0.0.1:8765 (first argument or -Dstub.port changes the port) that answers the paths of
 * http/request/Request.kt from the JSON files in stubs/data (-Dstub.data changes the folder) and
 * from state it keeps while running (users, sessions, SMS codes, favourites, messages,
 * subscriptions, uploads, contributions, feedback).
 *
 * Replies are the app's envelope {code, msg, data}; 200 is success. Message-only outcomes
 * ("操作成功", "token错误", …) are replies with another code carrying the text. POST /login/ and
 * POST /data/ are told apart by "cmdid"; /data/ and the uploads check the Authorization JSON
 * {rndcode, token, userid}. The "sign" is not checked. The SMS gateway is a stand-in: the code
 * is printed. This file is the core; the handlers live in one file per area (NewsApi, VideoApi,
 * AccountApi, PublisherApi).
 */
public final class ApiServer {

    /** A message-only outcome: a reply with this code and text and no data. */
    public static final class Reply extends Exception {
        final int code;

        Reply(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Code of outcomes that are done but carry only a message ("操作成功", "昵称修改成功"). */
    public static final int DONE = 201;
    /** Code of refused requests (wrong password, wrong code, …). */
    public static final int REFUSED = 400;
    /** Code of a missing or stale session. */
    public static final int BAD_TOKEN = 401;

    public interface Get {
        Object handle(Map<String, String> query) throws Reply;
    }

    public interface Cmd {
        /** user is the logged-in user for /data/ commands, null for /login/ ones. */
        Object handle(JsonObject pkg, JsonObject user) throws Reply;
    }

    public interface Upload {
        Object handle(List<String> urls, JsonObject user) throws Reply;
    }

    public static Reply reply(int code, String msg) {
        return new Reply(code, msg);
    }

    /** A reply sent as it is, without the envelope (the WeChat/QQ sign-in stand-ins' own format). */
    public static final class Raw {
        final JsonObject body;

        public Raw(JsonObject body) {
            this.body = body;
        }
    }

    public final Gson gson = new Gson();
    private final Path dataDir;
    private final Path uploadDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Get> gets = new HashMap<>();
    private final Map<String, Cmd> loginCmds = new HashMap<>();
    private final Map<String, Cmd> dataCmds = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private HttpServer http;

    // State kept while running; reset() reloads it from the data files.
    public List<JsonObject> users;
    /** token → user. */
    public final Map<String, JsonObject> sessions = new HashMap<>();
    /** mobile → the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The relative urls of every file uploaded. */
    public final List<String> uploaded = new ArrayList<>();
    public final List<JsonObject> contributions = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonElement> files = new HashMap<>();

    public ApiServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.uploadDir = Files.createTempDirectory("stub-uploads");
        NewsApi.register(this);
        VideoApi.register(this);
        AccountApi.register(this);
        PublisherApi.register(this);
        reset();
    }

    /** Forgets all state and reads the data files again. */
    public synchronized void reset() {
        files.clear();
        sessions.clear();
        smsCodes.clear();
        uploaded.clear();
        contributions.clear();
        feedback.clear();
        users = new ArrayList<>();
        for (JsonElement u : file("users.json").getAsJsonArray()) {
            users.add(u.getAsJsonObject());
        }
    }

    // ---- registration, used by the area files ----

    public void get(String path, Get handler) {
        gets.put(path, handler);
    }

    public void login(String cmdid, Cmd handler) {
        loginCmds.put(cmdid, handler);
    }

    public void data(String cmdid, Cmd handler) {
        dataCmds.put(cmdid, handler);
    }

    public void upload(String path, Upload handler) {
        uploads.put(path, handler);
    }

    // ---- helpers for the area files ----

    /** A data file under stubs/data, parsed once per reset; callers copy before changing it. */
    public synchronized JsonElement file(String name) {
        return files.computeIfAbsent(name, n -> {
            try {
                return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(n)), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("stub data file " + n, e);
            }
        });
    }

    /** Items page (1-based) of a list, limit per page. */
    public static JsonArray page(List<JsonElement> items, int page, int limit) {
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * limit;
        for (int i = from; i < items.size() && i < from + limit; i++) {
            out.add(items.get(i).deepCopy());
        }
        return out;
    }

    public static List<JsonElement> list(JsonArray array) {
        List<JsonElement> out = new ArrayList<>();
        array.forEach(out::add);
        return out;
    }

    public static int intArg(Map<String, String> query, String name, int dflt) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int num(JsonObject o, String name, int dflt) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? dflt : e.getAsInt();
    }

    public JsonObject userById(String userid) {
        for (JsonObject u : users) {
            if (str(u, "userid").equals(userid)) {
                return u;
            }
        }
        return null;
    }

    public JsonObject userBy(String field, String value) {
        for (JsonObject u : users) {
            if (!value.isEmpty() && str(u, field).equals(value)) {
                return u;
            }
        }
        return null;
    }

    /** Starts a session for the user: a fresh token and rndcode, the old ones stop working. */
    public JsonObject newSession(JsonObject user) {
        sessions.values().removeIf(u -> u == user);
        String token = hex(16);
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("rndcode", hex(4));
        session.addProperty("userid", str(user, "userid"));
        user.add("session", session);
        sessions.put(token, user);
        return session.deepCopy();
    }

    public void endSessions(JsonObject user) {
        sessions.values().removeIf(u -> u == user);
        user.remove("session");
    }

    /** Sends an SMS code to a mobile: the gateway is a stand-in, so the code is printed. */
    public String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[stub SMS] to " + mobile + ": 验证码 " + code);
        return code;
    }

    /** Whether code is the last one sent to mobile; a right code is used up. */
    public boolean takeSmsCode(String mobile, String code) {
        if (!code.isEmpty() && code.equals(smsCodes.get(mobile))) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    public String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- serving ----

    public synchronized ApiServer start(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject out;
        try {
            Object data;
            synchronized (this) {
                data = route(ex);
            }
            if (data instanceof Raw) {
                out = ((Raw) data).body;
            } else {
                out = envelope(200, "成功");
                out.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            }
        } catch (Reply r) {
            out = envelope(r.code, r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(500, "服务器错误: " + e);
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JsonObject envelope(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private Object route(HttpExchange ex) throws Reply, IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if ("GET".equals(method)) {
            Get g = gets.get(path);
            if (g != null) {
                return g.handle(query(ex.getRequestURI().getRawQuery()));
            }
            if (path.startsWith("/app/json/") && Files.isRegularFile(dataDir.resolve(path.substring(1)))) {
                return file(path.substring(1)).deepCopy();
            }
        } else if ("POST".equals(method)) {
            byte[] body = readAll(ex.getRequestBody());
            if ("/login/".equals(path) || "/data/".equals(path)) {
                JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String cmdid = str(req, "cmdid");
                JsonObject pkg = req.has("package") && req.get("package").isJsonObject()
                        ? req.getAsJsonObject("package") : new JsonObject();
                if ("/login/".equals(path)) {
                    Cmd c = loginCmds.get(cmdid);
                    if (c != null) {
                        return c.handle(pkg, null);
                    }
                } else {
                    Cmd c = dataCmds.get(cmdid);
                    if (c != null) {
                        return c.handle(pkg, authorize(ex));
                    }
                }
                throw reply(404, "未知的cmdid: " + cmdid);
            }
            Upload u = uploads.get(path);
            if (u != null) {
                JsonObject user = authorize(ex);
                return u.handle(saveParts(ex.getRequestHeaders().getFirst("Content-Type"), body), user);
            }
        }
        throw reply(404, "没有这个接口: " + method + " " + path);
    }

    /** The logged-in user named by the Authorization JSON, or the "token错误" reply. */
    private JsonObject authorize(HttpExchange ex) throws Reply {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        try {
            JsonObject h = JsonParser.parseString(header).getAsJsonObject();
            JsonObject user = sessions.get(str(h, "token"));
            if (user != null && str(user, "userid").equals(str(h, "userid"))
                    && str(user.getAsJsonObject("session"), "rndcode").equals(str(h, "rndcode"))) {
                return user;
            }
        } catch (RuntimeException ignored) {
            // no header or not JSON: same answer as a stale one
        }
        throw reply(BAD_TOKEN, "token错误");
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** Saves each file part of a multipart/form-data body to the upload folder; gives their urls. */
    private List<String> saveParts(String contentType, byte[] body) throws IOException, Reply {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            throw reply(REFUSED, "上传文件格式不正确");
        }
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2; // past the boundary and its CRLF
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, Math.max(headEnd - start, 0), StandardCharsets.UTF_8);
            int fn = head.indexOf("filename=\"");
            if (headEnd > 0 && headEnd < next && fn >= 0) {
                String name = head.substring(fn + 10, head.indexOf('"', fn + 10));
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                String saved = System.currentTimeMillis() + "_" + uploaded.size() + ext;
                Files.write(uploadDir.resolve(saved), java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2));
                String url = "upload/" + saved;
                uploaded.add(url);
                urls.add(url);
            }
            pos = next;
        }
        if (urls.isEmpty()) {
            throw reply(REFUSED, "没有收到文件");
        }
        return urls;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public Path uploadDir() {
        return uploadDir;
    }

    /** stubs/data of this checkout (or -Dstub.data). */
    public static Path defaultDataDir() {
        String dir = System.getProperty("stub.data");
        if (dir == null) {
            dir = System.getProperty("project.basedir", ".") + "/stubs/data";
        }
        return Paths.get(dir);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8765);
        ApiServer server = new ApiServer(defaultDataDir()).start("127.0.0.1", port);
        System.out.println("Stub API server on http://127.0.0.1:" + server.port() + "/ (data "
                + defaultDataDir().toAbsolutePath() + ", uploads " + server.uploadDir() + ")");
    }
}
