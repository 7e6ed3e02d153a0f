/*
 * Serializable category entry with an id, title, desc, an int index and a logo URL.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * A category (partition) of shared materials.
 */
public class LSCategory implements Serializable {

    public String id;
    public String title;
    public String desc;
    public int index;
    public String categoryLogoUrl;
}
