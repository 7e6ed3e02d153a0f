/*
 * Callback for an organization schema selection dialog: it reports a dismissal, or a changed
 * selection given as a list of items plus one single selected item.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.dialog;

import java.util.List;

import com.quanevan.tyty.qpinst.ui.organizationSchema.model.OrganizationSchemaItem;

public interface SchemaSelectionListener

{
    public void onDismiss();

    public void onSelectionChanged(List<? extends OrganizationSchemaItem> selectItems, OrganizationSchemaItem singleSelectItem);
}
