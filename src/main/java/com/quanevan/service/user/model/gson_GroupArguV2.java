/*
 * Nests a GroupArguV2 under a field with the same name as its type.
 */
package com.quanevan.service.user.model;

public class gson_GroupArguV2 {
    public GroupArguV2 GroupArguV2;

    public gson_GroupArguV2( GroupArguV2 GroupArguV2) {
        this.GroupArguV2 = GroupArguV2;
    }
}
