/*
 * Single-method callback through which a view receives validity duration text.
 */
package com.quanevan.tyty.inst.ui.manage.validily;

public interface ValidityCallback {

    /**
     * 设置有效期
     */
    void setValidity(String validityDuration);
}
