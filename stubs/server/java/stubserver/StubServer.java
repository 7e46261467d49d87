// Stand-in for the app's REST server (test/development only): the program, its routing and the list of areas.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small in-memory replacement of the app's REST server (paths under /api/v1/, media under /media/).
 * Run: java -cp <classes>:<resources>:gson.jar stubserver.StubServer [port]. In a test:
 * StubServer s = StubServer.start(0); s.port(); s.store() ...; s.stop().
 */
public class StubServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Every group of routes; a new area is one more line here. */
    static List<Area> areas() {
        return List.of(
                new AuthArea(),
                new EmployeesArea(),
                new DashboardArea(),
                new NotificationsArea(),
                new AttendanceArea(),
                new AllowancesArea(),
                new LeavesArea(),
                // work areas (projects, tasks, comments, checklist, meetings, documents, upload-file) follow here
                new ProjectsArea(),
                new TasksArea(),
                new MeetingsArea(),
                new DocumentsArea(),
                new UploadsArea()
        );
    }

    public final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    /** Prints one line per request to stderr. */
    public boolean verbose;

    private static class Route {
        String method;
        String[] segs;
        boolean auth;
        Handler handler;
        int literals;
    }

    private StubServer(int port) throws IOException {
        store = new Store();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store.loadSeed();
        open("GET", "/media/**", this::serveMedia);
        for (Area a : areas()) a.register(this);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the seed loaded. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:port */
    public String baseUrl() { return store.baseUrl; }

    public Store store() { return store; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.verbose = true;
        System.out.println("Stand-in server listening on " + s.baseUrl() + "/api/v1/");
    }

    // ------------------------------------------------------------------------------------ routing

    /** A route that needs "Authorization: Token <access>" (401 otherwise). Pattern: /api/v1/x/{id}/ ; "**" at the end matches the rest. */
    public void route(String method, String pattern, Handler h) { add(method, pattern, h, true); }

    /** A route without authentication (Req.userId stays null). */
    public void open(String method, String pattern, Handler h) { add(method, pattern, h, false); }

    private void add(String method, String pattern, Handler h, boolean auth) {
        Route r = new Route();
        r.method = method;
        r.segs = split(pattern);
        r.auth = auth;
        r.handler = h;
        for (String s : r.segs) if (!s.startsWith("{") && !s.equals("**")) r.literals++;
        routes.add(r);
    }

    private static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/+");
    }

    private static Map<String, String> match(Route r, String[] segs) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < r.segs.length; i++) {
            String p = r.segs[i];
            if (p.equals("**")) {
                params.put("rest", String.join("/", Arrays.copyOfRange(segs, i, segs.length)));
                return params;
            }
            if (i >= segs.length) return null;
            if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), decode(segs[i]));
            else if (!p.equals(segs[i])) return null;
        }
        return segs.length == r.segs.length ? params : null;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = decode(i < 0 ? kv : kv.substring(0, i));
            String v = i < 0 ? "" : decode(kv.substring(i + 1));
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Resp resp;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            resp = handle(method, path, ex.getRequestURI().getRawQuery(), ex, body);
        } catch (HttpError e) {
            resp = Resp.json(e.status, Json.o("detail", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, Json.o("detail", String.valueOf(e)));
        }
        if (verbose) System.err.println(method + " " + ex.getRequestURI() + " -> " + resp.status);
        if (resp.contentType != null) ex.getResponseHeaders().set("Content-Type", resp.contentType);
        for (Map.Entry<String, String> h : resp.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean noBody = resp.body == null || resp.body.length == 0 || resp.status == 204 || method.equals("HEAD");
        ex.sendResponseHeaders(resp.status, noBody ? -1 : resp.body.length);
        if (!noBody) try (OutputStream os = ex.getResponseBody()) {
            os.write(resp.body);
        }
        ex.close();
    }

    private Resp handle(String method, String rawPath, String rawQuery, HttpExchange ex, byte[] body) throws Exception {
        String[] segs = split(rawPath);
        Route best = null;
        Map<String, String> bestParams = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> p = match(r, segs);
            if (p == null) continue;
            pathKnown = true;
            if (!r.method.equals(method)) continue;
            if (best == null || r.literals > best.literals) {
                best = r;
                bestParams = p;
            }
        }
        if (best == null) throw new HttpError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found.");
        Req req = new Req(this, method, decode(rawPath), bestParams, parseQuery(rawQuery), ex.getRequestHeaders(), body);
        if (best.auth) {
            Store.Session s;
            synchronized (store) {
                s = store.sessionFor(req.header("Authorization"), false);
            }
            if (s == null) throw HttpError.unauthorized();
            req.userId = s.userId;
        }
        synchronized (store) {
            return best.handler.handle(req);
        }
    }

    /**
     * GET /media/...: the stored bytes. Lenient: any known access token (even expired) or the
     * ?token=base64("<employee id>.<md5(media_token + "/" + media secret)>") of a signed-in employee.
     */
    private Resp serveMedia(Req r) throws Exception {
        Store.Media m = store.mediaAt(r.path);
        if (m == null) throw HttpError.notFound();
        if (store.sessionFor(r.header("Authorization"), true) == null && !mediaTokenOk(r.q("token"))) throw HttpError.unauthorized();
        return Resp.file(m.contentType, m.data, m.fileName);
    }

    private boolean mediaTokenOk(String token) throws Exception {
        if (token == null) return false;
        String plain;
        try {
            plain = new String(Base64.getMimeDecoder().decode(token.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        int dot = plain.indexOf('.');
        if (dot < 0) return false;
        String id = plain.substring(0, dot), hash = plain.substring(dot + 1).trim();
        for (Store.Session s : store.sessionsByAccess.values()) {
            if (!String.valueOf(s.userId).equals(id)) continue;
            byte[] d = MessageDigest.getInstance("MD5").digest((s.media + "/" + store.mediaSecret).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b));
            if (hex.toString().equals(hash)) return true;
        }
        return false;
    }
}
