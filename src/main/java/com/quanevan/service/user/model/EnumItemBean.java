/*
 * A plain key and value pair, Serializable so it can be stored or passed as one object.
 */
package com.quanevan.service.user.model;

import java.io.Serializable;

/**
 * One entry of a server-side choice list (grade, stage, trace way, delete reason).
 */
public class EnumItemBean implements Serializable {
    public String key;
    public String value;
}
