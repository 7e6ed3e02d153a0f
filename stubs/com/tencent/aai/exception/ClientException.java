// Stand-in for Tencent speech recognition (com.tencent.aai): ClientException, an error raised on
// the device side (bad parameters, audio source failure).
package com.tencent.aai.exception;

public class ClientException extends Exception {

    private final int code;

    public ClientException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ClientException{code=" + code + ", message=" + getMessage() + "}";
    }
}
