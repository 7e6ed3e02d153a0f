/*
 * Finds or creates groups by category index, keeping a list for display order and a map for
 * lookup.
 */
package com.quanevan.tyty.common.model.bookview.book;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects lesson groups by category index; groups keep the order in which their index was
 * first asked for.
 */
public class LessonGroupSet {
    public final ArrayList<LessonGroup> groups = new ArrayList<>();
    private final Map<Integer, LessonGroup> byIndex = new HashMap<>();

    /** The group of this category index, made and added at the end when new. */
    public LessonGroup getGroup(int categoryIndex) {
        // Asking for indexes 3, 1, 3 gives two groups, 3's first and then 1's. The second request
        // for 3 returns the group already made.
        LessonGroup group = byIndex.get(categoryIndex);
        if (group == null) {
            group = new LessonGroup();
            byIndex.put(categoryIndex, group);
            groups.add(group);
        }
        return group;
    }
}
