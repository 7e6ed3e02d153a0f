/*
 * Common head of every reply: a numeric code, a message, a success test and a hook for subclasses
 * to check their content.
 */
package com.quanevan.service.common;

/**
 * Top level of every service reply. The server puts code and message next to the fields of the
 * subclass in one flat JSON object; code 200 means success.
 */
public class BaseResponse {
    public static final int CODE_SUCCESS = 200;

    public int code;
    public String message;

    public boolean isSuccess() {
        // Only an exact 200 counts. A reply that leaves code unset keeps the int default 0, and 0,
        // like 201, is failure.
        return code == CODE_SUCCESS;
    }

    /**
     * Spelling used by most callers.
     */
    public boolean isSucess() {
        return isSuccess();
    }

    /**
     * Subclasses override this to reject a successful reply whose content is unusable.
     */
    public boolean isValidResponse() {
        return true;
    }

    @Override
    public String toString() {
        // Used in logs. A ScenarioResponse with code 200 and no message prints as
        // ScenarioResponse{code=200, message=null}.
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
