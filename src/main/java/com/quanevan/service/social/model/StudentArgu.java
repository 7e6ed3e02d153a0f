/*
 * Holds paging and search arguments as strings: the constructor turns the integer start position
 * and page size into text and keeps the search term only when it is non-empty.
 */
package com.quanevan.service.social.model;

import android.text.TextUtils;

public class StudentArgu {
    String startPos;
    String endPos;
    String search;

    public StudentArgu(int startPos, int pageSize, String search) {
        this.startPos = String.valueOf(startPos);
        // The page size, not an end index, goes into endPos; e.g. new StudentArgu(20, 10, null)
        // gives startPos "20" and endPos "10".
        this.endPos = String.valueOf(pageSize);
        // A null or empty search leaves the field null, so getSearch returns null rather than an
        // empty string.
        if (!TextUtils.isEmpty(search)) {
            this.search = search;
        }
    }

    public String getStartPos() {
        return startPos;
    }

    public String getEndPos() {
        return endPos;
    }

    public String getSearch() {
        return search;
    }
}
