/*
 * Parsed QR payload: its eQrCodeType and the qrCodeKey string.
 */
package com.quanevan.service.scanCode.model;

/**
 * The JSON carried in CodeInfo.qrCodeContent.
 */
public class QRCodeContent {
    public eQrCodeType qrCodeType;
    public String qrCodeKey;
}
