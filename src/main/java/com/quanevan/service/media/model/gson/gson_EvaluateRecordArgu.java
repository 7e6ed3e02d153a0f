/*
 * Wraps a caller-built EvaluateRecordArgu in a public field of the same name.
 */
package com.quanevan.service.media.model.gson;

import com.quanevan.service.media.model.evaluate.EvaluateRecordArgu;

public class gson_EvaluateRecordArgu {

    public EvaluateRecordArgu EvaluateRecordArgu;

    /**
     * The simple name here resolves to the field, not the type.
     */
    public gson_EvaluateRecordArgu(EvaluateRecordArgu evaluateRecordArgu) {
        EvaluateRecordArgu = evaluateRecordArgu;
    }
}
