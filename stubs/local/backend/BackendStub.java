/*
 * Stand-in for the app's backend server: a small local HTTP server on 127.0.0.1 (the JDK's own).
 * It answers each request with code 200 and the JSON that its data folder or a test gives for that
 * method and path, and records every request (method, path, query, headers, body) so a run or a
 * test can read what the app sent. A request that no data answers gets 404.
 *
 * Data folder layout: <dir>/<METHOD>/<path>.json, e.g. data/POST/api/user/login.json answers
 * "POST /api/user/login"; a web page path (.html) is answered with the file of that name. A test can also call answer(method, path, json).
 */
package local.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStub {

    /** One request as the app sent it. */
    public static class Recorded {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;

        Recorded(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());

    public BackendStub(File dataDir) throws IOException {
        this(dataDir, 0);
    }

    public BackendStub(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public BackendStub start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is pointed at, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers "method path" with the given JSON (over the data folder). */
    public BackendStub answer(String method, String path, String json) {
        answers.put(method.toUpperCase() + " " + normalise(path), json);
        return this;
    }

    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to the path with the method, or null. */
    public Recorded last(String method, String path) {
        String p = normalise(path);
        List<Recorded> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            Recorded r = all.get(i);
            if (r.method.equalsIgnoreCase(method) && r.path.equals(p)) {
                return r;
            }
        }
        return null;
    }

    private static String normalise(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = normalise(exchange.getRequestURI().getPath());
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        requests.add(new Recorded(method, path, exchange.getRequestURI().getRawQuery(), headers, body));

        String json = answers.get(method + " " + path);
        if (json == null && dataDir != null) {
            File f = new File(new File(dataDir, method), path.substring(1) + ".json");
            if (f.isFile()) {
                json = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        }
        String type = "application/json; charset=utf-8";
        File page = dataDir == null ? null : new File(new File(dataDir, method), path.substring(1));
        if (json == null && page != null && path.endsWith(".html") && page.isFile()) {
            // a web page of the backend (the mall): the file itself
            json = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        byte[] out = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(json == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** Runs the stand-in on its own: BackendStub <data folder> [port]. */
    public static void main(String[] args) throws Exception {
        File dir = new File(args.length > 0 ? args[0] : "data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        BackendStub stub = new BackendStub(dir, port).start();
        System.out.println("backend stand-in on " + stub.url() + " serving " + dir.getAbsolutePath());
    }
}
