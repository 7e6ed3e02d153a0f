/*
 * Keeps an ordered list of category keys that subclasses fill through addCategory in their
 * constructors.
 */
package com.quanevan.tyty.common.model.material.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The material categories a subject offers in "my material library". */
public class MaterialLibrary {
    private final List<String> categories = new ArrayList<>();

    protected void addCategory(String key) {
        // Keys are appended in call order, and duplicates are kept.
        categories.add(key);
    }

    public List<String> getCategories() {
        // The view is read-only yet live, so later additions show through it.
        return Collections.unmodifiableList(categories);
    }

    public boolean isEmpty() {
        return categories.isEmpty();
    }
}
