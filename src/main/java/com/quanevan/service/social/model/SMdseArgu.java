/*
 * Base merchandise fields shared by requests and by SMdse. The three-argument constructor leaves
 * id null and index 0. SMdse's implicit constructor relies on the empty constructor.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

public class SMdseArgu implements Serializable {

    public String id;
    public String title;
    public String desc;
    public String snapshotUrl;
    public int index;
    public boolean isPublic;

    public SMdseArgu(String title, String desc, boolean isPublic) {
        this.title = title;
        this.desc = desc;
        this.isPublic = isPublic;
    }

    public SMdseArgu() {
    }

}
