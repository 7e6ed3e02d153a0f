/*
 * Response carrying one EvaluateRecord. Nothing in this class assigns the field, so the getter
 * returns null until the field is filled.
 */
package com.quanevan.service.media.model.evaluate;

import com.quanevan.service.common.BaseResponse;

public class EvaluateRecordResponse extends BaseResponse {
    private EvaluateRecord evaluateRecord;

    public EvaluateRecord getEvaluateRecord() {
        return evaluateRecord;
    }
}
