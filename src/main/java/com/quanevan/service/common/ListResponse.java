package com.quanevan.service.common;

/**
 * Paged list reply; the list itself is a field of the subclass.
 */
public class ListResponse extends BaseListResponse {
}
