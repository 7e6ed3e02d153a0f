/*
 * Serializable, so it can travel in intent extras or saved state, and every enum field type must
 * stay serializable too. All fields are public and may be left null.
 */
package com.quanevan.tyty.common.tools.share;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.eAgcType;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.social.model.eShareGroupType;

import java.io.Serializable;

/**
 * One content item to share with classes or users: what it is, its id and title.
 */
public class ShareParamter implements Serializable {

    public eContentType mContentType;
    public eBookType mBookType;
    public String mContentId;
    public String mContentTitle;
    public eAgcType mAgcType;
    public eShareGroupType shareGroupType;

    public ShareParamter() {
    }

    /**
     * The content of an existing share.
     */
    public ShareParamter(SShare share) {
        // Only the content type, id and title are copied; mBookType, mAgcType and shareGroupType
        // stay null.
        this.mContentType = share.contentType;
        this.mContentId = share.contentId;
        this.mContentTitle = share.title;
    }
}
