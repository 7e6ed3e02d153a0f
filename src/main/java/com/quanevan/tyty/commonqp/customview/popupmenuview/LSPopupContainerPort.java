/*
 * Non-instantiable holder for eDirection, which LSPopupMenu.show maps to the horizontal gravity of
 * its dropdown.
 */
package com.quanevan.tyty.commonqp.customview.popupmenuview;

/**
 * Where a popup opens relative to its anchor view.
 */
public final class LSPopupContainerPort {

    public enum eDirection {
        /** below the anchor, right edges aligned */
        eBottomRight,
        /** below the anchor, left edges aligned */
        eBottomLeft
    }

    private LSPopupContainerPort() {
    }
}
