/*
 * Holds four float edges with a field-by-field equality check and copy; no ordering of the edges
 * is enforced.
 */
package com.quanevan.service.common.model;

import java.io.Serializable;

/**
 * Rectangle in float coordinates (point-read areas on a page).
 */
public class SFloatRect implements Serializable {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public boolean equalsRect(SFloatRect other) {
        // Compares with ==, so NaN edges never match and 0.0 matches -0.0.
        return other != null && left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    public SFloatRect cloneItem() {
        SFloatRect copy = new SFloatRect();
        copy.left = left;
        copy.top = top;
        copy.right = right;
        copy.bottom = bottom;
        return copy;
    }
}
