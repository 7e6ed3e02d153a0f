/*
 * Request argument naming one trace to delete by its id.
 */
package com.quanevan.service.user.model;

public class DeleteTraceArgu {
    public String id;

}
