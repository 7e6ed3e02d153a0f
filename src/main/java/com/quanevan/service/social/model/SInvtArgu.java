/*
 * One inventory change: an action, a quantity with its unit and free-text comments, all set
 * through the only constructor.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

public class SInvtArgu implements Serializable {

    public eInvtUpdateType invtAct;

    /**
     * The quantity is read together with unit; nothing here checks its sign or range.
     */
    public int quantity;

    public String unit;

    public String comments;

    public SInvtArgu(eInvtUpdateType invtAct, int quantity, String unit, String comments) {
        this.invtAct = invtAct;
        this.quantity = quantity;
        this.unit = unit;
        this.comments = comments;
    }

}
