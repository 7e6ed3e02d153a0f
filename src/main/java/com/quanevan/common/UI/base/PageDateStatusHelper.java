/*
 * Tracks whether a list page is in normal mode or a special mode, plus the keyword of the current
 * search. Some methods are aliases of others, and only search and sort have their own checks.
 */
package com.quanevan.common.UI.base;

public class PageDateStatusHelper {
    public String keyword;
    public Status status = Status.normal;

    public String getKeyword() {
        return keyword;
    }

    /**
     * Only search mode counts here; a keyword left over from another mode is ignored.
     */
    public boolean isSearching() {
        return status == Status.search;
    }

    public void startSearch(String keyword) {
        this.keyword = keyword;
        status = Status.search;
    }

    public boolean isSorting() {
        return status == Status.sort;
    }

    /**
     * Sets the keyword to an empty string rather than null, so getKeyword after reset never
     * returns null.
     */
    public void reset() {
        keyword = "";
        status = Status.normal;
    }

    public void clearState() {
        reset();
    }

    /**
     * True for any mode other than normal, including collect, share, delete and add, which have no
     * check of their own.
     */
    public boolean hasStatus() {
        return status != Status.normal;
    }

    public void resetStatus() { reset(); }

    public void enterSearchMode(String keyword) { startSearch(keyword); }

    public boolean isSearchMode() { return isSearching(); }

    public enum Status {
        normal,
        search,
        collect,
        share,
        delete,
        add,
        sort
    }
}
