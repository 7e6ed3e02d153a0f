/*
 * The coursewares list is sent as given; its entries are full SCoursewares objects.
 */
package com.quanevan.service.social.model;

import java.util.List;

/**
 * Moves the given coursewares into the group coursewareGroupId.
 */
public class SMoveCoursewareArgu {

    public String coursewareGroupId;
    public List<SCoursewares> coursewares;
}
