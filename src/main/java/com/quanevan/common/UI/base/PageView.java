/*
 * Contract a page or subview implements so a presenter can show messages, warnings and a loading
 * state.
 */
package com.quanevan.common.UI.base;

public interface PageView {

    void showMessage(String msg);

    void showWarning(String msg);

    void showLoading();

    void hideLoading();

}
