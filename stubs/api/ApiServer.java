/*
 * Stand-in for the app's API server (the base URL in RetrofitBuilder), which can't be reached from
 * here. It answers the six calls of ApiService under /API/CommonApi/ with the ServiceResponse
 * envelope {"statuscode", "message", "data"} from the JSON files in stubs/api/data/, and serves the
 * images, pages and audio files that data names from stubs/api/data/files/ (also under
 * /Files/NewsEvent/Photos/ for the news photos). "{base}" in the data and pages becomes this
 * server's own address. Plain JDK, no libraries.
 *
 * Start (from the repository root):  java stubs/api/ApiServer.java [port] [data dir]
 * then point the app at it with -Dgbs.api.baseUrl=http://127.0.0.1:PORT/API/CommonApi/
 * and its news photos with -Dgbs.news.photoUrl=http://127.0.0.1:PORT/Files/NewsEvent/Photos/
 * Tests start it in-process: ApiServer.start(dataDir, 0).
 */
package stubs.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {

    private final HttpServer server;
    private final Path data;
    /** DeviceId -> the body SaveMobileAppToken was sent for it (DeviceId, DeviceType, FcmToken). */
    private final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>();

    private ApiServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/API/CommonApi/", this::api);
        server.createContext("/files/", ex -> file(ex, "/files/"));
        server.createContext("/Files/NewsEvent/Photos/", ex -> file(ex, "/Files/NewsEvent/Photos/"));
        server.start();
    }

    public static ApiServer start(Path data, int port) throws IOException {
        return new ApiServer(data, port);
    }

    /** The value for the gbs.api.baseUrl system property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/API/CommonApi/";
    }

    /** The value for the gbs.news.photoUrl system property. */
    public String photoUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Files/NewsEvent/Photos/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ApiServer s = start(Paths.get(args.length > 1 ? args[1] : "stubs/api/data"), port);
        System.out.println("API stand-in at " + s.baseUrl() + ", news photos at " + s.photoUrl());
    }

    private void api(HttpExchange ex) throws IOException {
        String call = ex.getRequestURI().getPath().substring("/API/CommonApi/".length());
        boolean post = "POST".equals(ex.getRequestMethod());
        String json;
        try {
            Object body = post ? Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : null;
            switch (post ? "POST " + call : "GET " + call) {
                case "GET GetAppData":
                    json = envelope("success", "", ((Map<?, ?>) read("appdata.json")).get("Data"));
                    break;
                case "GET GetAppRowVersion":
                    json = envelope("success", "", ((Map<?, ?>) read("appdata.json")).get("RowVersion"));
                    break;
                case "GET GetNextSangrandDateAndroid":
                    json = nextSangrand();
                    break;
                case "GET GetNewsEventList":
                    json = envelope("success", "", read("news.json"));
                    break;
                case "POST SaveMobileAppToken":
                    json = saveToken(body);
                    break;
                case "POST GetPushNotificationListByDeviceIdAndroid":
                    json = notifications(body);
                    break;
                default:
                    send(ex, 404, "text/plain", ("No call " + ex.getRequestMethod() + " " + call).getBytes(StandardCharsets.UTF_8));
                    return;
            }
        } catch (IOException | RuntimeException e) {
            // A missing or broken data file (or request body) is this server's error: HTTP 500.
            send(ex, 500, "text/plain", ("Server error: " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", withBase(ex, json).getBytes(StandardCharsets.UTF_8));
    }

    /** The first date of the table on or after today. */
    private String nextSangrand() throws IOException {
        Map<?, ?> table = (Map<?, ?>) read("sangrand.json");
        String today = LocalDate.now().toString();
        for (Object date : (List<?>) table.get("Dates")) {
            if (date.toString().compareTo(today) >= 0) {
                Map<String, Object> sangraand = new LinkedHashMap<>();
                sangraand.put("Date", date + "T00:00:00");
                sangraand.put("FileName", table.get("FileName"));
                return envelope("success", "", sangraand);
            }
        }
        return envelope("error", "No Sangrand date after " + today, null);
    }

    private String saveToken(Object body) {
        Map<?, ?> post = body instanceof Map ? (Map<?, ?>) body : Map.of();
        if (blank(post.get("DeviceId")) || blank(post.get("FcmToken"))) {
            return envelope("error", "DeviceId and FcmToken are required", null);
        }
        Map<String, Object> device = new LinkedHashMap<>();
        for (String key : new String[]{"DeviceId", "DeviceType", "FcmToken"}) device.put(key, post.get(key));
        devices.put(post.get("DeviceId").toString(), device);
        return envelope("success", "Token saved", "Token saved");
    }

    /** Notifications sent to every device, then those sent to this one; error for an unknown device. */
    private String notifications(Object body) throws IOException {
        Object id = body instanceof Map ? ((Map<?, ?>) body).get("DeviceId") : null;
        Map<?, ?> all = (Map<?, ?>) read("notifications.json");
        Map<?, ?> own = (Map<?, ?>) all.get("Devices");
        if (blank(id) || !(devices.containsKey(id.toString()) || own.containsKey(id.toString()))) {
            return envelope("error", "Device is not registered", new ArrayList<>());
        }
        List<Object> list = new ArrayList<>((List<?>) all.get("Broadcast"));
        if (own.containsKey(id.toString())) list.addAll((List<?>) own.get(id.toString()));
        return envelope("success", "", list);
    }

    private void file(HttpExchange ex, String prefix) throws IOException {
        String name = ex.getRequestURI().getPath().substring(prefix.length());
        Path dir = data.resolve("files").normalize();
        Path f = dir.resolve(name).normalize();
        if (!f.startsWith(dir) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", ("No file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = Files.readAllBytes(f);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        if (name.endsWith(".html")) bytes = withBase(ex, new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        send(ex, 200, type, bytes);
    }

    private Object read(String name) throws IOException {
        return Json.parse(Files.readString(data.resolve(name)));
    }

    private static String envelope(String statuscode, String message, Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statuscode", statuscode);
        m.put("message", message);
        m.put("data", payload);
        return Json.write(m);
    }

    /** "{base}" becomes http://HOST/ as the client addressed this server. */
    private static String withBase(HttpExchange ex, String text) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return text.replace("{base}", "http://" + host + "/");
    }

    private static boolean blank(Object o) {
        return o == null || o.toString().isBlank();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Just enough JSON: objects as LinkedHashMap, arrays as ArrayList, numbers as Long/Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            if (text == null || text.isBlank()) return null;
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            if (p.i != text.length()) throw new IllegalArgumentException("Trailing text at " + p.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw new IllegalArgumentException("Expected } at " + (i - 1));
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                do {
                    l.add(value());
                    ws();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw new IllegalArgumentException("Expected ] at " + (i - 1));
                return l;
            }
            if (c == '"') return string();
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("Unexpected " + c + " at " + start);
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("Expected " + c + " at " + (i - 1));
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                c = s.charAt(i++);
                switch (c) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(c);
                }
            }
            return b.toString();
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    b.append(sep);
                    write(e.getKey().toString(), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                String sep = "";
                for (Object o : (List<?>) v) {
                    b.append(sep);
                    write(o, b);
                    sep = ",";
                }
                b.append(']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v);
            }
        }
    }
}
