/*
 * Holds the class picker's settings as one serializable value, which lets it be put in an Intent
 * or Bundle extra. The constructor takes the flags and the id list in field order and checks or
 * defaults none of them.
 */
package com.quanevan.tyty.inst.ui.group.list;

import java.io.Serializable;
import java.util.List;

/**
 * How the class picker behaves: whether it may create classes, shows all institution classes,
 * allows several picks, which classes start picked, whether picks are sent at once, and whether
 * it shows the admin scope.
 */
public class SelectClassConfig implements Serializable {
    public boolean canCreate;
    public boolean showAllClasses;
    public boolean multiSelect;
    /**
     * The given list reference is stored without a copy and may be null.
     */
    public List<String> selectedIds;
    public boolean sendDirectly;
    public boolean adminScope;

    public SelectClassConfig(boolean canCreate, boolean showAllClasses, boolean multiSelect, List<String> selectedIds, boolean sendDirectly, boolean adminScope) {
        this.canCreate = canCreate;
        this.showAllClasses = showAllClasses;
        this.multiSelect = multiSelect;
        this.selectedIds = selectedIds;
        this.sendDirectly = sendDirectly;
        this.adminScope = adminScope;
    }
}
