/*
 * Bottom-dialog entry that pairs its displayed name with the action type the organization sheet
 * dispatches on.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.dialog;

import java.io.Serializable;

public class OrganizationSchemaItem extends BottomDialogItemData implements Serializable {
    public eOrganizationSchemaActionType actionType;


    public OrganizationSchemaItem(String name, eOrganizationSchemaActionType actionType) {
        this.itemName = name;
        this.actionType = actionType;
    }

}
