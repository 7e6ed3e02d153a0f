/*
 * Seven constants; None comes first, so its ordinal is 0.
 */
package com.quanevan.service.common.model;

/**
 * Background music styles.
 */
public enum eBgmType {
    None,
    JiAng,
    WenXin,
    YouMei,
    QingXin,
    ShuHuan,
    ZhongGuoFeng
}
