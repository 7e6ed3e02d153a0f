/*
 * Callback through which a DataRequester2 hands one requested page back to DataRequester.
 */
package com.quanevan.tyty.common.model;

import java.util.List;

/**
 * Receives one page of a list request: the items, or an error (either may be null).
 */
public interface ArrayReceiver<T> {
    void receiveArray(List<T> items, ErrorInfo error);
}
