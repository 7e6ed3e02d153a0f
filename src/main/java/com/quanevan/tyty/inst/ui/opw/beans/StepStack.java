/*
 * A list-backed last-in-first-out stack whose empty reads give null rather than throwing.
 */
package com.quanevan.tyty.inst.ui.opw.beans;

import java.util.ArrayList;

/**
 * The steps opened on top of each other while teaching; the last pushed is shown.
 */
public class StepStack<T> {
    /**
     * The tail of the list is the top, so push and pop never shift other elements.
     */
    private final ArrayList<T> items = new ArrayList<>();

    public void push(T item) {
        items.add(item);
    }

    /**
     * Removes and returns the top step, or null when empty.
     */
    public T pop() {
        // An empty stack gives null, so a null element that was pushed cannot be told apart from
        // an empty stack.
        return items.isEmpty() ? null : items.remove(items.size() - 1);
    }

    /**
     * The top step, or null when empty.
     */
    public T peek() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public int size() {
        return items.size();
    }
}
