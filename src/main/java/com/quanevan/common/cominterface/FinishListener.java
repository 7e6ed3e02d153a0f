/*
 * Abstract callback pairing a success flag with a result typed only as Object.
 */
package com.quanevan.common.cominterface;

/**
 * Receives the outcome of an operation together with its untyped result.
 */
public abstract class FinishListener {
    public abstract void onFinish(boolean success, Object result);
}
