/*
 * Holds the option enums for the portrait popup menu; the class cannot be instantiated and only
 * carries its nested types.
 */
package com.quanevan.tyty.commonqp.customview.popupmenuview;

/**
 * Options of the portrait popup menu: item style and text alignment.
 */
public final class LSSheetMenuPort {

    public enum Style {
        /** plain text rows */
        itemStyle
    }

    public enum PopwindowGravity {
        Left,
        Center,
        Right
    }

    private LSSheetMenuPort() {
    }
}
