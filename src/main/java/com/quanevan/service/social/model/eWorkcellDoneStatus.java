/*
 * Declares three done-status filters with no fields or methods.
 */
package com.quanevan.service.social.model;

public enum eWorkcellDoneStatus {
    all,
    uncompleted,
    completed,
}
