/*
 * The fields are public and stay unset until a caller fills them. toString returns the label, so
 * list adapters that print items show the label.
 */
package com.quanevan.tyty.inst.customView.pickerView.model;

/**
 * One choice of a picker: its value and the text shown for it.
 */
public class PickerItem<T> {
    public T value;
    public String label;

    public T getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
