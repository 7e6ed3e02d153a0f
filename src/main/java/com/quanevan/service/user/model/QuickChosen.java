/*
 * key names the filter as an eQuickChosen value; name and count are carried with it.
 */
package com.quanevan.service.user.model;

import java.io.Serializable;

/**
 * One quick filter of the trace list with its count.
 */
public class QuickChosen implements Serializable {
    public eQuickChosen key;
    public String name;
    public int count;
}
