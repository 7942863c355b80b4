// Stand-in for the app's backend (the app names it http://api.example/), which can't be had here:
// a small HTTP server on 127.0.0.1 that answers every endpoint of the app's Retrofit interfaces
// from stubs/server/catalogue.json, serves the media its episodes point to, and logs each request.
// Start: java -cp <gson.jar>:<classes> stubserver.StubServer PORT [catalogue.json]
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final List<Map<String, List<String>>> headers = new ArrayList<>();

    private StubServer(HttpServer http, ExecutorService pool, Catalogue catalogue) {
        this.http = http;
        this.pool = pool;
        this.api = new Api(catalogue, baseUrlOf(http));
    }

    /** Binds 127.0.0.1:port (0: any free port) and serves the catalogue at the default path. */
    public static StubServer start(int port) {
        return start(port, Catalogue.defaultPath());
    }

    public static StubServer start(int port, Path catalogueFile) {
        try {
            Catalogue catalogue = Catalogue.load(catalogueFile);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            });
            StubServer server = new StubServer(http, pool, catalogue);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            System.out.println("stub server: " + server.baseUrl() + " (catalogue " + catalogueFile + ")");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrlOf(http);
    }

    /** Every request so far, as "METHOD /path?query" (path and query as sent). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The headers of each request of requests(), in the same order (names as "Channel"). */
    public List<Map<String, List<String>>> headers() {
        synchronized (requests) {
            return new ArrayList<>(headers);
        }
    }

    /** Moves the server's day on, as if the given number of days had passed. */
    public void advanceDays(int days) {
        api.dayOffset += days;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: stubserver.StubServer PORT [catalogue.json]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        if (args.length > 1) {
            start(port, Paths.get(args[1]));
        } else {
            start(port);
        }
    }

    private static String baseUrlOf(HttpServer http) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String line = exchange.getRequestMethod() + " " + uri.getRawPath()
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        synchronized (requests) {
            requests.add(line);
            headers.add(new LinkedHashMap<>(exchange.getRequestHeaders()));
        }
        System.out.println("stub server: " + line);
        Reply reply;
        try {
            Request request = new Request(exchange.getRequestMethod(), uri.getPath(), parseQuery(uri.getRawQuery()),
                    readBody(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Range"));
            reply = api.route(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, "{\"success\":\"false\",\"msg\":\"" + e.getClass().getSimpleName() + "\"}");
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            for (Map.Entry<String, String> header : reply.headers.entrySet()) {
                exchange.getResponseHeaders().set(header.getKey(), header.getValue());
            }
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            if (head) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(reply.body.length));
            }
            exchange.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
            if (!head && reply.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                query.put(key, value);
            }
        }
        return query;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            body.write(chunk, 0, n);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    /** One request: the decoded path without a trailing "/", the decoded query, the body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final String body;
        final String range;

        Request(String method, String path, Map<String, String> query, String body, String range) {
            this.method = method;
            this.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            this.query = query;
            this.body = body;
            this.range = range;
        }

        String param(String name, String fallback) {
            String value = query.get(name);
            return value == null ? fallback : value;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, "").trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
