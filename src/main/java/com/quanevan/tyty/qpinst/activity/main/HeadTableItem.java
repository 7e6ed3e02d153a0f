/*
 * Plain holder of one header button: a title, a drawable resource id and an optional category, all
 * public and set here only through the constructor.
 */
package com.quanevan.tyty.qpinst.activity.main;

import com.quanevan.service.social.model.LSCategory;

/**
 * One header button of the home: its title and local icon, or the logo of its category.
 */
public class HeadTableItem {
    public String title;
    public int iconRes;
    public LSCategory category;

    public HeadTableItem(String title, int iconRes, LSCategory category) {
        this.title = title;
        this.iconRes = iconRes;
        this.category = category;
    }
}
