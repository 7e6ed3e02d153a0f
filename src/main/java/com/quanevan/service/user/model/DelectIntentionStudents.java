/*
 * A single deleteReason is sent for all the ids in the list.
 */
package com.quanevan.service.user.model;

import java.util.List;

/**
 * Intended students to delete, with the reason.
 */
public class DelectIntentionStudents {
    public List<String> ids;
    public String deleteReason;
}
