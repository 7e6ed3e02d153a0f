/*
 * Holds one QR code record as returned inside QRCodeInfo. It stores the code's type, status, key,
 * send and expiry times, the content string a client renders, and a photo URL. Plain getters and
 * setters read and write the private fields. getQrCodeContentBean parses qrCodeContent as JSON
 * into a QRCodeContent with a new Gson on every call, so nothing is cached.
 */
package com.quanevan.service.scanCode.model;

import com.google.gson.Gson;

public class CodeInfo {
    private eQrCodeType qrCodeType;     //qrCode类型
    private eQrCodeStatus qrCodeStatus;     //qrCode状态
    private String qrCodeKey;           //qrCodeKey
    private long sendTime;              //发送请求时间
    private long expiryTime;            //0表示未过期，非0表示过期时间
    private String qrCodeContent;       //qrCode的内容，客户端通过这个内容渲染二维码
    private String photourl;            //扫码登录显示的用户图像

    public eQrCodeType getQrCodeType() {
        return qrCodeType;
    }

    public void setQrCodeType(eQrCodeType qrCodeType) {
        this.qrCodeType = qrCodeType;
    }

    public eQrCodeStatus getQrCodeStatus() {
        return qrCodeStatus;
    }

    public void setQrCodeStatus(eQrCodeStatus qrCodeStatus) {
        this.qrCodeStatus = qrCodeStatus;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

    /**
     * Gson returns null for null or empty content and throws JsonSyntaxException on malformed
     * JSON.
     */
    public QRCodeContent getQrCodeContentBean(){
        return new Gson().fromJson(qrCodeContent,QRCodeContent.class);
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photo) {
        this.photourl = photo;
    }
}
