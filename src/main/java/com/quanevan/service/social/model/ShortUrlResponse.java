/*
 * Base response carrying one short-link record, ShortUrlArgu, which pairs a numeric id with the
 * short URL and the long URL.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class ShortUrlResponse extends BaseResponse {
    public ShortUrlArgu shortUrlArgu;

    public static class ShortUrlArgu {
        public int id;
        public String shortUrl;
        public String longUrl;
    }
}
