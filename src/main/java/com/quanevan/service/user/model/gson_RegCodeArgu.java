/*
 * Builds the RegCodeArgu payload from three strings. Note the name changes in the payload keys.
 */
package com.quanevan.service.user.model;

public class gson_RegCodeArgu {

    public _RegCodeArgu RegCodeArgu;

    /**
     * Copies the three strings into a new inner object: id goes to id, regCode to code, and
     * orgName to desc.
     */
    public gson_RegCodeArgu(String id, String regCode, String orgName) {
        RegCodeArgu = new _RegCodeArgu();
        RegCodeArgu.id = id;
        RegCodeArgu.code = regCode;
        RegCodeArgu.desc = orgName;
    }

    public static class _RegCodeArgu {

        String id;//app 的id
        String code;
        String desc;

    }
}
