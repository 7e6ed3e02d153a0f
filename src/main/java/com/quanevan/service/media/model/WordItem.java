/*
 * Word group of one gate: gate id, name, index and its words. Display state lives in the two
 * transient flags.
 */
package com.quanevan.service.media.model;

import java.io.Serializable;
import java.util.List;

public class WordItem implements Serializable, Cloneable {
    public String gateId;
    public String gateName;
    public String gateIndex;
    public List<String> words;
    /**
     * Transient, so Java serialization skips these. A deserialized instance does not run these
     * initializers and gets false for both.
     */
    public transient boolean isExpand = true;
    public transient boolean isChecked = false;

    /**
     * Object.clone makes a shallow copy, so the copy shares the same words list. Returns null if
     * cloning throws.
     */
    @Override
    public Object clone() {
        WordItem wordItem = null;
        try {
            wordItem = (WordItem) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return wordItem;
    }
}
