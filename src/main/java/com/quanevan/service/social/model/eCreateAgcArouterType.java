/*
 * Enum of upload entry points with two static checks: isTeacherUploadFromWorkShow is true for the
 * star, class and school teacher uploads, and isWorksList is true only for the works-list upload.
 */
package com.quanevan.service.social.model;

/**
 * @Description: 本类作用 教师端上传作品参数
 */
public enum eCreateAgcArouterType {
    defaultUpload, //默认录制
    teacherUpload_star, //教师端明星学生
    teacherUpload_class, //教师端班级学生
    teacherUpload_school, //教师端学校学生

    teacherUpload_works, //上传作品(教师端作品列表)


    ;

    /**
     * Null-safe; defaultUpload and teacherUpload_works both give false.
     */
    public static boolean isTeacherUploadFromWorkShow(eCreateAgcArouterType s) {
        if (s == null) {
            return false;
        }
       return s == teacherUpload_star ||  s == teacherUpload_class || s == teacherUpload_school;
    }

    /**
     * Compares by identity, so null simply returns false without a separate check.
     */
    public static boolean isWorksList(eCreateAgcArouterType s) {
        return s == teacherUpload_works;
    }
}
