/*
 * Keeps the deal way in one static field shared by the whole process: setType overwrites it with
 * any int, and getType reads it back, starting at BUY.
 */
package com.quanevan.tyty.inst.ui.course.deal.way;

/**
 * The ways of a course deal. getType() is the way of the deal screen now open.
 */
public class DealWayType {
    public static final int BUY = 1;
    public static final int REFUND = 4;

    private static int current = BUY;

    public static int getType() {
        return current;
    }

    public static void setType(int type) {
        current = type;
    }
}
