/*
 * Wrapper built with one RecInstArgu, stored under a field of the same name.
 */
package com.quanevan.service.recommend.model;

/**
 * Wraps the argument under the key RecInstArgu.
 */
public class gson_RecInstArgu {
    public RecInstArgu RecInstArgu;

    public gson_RecInstArgu(RecInstArgu recInstArgu) {
        this.RecInstArgu = recInstArgu;
    }
}
