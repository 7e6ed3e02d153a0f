/*
 * Carries agc page-edit data in an eagerly created inner AgcPagesArgu, so callers set its fields
 * through that outer field.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;

import java.util.List;

public class gson_AgcPagesArgu {

    public AgcPagesArgu AgcPagesArgu = new AgcPagesArgu();

    /**
     * Because this class is non-static, an instance can exist only with an outer
     * gson_AgcPagesArgu.
     */
    public class AgcPagesArgu {
        public String title;
        public String snapshotUrl;
        public List<PostContentPage> pages;
        public List<String> delPageIds;
        public String contentId;
        public eContentType contentType;
        public SAgcVideo agcVideo;
        public SAgcAudio agcAudio;
    }

}
