/*
 * A single value, used when speech scoring does not apply.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * How a lesson's reading is evaluated; notSuport when it is not scored by speech evaluation.
 */
public enum eEvalutionType {
    notSuport
}
