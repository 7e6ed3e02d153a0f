/*
 * An eagerly created inner RegCodeArgu holds a group id and a registration-code type as text.
 */
package com.quanevan.service.social.model;

public class gson_RegCodeArgu {


    public RegCodeArgu RegCodeArgu = new RegCodeArgu();


    public class RegCodeArgu {

        public String groupId;

        public String regCodeType;
    }
}
