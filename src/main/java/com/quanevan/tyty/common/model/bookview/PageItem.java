/*
 * Links an item id to the index of the page it sits on.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * One item placed on a book page (a picture or text block), identified by id.
 */
public class PageItem {
    public String id;
    public int pageIndex;

    public PageItem(String id, int pageIndex) {
        this.id = id;
        this.pageIndex = pageIndex;
    }
}
