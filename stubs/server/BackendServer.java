// Backend stand-in for the app's HTTPS API (api-prod.service.example and the older hosts), used by
// the launcher and the tests: a JDK HttpsServer on 127.0.0.1 (port 443, or -Dbackend.port) with a
// certificate made at start, a route table (method + path pattern -> handler, see Api) and the
// app's JSON envelope {"success","code","message","data"}. Data lives in memory (see Data).
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import javax.net.ssl.*;

public final class BackendServer {

    /** One endpoint: gets the parsed request, returns the envelope's data (or throws ApiError). */
    public interface Handler { Object handle(Req req) throws Exception; }

    /** A failure the app should see: success=false with this code and message. */
    @SuppressWarnings("serial")
    public static final class ApiError extends RuntimeException {
        public final String code;
        /** The envelope's data that goes with the refusal (null for most). */
        public final JsonElement data;
        public ApiError(String code, String message) { this(code, message, null); }
        public ApiError(String code, String message, JsonElement data) { super(message); this.code = code; this.data = data; }
    }

    public static final String NO_LOGIN = "NO_LOGIN_001";
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String PASS = "changeit";
    private static final String OWNER = "backend.standin.loader", LOADER = String.valueOf(BackendServer.class.getClassLoader());
    private static BackendServer instance;

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final Data data = new Data();
    private final HttpsServer http;
    private final ExecutorService pool;

    /** Starts the server once per JVM (again after stop()); returns the running instance. */
    public static synchronized BackendServer start() {
        String owner = System.getProperty(OWNER);
        if (owner != null && !owner.equals(LOADER)) // e.g. Robolectric's sandbox loaded this class again
            throw new IllegalStateException("backend stand-in already started from class loader " + owner
                    + ": keep package server out of Robolectric's sandbox (doNotAcquirePackage)");
        if (instance == null) {
            try {
                instance = new BackendServer(Integer.getInteger("backend.port", 443));
                System.setProperty(OWNER, LOADER);
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in failed to start", e);
            }
        }
        return instance;
    }

    /** The running instance, or null. */
    public static synchronized BackendServer get() { return instance; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (BackendServer.class) {
            if (instance == this) instance = null;
            System.clearProperty(OWNER);
        }
    }

    public Data data() { return data; }

    public int port() { return http.getAddress().getPort(); }

    /** Adds an endpoint; path segments written {name} match one segment, read by req.path(name). */
    public BackendServer route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        for (Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path); m.find(); ) names.add(m.group(1));
        String re = path.replace(".", "\\.").replaceAll("\\{\\w+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(re), names, handler));
        return this;
    }

    /** Hands requests under that path to a plain handler, outside the envelope (stored files). */
    public BackendServer context(String path, HttpHandler handler) {
        http.createContext(path, handler);
        return this;
    }

    private BackendServer(int port) throws Exception {
        SSLContext ssl = makeTls(Files.createTempDirectory("backend-tls"));
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.setExecutor(pool = Executors.newFixedThreadPool(4, BackendServer::daemon));
        http.createContext("/", this::serve);
        Api.register(this);
        // Threads inherit daemon-ness: started from a daemon thread, the server's dispatcher
        // thread does not keep the JVM alive once the launcher or the tests are done.
        Thread starter = daemon(http::start);
        starter.start();
        starter.join();
        log("listening on https://127.0.0.1:" + port() + " (data from " + data.source() + ")");
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    }

    /**
     * Makes a self-signed key pair with keytool (SAN: every name in the hosts file, and
     * 127.0.0.1), puts its certificate into a truststore of its own and points javax.net.ssl.* at
     * it, before anyone else in this JVM builds an SSLContext. Returns the server's context.
     */
    private static SSLContext makeTls(Path dir) throws Exception {
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Path ks = dir.resolve("server.p12"), cert = dir.resolve("server.pem"), ts = dir.resolve("trust.p12");
        for (Path p : List.of(dir, ks, cert, ts)) p.toFile().deleteOnExit(); // removed in reverse order
        StringBuilder san = new StringBuilder("ip:127.0.0.1");
        for (String host : hostNames()) san.append(",dns:").append(host);
        run(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=api-prod.service.example", "-ext", "SAN=" + san,
                "-keystore", ks.toString(), "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS);
        run(keytool, "-exportcert", "-rfc", "-alias", "backend", "-file", cert.toString(),
                "-keystore", ks.toString(), "-storetype", "PKCS12", "-storepass", PASS);
        run(keytool, "-importcert", "-noprompt", "-alias", "backend", "-file", cert.toString(),
                "-keystore", ts.toString(), "-storetype", "PKCS12", "-storepass", PASS);
        System.setProperty("javax.net.ssl.trustStore", ts.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(ks.toFile(), PASS.toCharArray()), PASS.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(KeyStore.getInstance(ts.toFile(), PASS.toCharArray()));
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(kmf.getKeyManagers(), null, null);
        // Also the default context, in case something built the old default before start().
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(client);
        return server;
    }

    /** Host names from the file named by jdk.net.hosts.file, else stubs/server/hosts. */
    static Set<String> hostNames() throws IOException {
        String file = System.getProperty("jdk.net.hosts.file", "stubs/server/hosts");
        Set<String> names = new LinkedHashSet<>(List.of("localhost"));
        for (String line : Files.readAllLines(Path.of(file))) {
            String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) names.add(parts[i]);
        }
        return names;
    }

    private static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd) + " failed: " + out);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject envelope;
        String path = ex.getRequestURI().getRawPath();
        try {
            Route found = null;
            Matcher m = null;
            for (Iterator<Route> it = routes.iterator(); found == null && it.hasNext(); ) {
                Route r = it.next();
                if (r.method.equalsIgnoreCase(ex.getRequestMethod()) && (m = r.pattern.matcher(path)).matches()) found = r;
            }
            if (found == null) {
                status = 404;
                throw new ApiError("404", "no such endpoint: " + ex.getRequestMethod() + " " + path);
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < found.names.size(); i++) vars.put(found.names.get(i), decode(m.group(i + 1)));
            Req req = new Req(ex, vars, data);
            Object result;
            synchronized (data) {
                result = found.handler.handle(req);
            }
            if (result instanceof Html) {
                send(ex, 200, "text/html; charset=utf-8", ((Html) result).body.getBytes(StandardCharsets.UTF_8));
                return;
            }
            envelope = envelope(true, "200", "ok", GSON.toJsonTree(result));
        } catch (ApiError e) {
            envelope = envelope(false, e.code, e.getMessage(), e.data);
        } catch (Exception e) {
            status = 500;
            e.printStackTrace();
            envelope = envelope(false, "500", String.valueOf(e), null);
        }
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + " "
                + envelope.get("code").getAsString() + " " + envelope.get("message").getAsString());
        send(ex, status, "application/json; charset=utf-8", body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A handler's answer that is a web page rather than the JSON envelope. */
    public record Html(String body) {}

    private static JsonObject envelope(boolean ok, String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", ok);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    static void log(String s) { System.out.println("[backend] " + s); }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** One request: query and form parameters, path variables, JSON body, caller. */
    public static final class Req {
        public final String method, path;
        public final Headers headers;
        public final String body;
        public final Data data;
        private final Map<String, String> params = new LinkedHashMap<>(), vars;
        private final HttpExchange ex;

        Req(HttpExchange ex, Map<String, String> vars, Data data) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.headers = ex.getRequestHeaders();
            this.vars = vars;
            this.data = data;
            this.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery());
            String type = headers.getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) parse(body);
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) params.put(decode(pair), "");
                else params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        /** A query or form parameter; the fallback when missing or empty. */
        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError("400", "bad number for " + name + ": " + v);
            }
        }

        /** A {name} segment of the route's path. */
        public String path(String name) { return vars.get(name); }

        /** The body as JSON (an empty object when there is none). */
        public JsonElement json() {
            return body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
        }

        /** The token of "Authorization: bearer <token>", or null. */
        public String token() {
            String auth = headers.getFirst("Authorization");
            return auth == null || !auth.regionMatches(true, 0, "bearer ", 0, 7) ? null : auth.substring(7).trim();
        }

        /** A cookie the request carries (the older version's session), or null. */
        public String cookie(String name) {
            for (String header : headers.getOrDefault("Cookie", List.of())) {
                for (String pair : header.split(";")) {
                    String[] nv = pair.trim().split("=", 2);
                    if (nv.length == 2 && nv[0].equals(name)) return nv[1];
                }
            }
            return null;
        }

        /** Sets a cookie on the answer; an empty value removes it. */
        public void setCookie(String name, String value) {
            ex.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/" + (value.isEmpty() ? "; Max-Age=0" : ""));
        }

        /** The signed-in user, or null. */
        public JsonObject optUser() { return data.userByToken(token()); }

        /** The signed-in user; without one the app is told to log in (NO_LOGIN_001). */
        public JsonObject user() {
            JsonObject u = optUser();
            if (u == null) throw new ApiError(NO_LOGIN, "登录已过期，请重新登录");
            return u;
        }
    }

    /**
     * The page of rows asked for by currentPage and pageSize (default 1 and 10), each shown by
     * view, in the shape of com.torrivia.net.PageList (records, total, size, current, pages).
     */
    public static JsonObject page(List<JsonObject> all, Req r, java.util.function.Function<JsonObject, JsonObject> view) {
        int current = Math.max(1, r.intParam("currentPage", 1)), size = r.intParam("pageSize", 10);
        if (size < 1) size = 10;
        int from = (int) Math.min((long) (current - 1) * size, all.size()), to = Math.min(from + size, all.size());
        JsonArray records = new JsonArray();
        all.subList(from, to).forEach(row -> records.add(view.apply(row)));
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", all.size());
        p.addProperty("size", size);
        p.addProperty("current", current);
        p.addProperty("pages", (all.size() + size - 1) / size);
        return p;
    }
}
