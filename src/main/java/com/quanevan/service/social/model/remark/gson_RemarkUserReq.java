/*
 * Wrapper nesting a RemarkUserReq under the private field RemarkUserArgu.
 */
package com.quanevan.service.social.model.remark;

public class gson_RemarkUserReq {

    private RemarkUserReq RemarkUserArgu;

    public gson_RemarkUserReq(RemarkUserReq eTemRemarkUserReq) {
        this.RemarkUserArgu = eTemRemarkUserReq;
    }
}
