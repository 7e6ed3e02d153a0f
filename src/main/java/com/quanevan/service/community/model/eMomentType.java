/*
 * Three lower-snake-case constants; the trailing comma after the last one is legal Java.
 */
package com.quanevan.service.community.model;

/**
 * Kind of a community moment: a class moment, a class notice or an institution notice.
 */
public enum eMomentType {
    class_moment,
    class_notice,
    inst_notice,
}
