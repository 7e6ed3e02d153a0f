/*
 * Wraps a long URL in a nested SignatureArgu held by a field of the same name, so a field-based
 * serializer nests longUrl under that key.
 */
package com.quanevan.service.social.model;

public class gsonShortUrlArgu {

    public SignatureArgu SignatureArgu;

    public gsonShortUrlArgu(SignatureArgu SignatureArgu) {
        this.SignatureArgu = SignatureArgu;
    }

    public static class SignatureArgu {
        public String longUrl;

        public SignatureArgu(String longUrl) {
            this.longUrl = longUrl;
        }

    }

}
