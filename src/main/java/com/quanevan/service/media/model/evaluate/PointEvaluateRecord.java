/*
 * One point's evaluation files inside a page: its index and the URLs recorded for it.
 */
package com.quanevan.service.media.model.evaluate;

import java.util.List;

public class PointEvaluateRecord {

    /**
     * Also a String, like the page index. Both fields start null.
     */
    private String pointIndex;

    private List<String> pointFileUrls;

    public String getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(String pointIndex) {
        this.pointIndex = pointIndex;
    }

    public List<String> getPointFileUrls() {
        return pointFileUrls;
    }

    public void setPointFileUrls(List<String> pointFileUrls) {
        this.pointFileUrls = pointFileUrls;
    }
}
