/*
 * received is false when the reply carried an error or no list; the items are unchanged in that
 * case.
 */
package com.quanevan.tyty.common.model;

/**
 * Told by a DataRequester after each page has been stored.
 */
public interface ListDataSource {
    void onLoadData(boolean received);
}
