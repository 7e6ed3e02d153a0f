/*
 * Middle layer between GetCodeInfoInput and QrCodeInput, set once by its constructor.
 */
package com.quanevan.service.scanCode.model;

/**
 * Holds the QR-code input under the key qrCodeInput.
 */
public class QrCodeArgu {
    public QrCodeInput qrCodeInput;

    public QrCodeArgu(QrCodeInput qrCodeInput) {
        this.qrCodeInput = qrCodeInput;
    }
}
