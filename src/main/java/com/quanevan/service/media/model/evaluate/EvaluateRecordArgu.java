/*
 * Request argument holding one EvaluateRecord, stored by reference through the constructor.
 */
package com.quanevan.service.media.model.evaluate;

/**
 * Request to save an evaluate record; gson_EvaluateRecordArgu wraps it.
 */
public class EvaluateRecordArgu {
    public EvaluateRecord evaluateRecord;

    public EvaluateRecordArgu(EvaluateRecord evaluateRecord) {
        this.evaluateRecord = evaluateRecord;
    }
}
