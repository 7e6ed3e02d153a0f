/*
 * Carries a fixed choice of verb, signature scheme, timeout and retry count; all fields are final
 * except the cacheable flag. The many static factories all reach the constructor, mostly through
 * of with DEFAULT_TIMEOUT and no retries. The synonyms return exactly what the verb or schemeless
 * factory they call returns. ServiceRequest asks getMethod for the verb, reads the timeout,
 * retries and cacheable flag to drive its attempt loop, and calls sign on each attempt before any
 * body is written.
 */
package com.quanevan.service.common;

import com.quanevan.service.common.global.GlobalConfig;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Decides how a request goes out: the HTTP verb (null = GET without a body, POST with one), the
 * timeout and retry count, whether a reply may be served from the cache, and the signature
 * headers written when the request is sent.
 * <p>
 * Signature headers: X-Sign-Type (the scheme name), X-Timestamp (ms), X-Sign = SHA-256 hex of
 * "method\nurl\ntimestamp\nbody". The deviceSign scheme adds X-Device-Id.
 */
public class RequestSigner {
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String PUT = "PUT";
    public static final String DELETE = "DELETE";

    /**
     * Milliseconds. ServiceRequest applies it to both the connect and read timeouts and doubles it
     * for long-timeout requests.
     */
    public static final int DEFAULT_TIMEOUT = 15000;

    /**
     * Null means the verb is chosen per request from whether a JSON body is present.
     */
    private final String method;
    private final String scheme;
    private final int timeout;
    /**
     * Extra attempts after the first, so 0 means a single try in all.
     */
    private final int retries;
    private boolean cacheable;

    public RequestSigner(String method, String scheme, int timeout, int retries) {
        this.method = method;
        this.scheme = scheme;
        this.timeout = timeout;
        this.retries = retries;
    }

    /**
     * Every call builds a new signer, so setCacheable on one signer never affects another.
     */
    private static RequestSigner of(String method, String scheme) {
        return new RequestSigner(method, scheme, DEFAULT_TIMEOUT, 0);
    }

    // ---- verb signers
    public static RequestSigner get() {
        return of(GET, "standard");
    }

    public static RequestSigner post() {
        return of(POST, "standard");
    }

    /**
     * The only verb factory with a custom timeout and retries. For example, post(30000, 2) tries
     * up to three times, each with 30-second timeouts.
     */
    public static RequestSigner post(int timeout, int retries) {
        return new RequestSigner(POST, "standard", timeout, retries);
    }

    public static RequestSigner put() {
        return of(PUT, "standard");
    }

    public static RequestSigner delete() {
        return of(DELETE, "standard");
    }

    public static RequestSigner forGet() { return get(); }
    public static RequestSigner query() { return get(); }
    public static RequestSigner read() { return get(); }
    public static RequestSigner forQuery() { return get(); }
    public static RequestSigner forPost() { return post(); }
    public static RequestSigner submit() { return post(); }
    public static RequestSigner create() { return post(); }
    public static RequestSigner forBody() { return post(); }
    public static RequestSigner forPut() { return put(); }
    public static RequestSigner update() { return put(); }
    public static RequestSigner forUpdate() { return put(); }
    public static RequestSigner createForUpdate() { return put(); }
    public static RequestSigner forDelete() { return delete(); }

    // ---- signers without a verb (GET or POST depending on the body)
    public static RequestSigner standard() {
        // This is also the signer ServiceRequest falls back to when none was set.
        return of(null, "standard");
    }

    public static RequestSigner standard(int timeout, int retries) {
        return new RequestSigner(null, "standard", timeout, retries);
    }

    public static RequestSigner basic() {
        return of(null, "basic");
    }

    public static RequestSigner secure() {
        return of(null, "secure");
    }

    public static RequestSigner tokenSign() {
        return of(null, "token");
    }

    public static RequestSigner deviceSign() {
        return of(null, "device");
    }

    public static RequestSigner createDefault() { return standard(); }
    public static RequestSigner defaultSign() { return standard(); }
    public static RequestSigner createWithTimeout(int timeout, int retries) { return standard(timeout, retries); }
    public static RequestSigner createForTemplateUse() { return standard(); }
    public static RequestSigner forInstitution() { return standard(); }
    public static RequestSigner forTransaction() { return standard(); }

    /**
     * Returns this so the flag can be set in the same expression as the factory call, as
     * PostRequest relies on through ServiceRequest.
     */
    public RequestSigner setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetries() {
        return retries;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * The token scheme always sends the token, even on a request that switched it off.
     */
    public boolean requiresToken() {
        return "token".equals(scheme);
    }

    /**
     * For example, standard() yields POST for a request with a JSON body and GET without one,
     * while put() always yields PUT, even with no body.
     */
    public String getMethod(boolean hasBody) {
        if (method != null) {
            return method;
        }
        return hasBody ? POST : GET;
    }

    /**
     * The hash covers the verb, the full URL with its query, the timestamp and the body. Each must
     * therefore be exactly what is sent, and ServiceRequest passes the same values it uses for the
     * connection. A null body is hashed as an empty string.
     */
    public void sign(HttpURLConnection conn, String method, String url, String body) {
        // Taken anew on every call, so each retry carries a fresh timestamp and a fresh signature.
        String timestamp = String.valueOf(System.currentTimeMillis());
        conn.setRequestProperty("X-Sign-Type", scheme);
        conn.setRequestProperty("X-Timestamp", timestamp);
        conn.setRequestProperty("X-Sign", sha256(method + "\n" + url + "\n" + timestamp + "\n" + (body == null ? "" : body)));
        // Without a known device id, the device scheme sends the same three headers as any other
        // scheme.
        if ("device".equals(scheme) && GlobalConfig.deviceId != null) {
            conn.setRequestProperty("X-Device-Id", GlobalConfig.deviceId);
        }
    }

    /**
     * Package-private helper that returns 64 lowercase hex characters, two per byte of the 32-byte
     * digest.
     */
    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so a byte of 5 prints as 05. A negative byte prints as
                // its unsigned value, so -1 becomes ff and the length stays fixed.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is an algorithm every Java platform must provide, so this is not expected to
            // be reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
