/*
 * Two paid-book type constants; the RAZ constant is marked deprecated.
 */
package com.quanevan.service.media.model;

public enum eTollBookType {
    NationalGeographic,  //中西
    @Deprecated
    RAZ  //主吧
}
