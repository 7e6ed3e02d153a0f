/*
 * Builds, sends and delivers one HTTP call to the backend. Setters fill the URL parts, headers,
 * body and flags in any order, and send hands run to a shared cached thread pool. There, exchange
 * loops over attempts and exchangeOnce opens the connection, sets the timeout, headers, token and
 * signature, writes the JSON body and reads the reply text. Gson parses that text into the reply
 * class, and deliver posts the reply or the error to a Handler. The static CACHE, shared by all
 * requests, keeps the last reply text per full URL for cacheable requests.
 */
package com.quanevan.service.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.quanevan.service.common.global.ServiceUrls;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One backend call. URL = base + "/" + path + "/" + each added segment, then the query
 * parameters. The call order of the setters does not matter: signer, token and body are applied
 * in {@link #send()}, which runs the HTTP exchange on a worker thread, parses the reply JSON with
 * Gson into the response class and posts the callback to the request's Handler.
 */
public class ServiceRequest<T> {
    private static final String TAG = "ServiceRequest";
    /**
     * A cached pool creates threads as needed and reuses idle ones, so concurrent requests do not
     * queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Shared counter that gives default tags unique suffixes across all requests.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    /**
     * Keyed by the full URL including its query, and only touched inside synchronized (CACHE)
     * because requests run on different threads. Entries are never removed, only overwritten.
     */
    private static final Map<String, String> CACHE = new HashMap<>();
    /**
     * One shared instance, used both to serialise the body and to parse the reply.
     */
    static final Gson GSON = new Gson();

    private final String baseUrl;
    private final String path;
    private final Class<T> responseClass;
    private final List<String> segments = new ArrayList<>();
    /**
     * LinkedHashMap keeps parameters in the order added, which fixes the query string and so the
     * signed URL. A name added twice keeps its first position but takes the last value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object body;
    private RequestSigner signer;
    private Handler handler;
    private String tag;
    private ServiceUrls session;
    private ResponseCallback<T> callback;
    /**
     * On by default, so every request carries the session token unless it is switched off.
     */
    private boolean tokenEnabled = true;
    private boolean signEnabled = true;
    private boolean silent;
    private boolean cacheable;
    private boolean longTimeout;

    public ServiceRequest(String baseUrl, String path, Class<T> responseClass) {
        this.baseUrl = baseUrl;
        this.path = path;
        this.responseClass = responseClass;
    }

    public ServiceRequest(String baseUrl, Class<T> responseClass) {
        this(baseUrl, null, responseClass);
    }

    // ---- target
    public void addPathSegment(String segment) {
        // String.valueOf turns a null segment into the text null rather than failing.
        segments.add(String.valueOf(segment));
    }

    public void addPath(String segment) { addPathSegment(segment); }
    public void appendPath(String segment) { addPathSegment(segment); }
    public void addPathParam(String segment) { addPathSegment(segment); }

    /**
     * Enum values go out as their names; null as an empty value.
     */
    public void addParam(String name, Object value) {
        // A later call with the same name replaces the earlier value.
        params.put(name, value == null ? "" : String.valueOf(value));
    }

    public void setUserId(String userId) {
        addParam("userId", userId);
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setArgu(Object argu) { setBody(argu); }

    // ---- how it is sent
    public void setSigner(RequestSigner signer) {
        this.signer = signer;
    }

    public void setMethod(RequestSigner signer) { setSigner(signer); }
    public void setSignType(RequestSigner signer) { setSigner(signer); }

    public void setSignEnabled(boolean signEnabled) {
        this.signEnabled = signEnabled;
    }

    public void setTokenEnabled(boolean tokenEnabled) {
        this.tokenEnabled = tokenEnabled;
    }

    public void attachToken() { setTokenEnabled(true); }
    public void requireToken() { setTokenEnabled(true); }
    public void useSession() { setTokenEnabled(true); }

    public void setAnonymous(boolean anonymous) {
        // setAnonymous(true) only clears tokenEnabled; a signer whose requiresToken is true still
        // sends the token.
        setTokenEnabled(!anonymous);
    }

    /**
     * The token is taken from this session instead of ServiceUrls.session.
     */
    public void setSession(ServiceUrls session) {
        this.session = session;
        // Also turns the token back on, undoing an earlier setAnonymous(true).
        setTokenEnabled(true);
    }

    public void setHeaders(Map<String, String> headers) {
        if (headers != null) {
            // Merged into the headers already set, and a null map is ignored. These headers are
            // written before the token and signature headers, so any of the same name are
            // overwritten by those.
            this.headers.putAll(headers);
        }
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setLongTimeout(boolean longTimeout) {
        // exchangeOnce doubles the signer's timeout when this is set; for example, 15000 ms
        // becomes 30000 ms.
        this.longTimeout = longTimeout;
    }

    /**
     * A silent request does not log its failures.
     */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    // ---- who hears the result
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        if (tag == null) {
            // Assigned on first request and kept, so repeated calls return the same tag. For
            // example, the third request to ask for a default tag gets ServiceRequest-3.
            tag = TAG + "-" + SEQUENCE.incrementAndGet();
        }
        return tag;
    }

    public void setCallback(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Nothing to do here: the request is assembled when it is sent.
     */
    public void prepare() {
    }

    public void build() { prepare(); }

    public RequestSigner getSigner() {
        // Falls back to a fresh standard signer. Without a setter, the verb therefore follows the
        // body and the timeout is DEFAULT_TIMEOUT with no retries.
        return signer != null ? signer : RequestSigner.standard();
    }

    public Object getBody() {
        return body;
    }

    public String getUrl() {
        // A null base gives a URL that starts with the path itself.
        StringBuilder sb = new StringBuilder(baseUrl == null ? "" : baseUrl);
        if (path != null && !path.isEmpty()) {
            // The path is appended raw, so its slashes separate route parts. Added segments are
            // encoded below, so a slash inside one becomes %2F and stays within that segment.
            appendSegment(sb, path);
        }
        for (String segment : segments) {
            appendSegment(sb, Uri.encode(segment));
        }
        if (!params.isEmpty()) {
            // Uses & when the URL already carries a query; for example, base x?v=1 plus p=2 gives
            // x?v=1&p=2.
            sb.append(sb.indexOf("?") < 0 ? '?' : '&');
            boolean first = true;
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (!first) sb.append('&');
                first = false;
                // Both names and values are encoded; for example, a search text of "a b" goes out
                // as a%20b.
                sb.append(Uri.encode(p.getKey())).append('=').append(Uri.encode(p.getValue()));
            }
        }
        return sb.toString();
    }

    private static void appendSegment(StringBuilder sb, String segment) {
        // Adds a slash only when one is missing, so a base ending in / plus path p gives base/p,
        // not base//p.
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '/') {
            sb.append('/');
        }
        sb.append(segment);
    }

    /**
     * Sends the request on a worker thread; the callback is posted to the request's Handler (the
     * main looper when none was given).
     */
    public void send() {
        // Returns at once. Failures never reach the caller of send, only the callback.
        EXECUTOR.execute(this::run);
    }

    private void run() {
        T response = null;
        Exception error = null;
        try {
            // Gson returns null for empty reply text. This turns that case into an error, so the
            // callback never receives a null reply without an exception.
            response = GSON.fromJson(exchange(), responseClass);
            if (response == null) {
                error = new IOException("empty response");
            }
        } catch (Exception e) {
            // Any failure, including a JSON parse error or a failed cast, becomes the callback's
            // exception.
            error = e;
            if (!silent) {
                // Only thrown failures are logged here; the empty-reply error set above is not.
                Log.w(TAG, "request failed: " + getUrl(), e);
            }
        }
        deliver(response, error);
    }

    private String exchange() throws IOException {
        RequestSigner s = getSigner();
        String url = getUrl();
        // Either the request's own flag or the signer's flag turns caching on.
        boolean useCache = cacheable || s.isCacheable();
        IOException last = null;
        // For example, retries 2 gives attempts 0, 1 and 2, three in all. The attempts follow each
        // other with no pause, and only an IOException leads to another try.
        for (int attempt = 0; attempt <= s.getRetries(); attempt++) {
            try {
                String text = exchangeOnce(s, url);
                if (useCache) {
                    // Every successful exchange refreshes the entry, including error-status
                    // replies whose text is JSON.
                    synchronized (CACHE) { CACHE.put(url, text); }
                }
                return text;
            } catch (IOException e) {
                last = e;
            }
        }
        if (useCache) {
            synchronized (CACHE) {
                // Once all attempts have failed, the stored text is returned as if it had just
                // arrived. Without an entry, the last exception is thrown.
                if (CACHE.containsKey(url)) return CACHE.get(url);
            }
        }
        throw last;
    }

    private String exchangeOnce(RequestSigner s, String url) throws IOException {
        // Serialised anew on every attempt. Whether a body exists also decides the verb for
        // signers without a fixed verb.
        String json = body == null ? null : GSON.toJson(body);
        String method = s.getMethod(json != null);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // For example, DEFAULT_TIMEOUT 15000 gives 30000 ms for a long-timeout request,
            // applied to connecting and to reading separately.
            int timeout = longTimeout ? s.getTimeout() * 2 : s.getTimeout();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method);
            conn.setRequestProperty("Accept", "application/json");
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            String token = currentToken();
            // The token is read on every attempt, so a session change between retries is seen.
            // With no signed-in user, no token header goes out.
            if ((tokenEnabled || s.requiresToken()) && token != null) {
                conn.setRequestProperty("token", token);
            }
            if (signEnabled) {
                // Signing comes after the other headers and before the body write, because
                // HttpURLConnection accepts no header once its output stream is opened.
                s.sign(conn, method, url, json);
            }
            // When the signer forces GET, the body is never written.
            if (json != null && !RequestSigner.GET.equals(method)) {
                byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int status = conn.getResponseCode();
            // Error replies are read from the error stream, which can be null; a null stream is
            // treated as empty text.
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = in == null ? "" : readAll(in);
            // An error status whose body is a JSON object is returned as text, so the server's
            // code and message reach the reply object. Any other error status, such as a 500 with
            // an HTML page, fails as an IOException and may be retried.
            if (status >= 400 && !text.trim().startsWith("{")) {
                throw new IOException("HTTP " + status + " " + url);
            }
            return text;
        } finally {
            // Runs on every path, including failures, so each attempt releases its connection.
            conn.disconnect();
        }
    }

    private String currentToken() {
        // Without its own session, the request reads ServiceUrls.session, which must then be
        // non-null.
        ServiceUrls s = session != null ? session : ServiceUrls.session;
        return s.user == null ? null : s.user.token;
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Stops at end of stream. The whole body is gathered before decoding as UTF-8, so a
            // multi-byte character split across reads stays intact.
            while ((n = input.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private void deliver(T response, Exception error) {
        // Without a callback the result is dropped, after any logging already done in run.
        if (callback == null) {
            return;
        }
        // When no Handler was set, a new main-looper Handler is made for each delivery, so
        // callbacks run on the UI thread by default.
        Handler h = handler != null ? handler : new Handler(Looper.getMainLooper());
        h.post(() -> callback.onFinish(response, error));
    }
}
