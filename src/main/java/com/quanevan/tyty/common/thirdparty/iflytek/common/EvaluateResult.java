package com.quanevan.tyty.common.thirdparty.iflytek.common;

/**
 * One speech-scoring result of a recorded sentence (total, accuracy, fluency ...), as the
 * evaluation engine reports it.
 */
public class EvaluateResult extends com.quanevan.tyty.common.thirdparty.iflytek.model.EvaluateResult {
}
