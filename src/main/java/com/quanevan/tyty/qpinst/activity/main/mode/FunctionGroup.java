package com.quanevan.tyty.qpinst.activity.main.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of user centre entries shown as one row of the "mine" page.
 */
public class FunctionGroup {
    public List<UserCenterItem> items = new ArrayList<>();

    public FunctionGroup(List<UserCenterItem> items) {
        this.items = items;
    }
}
