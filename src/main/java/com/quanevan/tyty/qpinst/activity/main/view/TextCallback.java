/*
 * Single-method callback that hands a message string to its implementer.
 */
package com.quanevan.tyty.qpinst.activity.main.view;

public interface TextCallback {
    void showMessage(String msg);
}
