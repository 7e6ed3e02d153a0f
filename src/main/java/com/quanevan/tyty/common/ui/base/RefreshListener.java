/*
 * The two default methods chain: refreshAdapter forwards to setNoDataShown, which does nothing, so
 * overriding either one receives the hasMore flag.
 */
package com.quanevan.tyty.common.ui.base;

/**
 * Told after each page whether more pages may follow, so it can show or hide the empty view.
 * Implementers override refreshAdapter or its other name setNoDataShown.
 */
public interface RefreshListener {
    default void refreshAdapter(boolean hasMore) {
        setNoDataShown(hasMore);
    }

    default void setNoDataShown(boolean hasMore) {
    }
}
