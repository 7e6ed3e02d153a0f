/*
 * Item purchase kind: a first purchase or a renewal.
 */
package com.quanevan.service.order.model;

public enum eBuyType {
    firstBuy,
    renewal,
}
