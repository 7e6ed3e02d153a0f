/*
 * Label kinds by which share statistics are broken down.
 */
package com.quanevan.service.social.model.task;

public enum eLabelType {
    none,
    ai,
    internalTrainingCourse
}
