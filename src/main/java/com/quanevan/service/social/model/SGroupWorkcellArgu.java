/*
 * Serializable request keyed by shareId; the dates are strings and hasSupportLateTask is false
 * unless set.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * Changes the title, dates and late-task setting of a shared workcell.
 */
public class SGroupWorkcellArgu implements Serializable {

    public String shareId;
    public String title;
    public String startDate;
    public String endDate;
    public boolean hasSupportLateTask;
}
