/*
 * Describes a remark template: its type, title, enable flag and institution, the scored items it
 * contains, the courses it applies to as beans and as ids, and a separate rmVdoingIds list.
 */
package com.quanevan.service.social.model.course;

import java.io.Serializable;
import java.util.List;

public class SRemarkTemplate implements Serializable {


    public String templateId;
    public String type;
    public String title;
    public List<String> rmVdoingIds;
    public List<VdoingsBean> vdoings;
    public List<CoursesBean> courses;
    public String instId;
    public String enable;
    public List<String> courseIds;

    public static class VdoingsBean implements Serializable {
        public String vdoingId;
        public String vdoingTitle;
        public int score;
        public int index;
        public String recordVdoingId; //服务器字段

        public VdoingsBean() {

        }

        /**
         * Sets only the position; the ids and title stay null and score stays 0 until they are
         * filled in.
         */
        public VdoingsBean(int index) {
            this.index = index;
        }
    }

    public static class CoursesBean implements Serializable {
        public String courseId;
        public String courseTitle;
        public eLectureType lectureType;
        public boolean select;
    }
}
