/*
 * A single constant, inst_class, followed by a legal trailing comma.
 */
package com.quanevan.service.community.model;

/**
 * Audience a moment is published to.
 */
public enum eTargetType {
    inst_class,
}
