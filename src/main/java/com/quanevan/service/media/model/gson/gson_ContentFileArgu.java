/*
 * Wraps a ContentFileArgu in a public field. Two static factories build it, and they differ only
 * in whether a content attribution type is supplied.
 */
package com.quanevan.service.media.model.gson;

import com.quanevan.service.common.model.eContentAttributionType;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.ContentFileArgu;

public class gson_ContentFileArgu {
    public ContentFileArgu ContentFileArgu;

    /**
     * Passes the content and target pairs, the title, the file URL and the attribution type
     * straight to the seven-argument ContentFileArgu constructor.
     */
    public static gson_ContentFileArgu createArgu(eContentType contentType, String contentId, eContentType targetContentType, String targetContentId, String title, String fileUrl, eContentAttributionType contentAttributionType ) {
        gson_ContentFileArgu contentFileArgu = new gson_ContentFileArgu();
        contentFileArgu.ContentFileArgu = new ContentFileArgu(contentType, contentId, targetContentType, targetContentId, title, fileUrl,contentAttributionType);
        return contentFileArgu;
    }

    /**
     * Uses the six-argument ContentFileArgu constructor, for callers that have no attribution type
     * to send.
     */
    public static gson_ContentFileArgu createArgu(eContentType contentType, String contentId, eContentType targetContentType, String targetContentId,String title, String fileUrl) {
        gson_ContentFileArgu contentFileArgu = new gson_ContentFileArgu();
        contentFileArgu.ContentFileArgu = new ContentFileArgu(contentType, contentId, targetContentType, targetContentId, title, fileUrl);
        return contentFileArgu;
    }

}
