/*
 * One request can carry several file urls, sent as a JSON array in list order.
 */
package com.quanevan.service.user.model;

import java.util.List;

/**
 * Files to convert (transcode); the result numbers come back in DcpConversionArguResponse.
 */
public class DcpConversionArgu {
    public List<String> fileUrls;
}
