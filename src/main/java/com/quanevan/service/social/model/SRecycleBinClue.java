/*
 * Identifies a recycle-bin lead by its hidden integer primary key.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

public class SRecycleBinClue implements Serializable {

    /**
     * 隐形主键id
     */
    public int id;
}
