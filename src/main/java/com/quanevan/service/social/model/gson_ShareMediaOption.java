/*
 * ShareOption is created eagerly, so callers can set its fields at once.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.media.model.ShareOption;

/**
 * Body of ShareMedia: {"ShareOption":{...}}.
 */
public class gson_ShareMediaOption {

    public ShareOption ShareOption = new ShareOption();
}
