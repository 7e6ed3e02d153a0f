/*
 * One page's evaluation files: the page index, the page's URLs and the per-point records within
 * that page.
 */
package com.quanevan.service.media.model.evaluate;

import java.util.List;

public class PageEvaluateRecords {
    /**
     * The index is kept as a String, so it must be parsed before any numeric comparison; as text,
     * "10" sorts before "2".
     */
    private String pageIndex;
    private List<String> pageFileUrls;
    private List<PointEvaluateRecord> pointEvaluateRecords;

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<String> getPageFileUrls() {
        return pageFileUrls;
    }

    public void setPageFileUrls(List<String> pageFileUrls) {
        this.pageFileUrls = pageFileUrls;
    }

    public List<PointEvaluateRecord> getPointEvaluateRecords() {
        return pointEvaluateRecords;
    }

    public void setPointEvaluateRecords(List<PointEvaluateRecord> pointEvaluateRecords) {
        this.pointEvaluateRecords = pointEvaluateRecords;
    }
}
