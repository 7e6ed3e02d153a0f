package com.quanevan.service.social.model;

/*
 分组类型 group 好友群组  inst 学校组织  department 部门机构
 */
public enum eTeamType {


    /**
     * Three grouping levels: friend groups, school organizations and departments.
     */
    group, inst, department
}
