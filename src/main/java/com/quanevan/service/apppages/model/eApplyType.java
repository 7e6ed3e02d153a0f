/*
 * Kinds of custom module target, stored as moduleApplyType on module and banner beans.
 */
package com.quanevan.service.apppages.model;

public enum eApplyType {
    link,
    teaching
}
