/*
 * Two evaluation-origin constants; EvaluateRecord stores one as evaluateOrigin.
 */
package com.quanevan.service.media.model.evaluate;

public enum eEvaluateOrigin {
    iflytek,
    tecent,
}
