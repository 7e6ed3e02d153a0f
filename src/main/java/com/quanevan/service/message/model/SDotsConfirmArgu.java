/*
 * Request argument carrying the dot ids to confirm; the list is stored by reference, not copied.
 */
package com.quanevan.service.message.model;

import java.util.List;

/**
 * Ids of the dots the user has read.
 */
public class SDotsConfirmArgu {
    public List<String> dotIds;

    public SDotsConfirmArgu(List<String> dotIds) {
        this.dotIds = dotIds;
    }
}
