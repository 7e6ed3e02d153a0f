/*
 * Receives one TIMResult; IMSendCallbackHelper builds it for each send outcome.
 */
package com.quanevan.ilive.callback;

import com.quanevan.ilive.bean.TIMResult;

/**
 * Module:   TIMResultCallback
 */
public interface TIMResultCallback {

    void onResult(TIMResult result);
}
