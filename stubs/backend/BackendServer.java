// Stand-in for the app's backend: the REST server behind ApiConstant.API_ONLINE (and the image, H5 and
// geocoding hosts), run on this machine. It speaks the app's wire format: request bodies are AES text
// (the app's own AesUtil and AppConstant.AES_KEY), answers are {code, msg, data} with data the AES text of
// an inner {code, msg, success, data}. The hosts reach it through stubs/backend/hosts (-Djdk.net.hosts.file)
// and its TLS certificate (target/backend.p12, made by tools/prepare-android.sh) is the JVM's trust store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.utils.encrypt.AesUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    public static final String API_PREFIX = "/v4.4.0";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An answer with a code other than 200: outer codes reach JsonCallback.onError, inner ones the caller. */
    public static class ApiError extends Exception {
        final String code;
        final boolean outer;

        public ApiError(String code, String msg) {
            this(code, msg, false);
        }

        public ApiError(String code, String msg, boolean outer) {
            super(msg);
            this.code = code;
            this.outer = outer;
        }
    }

    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** One request: the path's tail after the route (ids appended to paths), the query and the decrypted body. */
    public static final class Call {
        public final String method;
        public final String tail;
        public final Map<String, String> query;
        public final Map<String, Object> body;
        public final String token;
        String responseToken;

        Call(String method, String tail, Map<String, String> query, Map<String, Object> body, String token) {
            this.method = method;
            this.tail = tail;
            this.query = query;
            this.body = body;
            this.token = token;
        }

        /** A value from the body, else from the query; null when neither has it. */
        public String param(String name) {
            Object v = body.get(name);
            if (v == null) {
                v = query.get(name);
            }
            if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return v == null ? null : String.valueOf(v);
        }

        public String param(String name, String fallback) {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** Sends a fresh token in the response header, as the app's JsonConvert stores it. */
        public void giveToken(String token) {
            responseToken = token;
        }
    }

    private static final Map<String, Handler> ROUTES = new TreeMap<>();
    private static HttpsServer server;
    private static HttpServer plain;
    private static Store store;

    private BackendServer() {
    }

    public static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    public static Store store() {
        return store;
    }

    /** Starts the server unless one already answers on this machine. */
    public static synchronized void ensureRunning() throws Exception {
        if (server != null) {
            return;
        }
        try (Socket ignored = new Socket("127.0.0.1", port())) {
            return;
        } catch (IOException notRunning) {
            start();
        }
    }

    static int port() {
        return Integer.getInteger("backend.port", 443);
    }

    public static synchronized void start() throws Exception {
        store = new Store();
        Routes.registerAll();
        String keystore = System.getProperty("javax.net.ssl.trustStore", "target/backend.p12");
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        initJdkTls(ssl);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", BackendServer::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.out.println("backend: listening on https://127.0.0.1:" + port());
        // Qiniu's upload hosts are reached over plain HTTP (stubs/backend/Qiniu.java).
        plain = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.httpPort", 80)), 0);
        plain.createContext("/", BackendServer::serve);
        plain.setExecutor(server.getExecutor());
        plain.start();
    }

    /**
     * Stops the servers that start() began here. Robolectric loads this class anew in each sandbox (one per graphics
     * mode); a sandbox that started the servers stops them when its tests are done, so that the next sandbox's
     * ensureRunning starts its own, with a store that its tests can read.
     */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            plain.stop(0);
            server = null;
        }
    }

    /**
     * The server speaks the JDK's own TLS, whose named groups are set up once per JVM from the EC
     * parameters of the first provider. Under Robolectric that is Conscrypt, which can't describe
     * every group, so the JDK's TLS is set up here with Conscrypt out of the way for a moment.
     */
    private static void initJdkTls(SSLContext ssl) {
        Provider[] providers = Security.getProviders();
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().startsWith("Conscrypt")) {
                Security.removeProvider(providers[i].getName());
                positions.add(i);
            }
        }
        try {
            ssl.createSSLEngine();
        } finally {
            for (int i : positions) {
                Security.insertProviderAt(providers[i], i + 1);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if (host.startsWith("maps.googleapis.com")) {
                send(ex, 200, GSON.toJson(Geocoding.reverse(query.get("latlng"))), null);
                return;
            }
            if (Qiniu.serves(host)) {
                Qiniu.serve(ex, host, path, query);
                return;
            }
            if (host.startsWith("api.weixin.qq.com")) {
                send(ex, 200, GSON.toJson(WeChatOAuth.answer(path, query)), null);
                return;
            }
            String method = ex.getRequestMethod();
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> body = new LinkedHashMap<>();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                body.putAll(parseQuery(raw));
            } else if (!raw.isEmpty()) {
                String plain = AesUtil.aesDecrypt(raw, AppConstant.AES_KEY);
                if (plain != null && plain.trim().startsWith("{")) {
                    Map<String, Object> parsed = GSON.fromJson(plain, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (parsed != null) {
                        body.putAll(parsed);
                    }
                }
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null) {
                token = query.get("token");
            }
            String apiPath = path.startsWith(API_PREFIX) ? path.substring(API_PREFIX.length()) : path;
            String key = null;
            for (String r : ROUTES.keySet()) {
                if (apiPath.startsWith(r) && (key == null || r.length() > key.length())) {
                    key = r;
                }
            }
            if (key == null) {
                send(ex, 404, GSON.toJson(envelope("404", "no such endpoint: " + apiPath, null)), null);
                return;
            }
            Call call = new Call(method, URLDecoder.decode(apiPath.substring(key.length()), "UTF-8"), query, body, token);
            String code = "200";
            String msg = "success";
            Object data = null;
            try {
                synchronized (store) {
                    data = ROUTES.get(key).handle(call);
                }
            } catch (ApiError e) {
                if (e.outer) {
                    send(ex, 200, GSON.toJson(envelope(e.code, e.getMessage(), null)), null);
                    return;
                }
                code = e.code;
                msg = e.getMessage();
            }
            Map<String, Object> inner = envelope(code, msg, data);
            inner.put("success", "200".equals(code));
            String cipher = AesUtil.aesEncrypt(GSON.toJson(inner), AppConstant.AES_KEY);
            send(ex, 200, GSON.toJson(envelope("200", msg, cipher)), call.responseToken);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(envelope("500", String.valueOf(e), null)), null);
        }
    }

    static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange ex, int status, String text, String token) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        if (token != null) {
            ex.getResponseHeaders().set("token", token);
        }
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    /** Reads a reference data file of stubs/backend/data (another folder with -Dbackend.data). */
    static List<Map<String, Object>> readList(String name) {
        return GSON.fromJson(readData(name), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
    }

    static Map<String, Object> readMap(String name) {
        return GSON.fromJson(readData(name), new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    private static String readData(String name) {
        Path file = Paths.get(System.getProperty("backend.data", "stubs/backend/data"), name);
        try {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("backend data missing: " + file, e);
        }
    }
}
