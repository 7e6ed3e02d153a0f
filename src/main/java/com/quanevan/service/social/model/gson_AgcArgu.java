/*
 * Holds one eagerly created AgcArgu, so callers can fill its fields directly.
 */
package com.quanevan.service.social.model;

public class gson_AgcArgu {

    public AgcArgu AgcArgu = new AgcArgu();

}
