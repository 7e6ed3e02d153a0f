/*
 * Request payload holding a QR code key and, optionally, a status. The one-argument constructor
 * leaves qrCodeStatus null, which is what fetchQrCode uses; queryQrCodeStatus uses the
 * two-argument form.
 */
package com.quanevan.service.scanCode.model;

public class QrCodeInput {
    public String qrCodeKey;
    public eQrCodeStatus qrCodeStatus;

    public QrCodeInput(String qrCodeKey){
        this.qrCodeKey = qrCodeKey;
    }
    public QrCodeInput(String qrCodeKey,eQrCodeStatus qrCodeStatus){
        this.qrCodeKey = qrCodeKey;
        this.qrCodeStatus = qrCodeStatus;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    public eQrCodeStatus getQrCodeStatus() {
        return qrCodeStatus;
    }

    public void setQrCodeStatus(eQrCodeStatus qrCodeStatus) {
        this.qrCodeStatus = qrCodeStatus;
    }
}
