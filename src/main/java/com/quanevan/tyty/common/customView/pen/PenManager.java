/*
 * Holder for two enums and nothing else; renaming a constant changes what its name() returns and
 * what valueOf() accepts.
 */
package com.quanevan.tyty.common.customView.pen;

/**
 * Kinds used by the drawing boards' pen tools.
 */
public class PenManager {

    /**
     * What the pen does: draw, erase or draw a shape.
     */
    public enum ePaintType {
        pen,
        eraser,
        shape
    }

    /**
     * Where a pen style list is used: the plain board or the smart classroom board.
     */
    public enum eStyleUsageTag {
        board,
        zhihui
    }
}
