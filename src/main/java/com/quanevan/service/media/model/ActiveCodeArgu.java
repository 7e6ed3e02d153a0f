/*
 * Carries one of two argument sets, chosen by constructor. Only activeOrigin is filled by both
 * constructors, and the fields set by the other constructor stay null.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.gson.eActiveOrigin;

/**
 * Request for an activation code: either for a content, or for a product of a user.
 */
public class ActiveCodeArgu {
    public eContentType contentType;
    public String contentId;
    public String title;
    public eActiveOrigin activeOrigin;
    public String userId;
    public String productId;
    public String activeCode;

    public ActiveCodeArgu(eContentType contentType, String contentId, String title, eActiveOrigin activeOrigin) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.title = title;
        this.activeOrigin = activeOrigin;
    }

    /**
     * The argument order differs from the first constructor: origin comes second here, as in (uid,
     * origin, pid, code).
     */
    public ActiveCodeArgu(String userId, eActiveOrigin activeOrigin, String productId, String activeCode) {
        this.userId = userId;
        this.activeOrigin = activeOrigin;
        this.productId = productId;
        this.activeCode = activeCode;
    }
}
