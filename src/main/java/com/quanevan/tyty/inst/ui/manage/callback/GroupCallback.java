/*
 * Callback contract through which a view receives a group's name, code, title and count text,
 * role, department and keyword, and whole lists of departments and groups, while the caller reads
 * back the name, count and keyword.
 */
package com.quanevan.tyty.inst.ui.manage.callback;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.social.model.eGroupRole;

import java.util.List;

public interface GroupCallback {

    /**
     * 设置班级名称
     */
    void setName(String name);

    /**
     * 设置班级代码
     */
    void setCode(String code);

    /**
     * 获取班级名称
     */
    String getName();

    /**
     * 设置现有班级名称与数量
     */
    void setTitle(String exist);

    /**
     * 设置班级已有人数
     */
    void setSubtitle(String count);

    int getCount();

    void setDepartment(Department department);

    void setRole(eGroupRole role);

    void setKeyword(String keyword);

    void setDepartments(List<Department> items);

    void setGroups(List<SGroupInfo> items);

    String getKeyword();
}
