/*
 * Names the three vertical positions a main-page item can occupy: top, middle and bottom.
 */
package com.quanevan.service.apppages.model;

public enum eMainItemLocationType {
    top,
    middle,
    bottom,
    ;
}
