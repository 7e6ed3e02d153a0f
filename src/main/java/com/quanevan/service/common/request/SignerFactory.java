/*
 * Hands out RequestSigner.basic() unchanged, giving this package one place to choose its signer.
 */
package com.quanevan.service.common.request;

import com.quanevan.service.common.RequestSigner;

/**
 * Signers for the account requests of this package.
 */
public class SignerFactory {
    public static RequestSigner basic() {
        return RequestSigner.basic();
    }
}
