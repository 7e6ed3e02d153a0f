/*
 * The package-private field is set by the constructor, so only code in the same package reads it.
 */
package com.quanevan.service.social.model;

public class gson_UserPeriodArgu {

    UserPeriodArgu UserPeriodArgu;

    public gson_UserPeriodArgu(UserPeriodArgu UserPeriodArgu) {
        this.UserPeriodArgu = UserPeriodArgu;
    }
}
