package com.quanevan.service.common;

/**
 * Untyped callback of the Services facade; the caller casts the reply itself.
 */
public interface ServiceCallback extends ResponseCallback<Object> {
}
