/*
 * Two URL strings with no logic; either may be null if it is never set.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * The video of a created content: the uploaded file and its thumbnail.
 */
public class SAgcVideo implements Serializable {

    public String srcOssUrl;
    public String thumbnailUrl;
}
