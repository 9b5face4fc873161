// Stand-in for the app's own HTTP backend and its Aliyun OSS object store, on the JDK's HTTP server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubserver.Data.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** State is public for tests: e.g. codes.get(phone).code, or orders.get(no).orderStatus = 2 to mark an order paid. */
public class StubServer {
    public static final String BUCKET = "airffter";

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Sms> codes = new HashMap<>(); // by phone, the last code sent
    public final Map<String, Grant> resetGrants = new HashMap<>();
    public final Map<String, String> thirdPending = new HashMap<>(); // "phone|type" -> unionid to bind
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Address> addresses = new HashMap<>(); // by user
    public final Map<String, Order> orders = new LinkedHashMap<>(); // by orderNo
    public final Map<String, Unlock> unlocks = new LinkedHashMap<>(); // "user|course|package"
    public final List<Row> timetable = new ArrayList<>();
    public final Map<String, Long> progress = new HashMap<>(); // "user|link" -> time watched
    public final Map<String, Work> works = new LinkedHashMap<>();
    public final Map<String, Blob> objects = new HashMap<>(); // OSS, by "bucket/key"
    public final List<String> uris = Collections.synchronizedList(new ArrayList<>()); // each request's path and query, as a log keeps them

    public final Seed seed;
    public final List<Region> regions;
    final Map<String, Course> courses = new LinkedHashMap<>();
    final Map<String, Klass> klasses = new HashMap<>();
    final Map<String, Link> links = new HashMap<>();
    final Map<String, Stage> packages = new HashMap<>();
    final Map<String, String> videos = new HashMap<>();
    final Map<Integer, String> regionNames = new HashMap<>();
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Random rnd = new Random();
    public final String base;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Api api = new Api(this);

    /** Seed and address asset are read relative to the repo root: the working dir, or -Dstub.root. */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    private StubServer(int port) throws IOException {
        File root = new File(System.getProperty("stub.root", "."));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        seed = read(new File(root, "stubs/server/seed.json"), Seed.class);
        regions = read(new File(root, "src/main/assets/address.json"), new TypeToken<List<Region>>() {}.getType());
        index();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server on " + s.base + " (SMS codes are printed here)");
        Thread.currentThread().join();
    }

    private <T> T read(File f, java.lang.reflect.Type t) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            return gson.fromJson(r, t);
        }
    }

    /** Fills the guids ("<course>-s1-c2-l3"), teachers, images and the three links each class has unless the seed gives them. */
    private void index() {
        for (Video v : seed.videos) videos.put(v.videoId, abs(v.url));
        for (Banner b : seed.banners) b.tImgUrl = abs(b.tImgUrl);
        int n = 0;
        for (Course c : seed.courses) {
            courses.put(c.rowGuid, c);
            c.tImgUrl = abs(c.tImgUrl);
            c.qrCodeUrl = abs(c.qrCodeUrl == null ? "static/img/264653.png" : c.qrCodeUrl);
            for (Eval e : c.evaluations) e.tImgUrl = abs(e.tImgUrl);
            for (int i = 0; i < c.stages.size(); i++) {
                Stage s = c.stages.get(i);
                s.course = c;
                if (s.rowGuid == null) s.rowGuid = c.rowGuid + "-s" + (i + 1);
                if (s.pkg() != null) packages.put(s.pkg(), s);
                for (int j = 0; j < s.classes.size(); j++) {
                    Klass k = s.classes.get(j);
                    k.stage = s;
                    if (k.rowGuid == null) k.rowGuid = s.rowGuid + "-c" + (j + 1);
                    if (k.tTeacher == null) k.tTeacher = c.teacher;
                    if (k.tIstest == null) k.tIstest = i + j == 0 ? "1" : "0";
                    k.imgUrl = abs(k.imgUrl == null ? c.tImgUrl : k.imgUrl);
                    if (k.tPainting == null) k.tPainting = c.huacai;
                    if (k.images == null) k.images = Arrays.asList(img(n++), img(n++));
                    for (int m = 0; m < k.images.size(); m++) k.images.set(m, abs(k.images.get(m)));
                    if (k.links == null) k.links = Arrays.asList(link("课前预习：" + k.className, 1, n), link("上课视频：" + k.className, 2, n + 1),
                            link("作业上传", 3, -1));
                    klasses.put(k.rowGuid, k);
                    for (int m = 0; m < k.links.size(); m++) {
                        Link l = k.links.get(m);
                        l.klass = k;
                        if (l.rowGuid == null) l.rowGuid = k.rowGuid + "-l" + (m + 1);
                        links.put(l.rowGuid, l);
                    }
                }
            }
        }
        for (User u : seed.demoUsers) {
            u.tHeadImg = abs(u.tHeadImg);
            users.put(u.rowGuid, u);
        }
        for (Work w : seed.demoWorks) {
            w.courseGuid = klasses.get(w.classGuid).stage.course.rowGuid;
            w.tImgUrl = abs(w.tImgUrl);
            works.put(w.rowGuid, w);
        }
        walk(regions);
    }

    private static String img(int n) { return "static/img/" + new String[]{"f4a261", "8ecae6", "90be6d", "f9c74f", "cdb4db", "a8dadc"}[n % 6] + ".png"; }

    private Link link(String name, int type, int video) {
        Link l = new Link();
        l.tLinkName = name;
        l.type = type;
        l.videoId = video < 0 ? null : seed.videos.get(video % seed.videos.size()).videoId;
        return l;
    }

    private void walk(List<Region> rs) {
        if (rs != null) for (Region r : rs) {
            regionNames.put(r.code, r.name);
            walk(r.children);
        }
    }

    /** A seed path ("static/...") as a URL of this server. */
    String abs(String v) { return v == null || v.startsWith("http") ? v : base + v; }

    /** An OSS object key as the app sends it (avatar, work), as a URL of this server's store. */
    String oss(String v) { return v == null || v.isEmpty() || v.startsWith("http") ? v : base + BUCKET + "/" + v.replaceFirst("^/", ""); }

    /** "bucket/key", path style or virtual-host style: with an IP endpoint the SDK names the bucket in Host ("bucket.…") and sends "//key". */
    private static String ossKey(HttpExchange ex) {
        String target = ex.getRequestURI().toString().replaceFirst("^/+", "");
        return String.valueOf(ex.getRequestHeaders().getFirst("Host")).startsWith(BUCKET + ".") ? BUCKET + "/" + target : target;
    }

    private void handle(HttpExchange ex) throws IOException {
        uris.add(ex.getRequestURI().toString());
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/app/api/")) serveApi(ex, path);
            else if (path.startsWith("/static/")) serveStatic(ex, path);
            else serveOss(ex, ossKey(ex));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Query and form parameters (on any method), the body, and the session cookie SID. */
    private void serveApi(HttpExchange ex, String path) throws IOException {
        Api.Call c = new Api.Call();
        c.path = path;
        parse(ex.getRequestURI().getRawQuery(), c.params);
        c.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("x-www-form-urlencoded")) parse(c.body, c.params);
        for (String line : ex.getRequestHeaders().getOrDefault("Cookie", Collections.<String>emptyList()))
            for (String kv : line.split(";")) if (kv.trim().startsWith("SID=")) c.sid = kv.trim().substring(4).replace("\"", "");
        Map<?, ?> res;
        synchronized (this) {
            res = api.call(c);
        }
        if (c.setSid != null) ex.getResponseHeaders().add("Set-Cookie", "SID=" + c.setSid + "; Path=/; Max-Age=2592000; HttpOnly");
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** PUT and GET /bucket/key, path style; signatures are not checked. */
    private void serveOss(HttpExchange ex, String key) throws IOException {
        ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(rnd.nextLong()));
        // Any first path segment is taken as the bucket, so a PUT to an unknown bucket is still
        // stored, whereas OSS answers NoSuchBucket for a bucket that does not exist. A PUT naming
        // only a bucket, with no slash before an object key, falls through to the 404 below, while
        // OSS treats such a PUT as a bucket creation.
        if ("PUT".equals(ex.getRequestMethod()) && key.indexOf('/') > 0) {
            Blob b = new Blob();
            b.data = readAll(ex.getRequestBody());
            b.type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                objects.put(key, b);
            }
            ex.getResponseHeaders().add("ETag", "\"" + md5(b.data) + "\"");
            send(ex, 200, null, new byte[0]);
            return;
        }
        Blob b;
        synchronized (this) {
            // Only GET finds a stored object. HEAD, DELETE and every other method get the
            // NoSuchKey 404 below, whereas OSS answers HEAD with the object's headers and DELETE
            // with a 204.
            b = "GET".equals(ex.getRequestMethod()) ? objects.get(key) : null;
        }
        if (b == null) {
            // The error body holds only the Code element. OSS also returns Message, RequestId,
            // HostId and Key in its NoSuchKey error.
            send(ex, 404, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().add("ETag", "\"" + md5(b.data) + "\"");
        // A Range header is ignored, so the whole object always comes back with status 200. OSS
        // answers a satisfiable Range request with 206 and only the requested bytes.
        send(ex, 200, b.type == null ? "application/octet-stream" : b.type, b.data);
    }

    /** /static/img/<rrggbb>.png: a solid colour picture; /static/video/*: a few bytes standing in for a clip. */
    private void serveStatic(HttpExchange ex, String path) throws IOException {
        if (path.matches("/static/img/[0-9a-fA-F]{6}\\.png")) send(ex, 200, "image/png", png(Integer.parseInt(path.substring(12, 18), 16), 160, 120));
        else if (path.startsWith("/static/video/"))
            send(ex, 200, "video/mp4", new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 0, 0, 0, 8, 'm', 'd', 'a', 't'});
        else send(ex, 404, "text/plain", new byte[0]);
    }

    static byte[] png(int rgb, int w, int h) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] line = new byte[1 + w * 3];
            for (int x = 0; x < w * 3; x++) line[1 + x] = (byte) (rgb >> (16 - 8 * (x % 3)));
            for (int y = 0; y < h; y++) z.write(line);
        }
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) o.write(buf, 0, r);
        return o.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
