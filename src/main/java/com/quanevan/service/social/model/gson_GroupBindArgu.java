/*
 * Its single field is package-private, so only code in the same package reads it directly.
 */
package com.quanevan.service.social.model;

public class gson_GroupBindArgu {

    GroupBindArgu GroupBindArgu;

    public gson_GroupBindArgu(GroupBindArgu GroupBindArgu) {
        this.GroupBindArgu = GroupBindArgu;
    }

}
