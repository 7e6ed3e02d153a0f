/*
 * The field is named MoveCoursewareArgu while its type is SMoveCoursewareArgu; the constructor
 * stores the argument unchanged.
 */
package com.quanevan.service.social.model;

public class gson_SMoveCoursewareArgu {

    public SMoveCoursewareArgu MoveCoursewareArgu;

    public gson_SMoveCoursewareArgu(SMoveCoursewareArgu moveCoursewareArgu) {
        this.MoveCoursewareArgu = moveCoursewareArgu;
    }
}
