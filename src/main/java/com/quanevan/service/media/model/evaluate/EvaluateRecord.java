/*
 * Holds one evaluation record: which server, institution, user and content it belongs to, which
 * origin produced it, in which mode, and the URLs of its files. Files nest in three levels:
 * whole-record URLs here, per-page URLs in PageEvaluateRecords, and per-point URLs in the
 * PointEvaluateRecord entries inside each page. The constructor fills the seven identifying
 * fields. The two lists start null and are set only through their setters.
 */
package com.quanevan.service.media.model.evaluate;

import com.quanevan.service.common.model.eContentType;

import java.util.List;

public class EvaluateRecord {

    private String serverId;
    private String instId;
    private String userId;
    private String contentId;
    private eContentType contentType;
    private eEvaluateOrigin evaluateOrigin;
    private eEvaluateType evaluateType;

    private List<String> wholeFileUrls;
    private List<PageEvaluateRecords> pageEvaluateRecords;

    /**
     * Argument order is serverId, instId, userId, origin, type, contentType, contentId. The three
     * leading ids are all Strings, so swapping them still compiles.
     */
    public EvaluateRecord(String serverId, String instId, String userId, eEvaluateOrigin origin, eEvaluateType type,
                          eContentType contentType, String contentId){
        this.serverId = serverId;
        this.instId = instId;
        this.userId = userId;
        this.contentId = contentId;
        this.contentType = contentType;
        this.evaluateOrigin = origin;
        this.evaluateType = type;
    }


    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getInstId() {
        return instId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public eContentType getContentType() {
        return contentType;
    }

    public void setContentType(eContentType contentType) {
        this.contentType = contentType;
    }

    public eEvaluateOrigin getEvaluateOrigin() {
        return evaluateOrigin;
    }

    public void setEvaluateOrigin(eEvaluateOrigin evaluateOrigin) {
        this.evaluateOrigin = evaluateOrigin;
    }

    public eEvaluateType getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(eEvaluateType evaluateType) {
        this.evaluateType = evaluateType;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this record.
     * It stays null until setWholeFileUrls is called.
     */
    public List<String> getWholeFileUrls() {
        return wholeFileUrls;
    }

    public void setWholeFileUrls(List<String> wholeFileUrls) {
        this.wholeFileUrls = wholeFileUrls;
    }

    /**
     * Null until setPageEvaluateRecords runs. Each entry carries its own page index and its
     * per-point records.
     */
    public List<PageEvaluateRecords> getPageEvaluateRecords() {
        return pageEvaluateRecords;
    }

    public void setPageEvaluateRecords(List<PageEvaluateRecords> pageEvaluateRecords) {
        this.pageEvaluateRecords = pageEvaluateRecords;
    }
}
