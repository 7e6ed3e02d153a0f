/*
 * Outer layer of a nested body: GetCodeInfoInput holds QrCodeArgu, which holds QrCodeInput.
 */
package com.quanevan.service.scanCode.model;

/**
 * Request body of the QR-code calls; the argument sits under the key QrCodeArgu.
 */
public class GetCodeInfoInput {
    public QrCodeArgu QrCodeArgu;

    public GetCodeInfoInput(QrCodeArgu qrCodeArgu) {
        this.QrCodeArgu = qrCodeArgu;
    }
}
