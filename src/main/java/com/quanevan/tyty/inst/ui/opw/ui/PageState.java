/*
 * Bottom-menu values of the main flow (page number and count, arrow visibility and enabling,
 * lock), copied out and back when a subview takes over the menu.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

/**
 * What the bottom menu shows for the main flow, kept so it can be restored after a subview closes.
 */
public class PageState {
    public int pageNo;
    public int pageCount;
    public boolean prevVisible;
    public boolean nextVisible;
    public boolean prevEnabled;
    public boolean nextEnabled;
    public boolean locked;
}
