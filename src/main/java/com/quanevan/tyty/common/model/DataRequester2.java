/*
 * start is an offset into the whole list, not a page number; every call to the receiver appends
 * its list again.
 */
package com.quanevan.tyty.common.model;

/**
 * Source of a paged list: asked for count items starting at offset start, it answers through the
 * receiver, at once or later.
 */
public interface DataRequester2<T> {
    void onRequesterData(int start, int count, ArrayReceiver<T> receiver);
}
