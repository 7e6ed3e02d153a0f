/*
 * Returns the drawable id shown for an empty list, and returns the same id for every kind value.
 */
package com.quanevan.common.Utils;

import com.quanevan.common.R;

/**
 * The picture an empty list shows, by the kind of list (e.g. 101: no shared content). All kinds
 * share the one empty-list picture of this build.
 */
public class NoDataResource {

    public static int get(int kind) {
        return R.drawable.icon_empty_time_course_portrait;
    }
}
