/*
 * Result passed back when classes or students are picked, holding the chosen ids, whether they are
 * classes (0) or students (1) and an AGC routing type. Setters and getters wrap private fields,
 * and toString prints all three for logging.
 */
package com.quanevan.service.social.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 选中班级或学生回传结果
 */

public class SelectedClassOrStudentParam {

    /**
     * 选择类型：班级
     */
    public static final int TYPE_CLASS = 0;
    /**
     * 选择类型：学生
     */
    public static final int TYPE_STUDENT = 1;
    /**
     * 选中的班级或者学生id
     */
    private List<String> ids;
    /**
     * The SELECT_TYPE marker has source retention and no members, so it does not restrict values
     * at run time; only TYPE_CLASS and TYPE_STUDENT are defined.
     */
    @SELECT_TYPE
    private int selectedType;
    private eCreateAgcArouterType createAgcArouterType;

    /**
     * When ids is null, a new empty list is returned on each call, so items added to it are not
     * stored; use setIds to keep a list.
     */
    public List<String> getIds() {
        return ids == null ? new ArrayList<String>() : ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public int getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    public eCreateAgcArouterType getCreateAgcArouterType() {
        return createAgcArouterType;
    }

    public void setCreateAgcArouterType(eCreateAgcArouterType createAgcArouterType) {
        this.createAgcArouterType = createAgcArouterType;
    }

    @Override
    public String toString() {
        return "SelectedClassOrStudentParam{" +
                "ids=" + ids +
                ", selectedType=" + selectedType +
                ", createAgcArouterType=" + createAgcArouterType +
                '}';
    }

    /**
     * Source retention means the annotation is dropped at compile time and only marks intent.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SELECT_TYPE {
    }
}
