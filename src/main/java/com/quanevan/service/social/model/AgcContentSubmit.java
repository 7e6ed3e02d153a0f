/*
 * Submission payload holding a content id, its eContentType, a list of pages and a list of
 * attachments.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;

import java.util.ArrayList;

public class AgcContentSubmit {

    public String contentId;
    public eContentType contentType;
    public ArrayList<SContentPage> contentPages;
    public ArrayList<SAgcAttach> contentAttaches;

    /**
     * contentPages starts as an empty list so pages can be added at once. contentAttaches stays
     * null until assigned.
     */
    public AgcContentSubmit(String contentId, eContentType contentType){
        this.contentId = contentId;
        this.contentType = contentType;
        this.contentPages = new ArrayList<>();
    }
}
