/*
 * Result of an IM operation as a code and a description, where code 0 means success.
 */
package com.quanevan.ilive.bean;

/**
 * Module:   TIMResult
 *
 * Function: IM操作结果，code为0表示成功
 */
public class TIMResult {
    public int code;
    public String desc;

    public TIMResult() {
        // A default instance therefore reports success.
        this(0, "");
    }

    public TIMResult(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
