/*
 * Adapts IMSendListener to TIMResultCallback. An error becomes TIMResult(code, desc), and a
 * success becomes a no-argument TIMResult with the sent message ignored.
 */
package com.quanevan.ilive.bean;

import com.quanevan.ilive.callback.IMSendListener;
import com.quanevan.ilive.callback.TIMResultCallback;
import com.quanevan.ilive.bean.msg.IIMMessage;

/**
 * Module:   IMSendCallbackHelper
 *
 * Function: 将IM消息发送结果转为TIMResult回调
 */
public class IMSendCallbackHelper implements IMSendListener {

    TIMResultCallback mCallBack;

    public IMSendCallbackHelper(TIMResultCallback callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onError(int code, String desc) {
        // With a null callback, both outcomes are silently dropped.
        if (mCallBack != null) {
            mCallBack.onResult(new TIMResult(code, desc));
        }
    }

    @Override
    public void onSuccess(IIMMessage msg) {
        if (mCallBack != null) {
            mCallBack.onResult(new TIMResult());
        }
    }
}
