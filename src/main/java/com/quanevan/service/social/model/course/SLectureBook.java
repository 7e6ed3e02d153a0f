/*
 * Links one board book entry to its paper, its creator and a flag for whether students may view
 * it.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.social.model.Paper;
import com.quanevan.service.user.model.SUser;

public class SLectureBook {

    public String lectureBookId;
    public Paper papers;

    public boolean ableStuView;  //是否可见学生

    public SUser creator;
}
