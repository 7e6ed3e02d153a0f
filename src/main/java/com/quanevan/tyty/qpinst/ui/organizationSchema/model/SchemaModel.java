/*
 * Mutable holder that pairs a string-keyed map of schema items with a separate integer counter.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.model;

import java.util.HashMap;
import java.util.Map;

public class SchemaModel {
    public Map<String, OrganizationSchemaItem> items = new HashMap<>();
    public int count = 0;
}
