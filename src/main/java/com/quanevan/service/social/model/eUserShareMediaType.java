/*
 * Declares three shareable media kinds with no fields or methods.
 */
package com.quanevan.service.social.model;

public enum eUserShareMediaType {
    story,
    show,
    product,
}
