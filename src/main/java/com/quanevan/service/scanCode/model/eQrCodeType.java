/*
 * Lists QR code types; login is the only one.
 */
package com.quanevan.service.scanCode.model;

public enum eQrCodeType {
    login;//登录
}
