/*
 * Container for the GroupType enum, which holds a single constant.
 */
package com.quanevan.tyty.common.model;

/**
 * Kinds of model objects the caches tell apart.
 */
public class ModelTypes {

    public enum GroupType {
        CLASS
    }
}
