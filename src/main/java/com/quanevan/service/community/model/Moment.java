/*
 * A serialisable moment with text fields and picture URLs; hasImgs treats a null list and an empty
 * list alike.
 */
package com.quanevan.service.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * One community moment or notice.
 */
public class Moment implements Serializable {
    public String id;
    public String title;
    public String content;
    public List<String> pictureUrls;

    /**
     * True when at least one picture url is attached.
     */
    public boolean hasImgs() {
        return pictureUrls != null && !pictureUrls.isEmpty();
    }
}
