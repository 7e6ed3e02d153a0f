/*
 * Filter options. The mName values all, todayfollowedUp and unfollowedUp match eQuickChosen
 * constant names, and mine is added.
 */
package com.quanevan.service.user.model;

public enum eTraceManagerArg {

    ALL("all"),
    MINE("mine"),
    TODAY("todayfollowedUp"),
    OVERDUE("unfollowedUp")
    ;



    public String mName;

    eTraceManagerArg(String name) {
        mName = name;
    }
}
