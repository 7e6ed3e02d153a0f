/*
 * Stores the SShareCountArgu given to the constructor as is, including null.
 */
package com.quanevan.service.social.model;

public class gson_ShareCountArgu {

    public SShareCountArgu ShareCountArgu;

    public gson_ShareCountArgu(SShareCountArgu shareCountArgu) {
        this.ShareCountArgu = shareCountArgu;
    }
}
