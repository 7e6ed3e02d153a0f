/*
 * Two kinds of schema entry, each carrying the fixed view-type number that getItemType returns to
 * the adapter.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.model;

public enum eOrganizationSchemaType {
    Department(1),
    User(2);

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    eOrganizationSchemaType(int type) {
        this.itemType = type;
    }
}
