/*
 * Callback contract for hiding a loading state and showing a text message.
 */
package com.quanevan.tyty.inst.ui.course.deal;

public interface DealListener {
    void hideLoading();

    void showMessage(String message);
}
