/*
 * A mutable record: the constructor only copies its three arguments, and the public fields, such
 * as state, can be changed in place.
 */
package com.quanevan.tyty.inst.model;

/**
 * One whiteboard function of the function picker: its id, icon (drawable resource) and state
 * (e.g. 0 off, 1 on).
 */
public class WhiteBoardFunctionEntity {
    public int function;
    public int iconRes;
    public int state;

    public WhiteBoardFunctionEntity(int function, int iconRes, int state) {
        this.function = function;
        this.iconRes = iconRes;
        this.state = state;
    }
}
