/*
 * A score kind with the single value Practise.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * What a task's reported score stands for; Practise for a practice task.
 */
public enum eSCoreType {
    Practise
}
