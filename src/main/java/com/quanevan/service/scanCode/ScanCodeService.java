/*
 * Calls the QR code endpoints under the resource service base URL plus /qrcode. Each method builds
 * a GET request, tags it, attaches the callback, sets a signer and calls prepare before execute.
 * requestLoginQrCode requests Login/Qrcode with no key; fetchQrCode sends a key with
 * needContent=true; queryQrCodeStatus sends a key together with a status. The first two parse
 * replies into QRCodeInfo and the last into BaseResponse. Each key is nested three levels deep:
 * GetCodeInfoInput wraps QrCodeArgu, which wraps QrCodeInput.
 */
package com.quanevan.service.scanCode;

import android.os.Handler;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.scanCode.model.GetCodeInfoInput;
import com.quanevan.service.scanCode.model.QRCodeInfo;
import com.quanevan.service.scanCode.model.QrCodeArgu;
import com.quanevan.service.scanCode.model.QrCodeInput;
import com.quanevan.service.scanCode.model.eQrCodeStatus;

public class ScanCodeService extends BaseService {

    public String getBaseUrl(){
        return ServiceUrls.urls.ResourceServiceBaseUrl + "/qrcode";
    }


    public ScanCodeService(Handler caller) {
        super(caller);
    }

    /**
     * 获取客户端显示二维码
     * @param callback
     */
    public void requestLoginQrCode(ResponseCallback<QRCodeInfo> callback){
        // Sends no key, parameter or body, so only the device signature identifies the caller.
        GetRequest<QRCodeInfo> getRequest = new GetRequest<>(getBaseUrl(), "Login/Qrcode", QRCodeInfo.class);
        getRequest.setTag(tag);
        getRequest.setCallback(callback);
        getRequest.setSigner(RequestSigner.deviceSign());
        getRequest.prepare();
        execute(getRequest);
    }

    /**
     * 获取设备登录信息二维码请求接口
     * @param qrCodeKey
     * @param callback
     */
    public void fetchQrCode(String qrCodeKey,ResponseCallback<QRCodeInfo> callback){
        GetRequest<QRCodeInfo> getRequest = new GetRequest<>(getBaseUrl(),"GetQrcode", QRCodeInfo.class);
        getRequest.addParam("needContent","true");
        getRequest.setTag(tag);
        getRequest.setCallback(callback);
        // The one-argument QrCodeInput leaves the status null, so only the key is sent.
        GetCodeInfoInput input = new GetCodeInfoInput(new QrCodeArgu(new QrCodeInput(qrCodeKey)));
        getRequest.setBody(input);
        // Token signing here, whereas the other two calls use deviceSign.
        getRequest.setSigner(RequestSigner.tokenSign());
        getRequest.prepare();
        execute(getRequest);
    }

    /**
     * 修改二维码状态
     * @param qrCodeKey
     * @param status
     * @param callback
     */
    public void queryQrCodeStatus(String qrCodeKey ,eQrCodeStatus status,ResponseCallback<BaseResponse> callback){
        GetRequest<BaseResponse> getRequest = new GetRequest<>(getBaseUrl(),"Qrcode/Status",BaseResponse.class);
        getRequest.setTag(tag);
        getRequest.setCallback(callback);
        // The two-argument QrCodeInput carries the status alongside the key.
        GetCodeInfoInput input = new GetCodeInfoInput(new QrCodeArgu(new QrCodeInput(qrCodeKey,status)));
        getRequest.setBody(input);
        getRequest.setSigner(RequestSigner.deviceSign());
        getRequest.prepare();
        execute(getRequest);
    }
}
