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

public class StubServer {
    public static final String BUCKET = "airffter";

    public final Map<String, User> users = new LinkedHashMap<>();
    /** Last SMS code sent to each phone. */
    public final Map<String, Sms> codes = new HashMap<>();
    public final Map<String, Grant> resetGrants = new HashMap<>();
    /** "phone|type" to the unionid waiting to be bound. */
    public final Map<String, String> thirdPending = new HashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Address> addresses = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** "user|course|package" to the started package. */
    public final Map<String, Unlock> unlocks = new LinkedHashMap<>();
    public final List<Row> timetable = new ArrayList<>();
    /** "user|link" to the time the link's video was watched. */
    public final Map<String, Long> progress = new HashMap<>();
    public final Map<String, Work> works = new LinkedHashMap<>();
    /** OSS objects by "bucket/key". */
    public final Map<String, Blob> objects = new HashMap<>();

    public final Seed seed;
    public final List<Region> regions;
    final Map<String, Course> courses = new LinkedHashMap<>();
    final Map<String, Klass> klasses = new HashMap<>();
    final Map<String, Link> links = new HashMap<>();
    final Map<String, Stage> packages = new HashMap<>();
    final Map<String, String> videos = new HashMap<>();
    final Map<Integer, String> regionNames = new HashMap<>();
    final Map<String, String> typeNames = new HashMap<>();
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Random rnd = new Random();
    public final String base;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api = new Api(this);

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        File root = new File(System.getProperty("stub.root", "."));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        seed = read(new File(root, "stubs/server/seed.json"), Seed.class);
        regions = read(new File(root, "src/main/assets/address.json"), new TypeToken<List<Region>>() {}.getType());
        index();
        pool = Executors.newCachedThreadPool();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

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

    private static final String[] PALETTE = {"f4a261", "8ecae6", "90be6d", "f9c74f", "cdb4db", "a8dadc"};

    private void index() {
        for (Video v : seed.videos) videos.put(v.videoId, abs(v.url));
        for (Data.Type t : seed.types) typeNames.put(String.valueOf(t.id), t.tTypeName);
        for (Banner b : seed.banners) b.tImgUrl = abs(b.tImgUrl);
        int n = 0;
        for (Course c : seed.courses) {
            courses.put(c.rowGuid, c);
            c.tImgUrl = abs(c.tImgUrl);
            c.qrCodeUrl = abs(c.qrCodeUrl);
            for (int i = 0; i < c.evaluations.size(); i++) {
                Eval e = c.evaluations.get(i);
                e.tImgUrl = abs(e.tImgUrl);
                if (e.rowGuid == null) e.rowGuid = c.rowGuid + "-e" + (i + 1);
            }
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
                    if (k.tIstest == null) k.tIstest = i == 0 && j == 0 ? "1" : "0";
                    k.imgUrl = k.imgUrl == null ? c.tImgUrl : abs(k.imgUrl);
                    if (k.tPainting == null) k.tPainting = c.huacai;
                    if (k.images == null) k.images = Arrays.asList("static/img/" + PALETTE[(++n) % 6] + ".png",
                            "static/img/" + PALETTE[(++n) % 6] + ".png");
                    List<String> imgs = new ArrayList<>();
                    for (String u : k.images) imgs.add(abs(u));
                    k.images = imgs;
                    if (k.links == null) {
                        String v = seed.videos.get(n % seed.videos.size()).videoId;
                        k.links = new ArrayList<>(Arrays.asList(link("课前预习：" + k.className, 1, v),
                                link("上课视频：" + k.className, 2, seed.videos.get((n + 1) % seed.videos.size()).videoId),
                                link("作业上传", 3, null)));
                    }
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
            Klass k = klasses.get(w.classGuid);
            w.courseGuid = k.stage.course.rowGuid;
            for (Link l : k.links) if (l.type == 3) w.linkGuid = l.rowGuid;
            w.tImgUrl = abs(w.tImgUrl);
            works.put(w.rowGuid, w);
        }
        walk(regions);
    }

    private void walk(List<Region> rs) {
        if (rs == null) return;
        for (Region r : rs) {
            regionNames.put(r.code, r.name);
            walk(r.children);
        }
    }

    private static Link link(String name, int type, String video) {
        Link l = new Link();
        l.tLinkName = name;
        l.type = type;
        l.videoId = video;
        return l;
    }

    /** A seed path ("static/...") as a URL of this server. */
    String abs(String v) {
        return v == null || v.startsWith("http") ? v : base + v;
    }

    /** An OSS object key as the app sends it, as a URL of this server's store. */
    String oss(String v) {
        if (v == null || v.isEmpty() || v.startsWith("http")) return v;
        return base + BUCKET + "/" + (v.startsWith("/") ? v.substring(1) : v);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/app/api/")) serveApi(ex, path);
            else if (path.startsWith("/static/")) serveStatic(ex, path);
            else serveOss(ex, path);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.contains("x-www-form-urlencoded")) parse(body, p);
        String sid = null;
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) for (String line : cookies) for (String c : line.split(";")) {
            c = c.trim();
            if (c.startsWith("SID=")) sid = c.substring(4).replace("\"", "");
        }
        Api.Call call = new Api.Call(path, p, body, sid);
        Map<?, ?> res;
        synchronized (this) {
            res = api.call(call);
        }
        if (call.setSid != null)
            ex.getResponseHeaders().add("Set-Cookie", "SID=" + call.setSid + "; Path=/; Max-Age=2592000; HttpOnly");
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) into.put(URLDecoder.decode(kv, "UTF-8"), "");
            else into.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void serveOss(HttpExchange ex, String path) throws IOException {
        String key = path.startsWith("/") ? path.substring(1) : path;
        String m = ex.getRequestMethod();
        ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(rnd.nextLong()));
        if ("PUT".equals(m) && key.indexOf('/') > 0) {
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
            b = objects.get(key);
        }
        if (b == null || !"GET".equals(m)) {
            send(ex, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().add("ETag", "\"" + md5(b.data) + "\"");
        send(ex, 200, b.type == null ? "application/octet-stream" : b.type, b.data);
    }

    private void serveStatic(HttpExchange ex, String path) throws IOException {
        if (path.matches("/static/img/[0-9a-fA-F]{6}\\.png")) {
            send(ex, 200, "image/png", png(Integer.parseInt(path.substring(12, 18), 16), 160, 120));
        } else if (path.startsWith("/static/video/")) {
            // A few bytes standing in for a clip: an MP4 file-type box and an empty media box.
            byte[] v = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1',
                    0, 0, 0, 8, 'm', 'd', 'a', 't'};
            send(ex, 200, "video/mp4", v);
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int rgb, int w, int h) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] line = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                line[1 + x * 3] = (byte) (rgb >> 16);
                line[2 + x * 3] = (byte) (rgb >> 8);
                line[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(line);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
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
