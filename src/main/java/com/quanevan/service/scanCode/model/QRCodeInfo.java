/*
 * Reply whose qrCode field carries the CodeInfo for requestLoginQrCode and fetchQrCode.
 */
package com.quanevan.service.scanCode.model;

import com.quanevan.service.common.BaseResponse;

public class QRCodeInfo extends BaseResponse {
    private CodeInfo qrCode;

    public CodeInfo getQrCode() {
        return qrCode;
    }

    public void setQrCode(CodeInfo qrCode) {
        this.qrCode = qrCode;
    }
}
