/*
 * Implementers receive the confirmed text in onConfirm; onCancel carries no value.
 */
package com.quanevan.tyty.inst.ui.homework.workcell.editor;

/**
 * Told when an edit dialog of a workcell (days, description) is confirmed with its text, or
 * cancelled.
 */
public interface WorkcellEditListener {
    void onConfirm(String value);

    void onCancel();
}
