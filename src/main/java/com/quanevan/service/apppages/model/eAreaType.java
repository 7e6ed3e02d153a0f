package com.quanevan.service.apppages.model;

/**
 * Area identifiers. Several prefixed entries share one description, and the manage_, tea_ and stu_
 * prefixes split one area by role.
 */
public enum eAreaType {
    /**
     * 头部
     */
    top,
    /**
     * 机构管理
     */
    schoolManagement,
    /**
     * 我的机构
     */
    mySchool,
    /**
     * 私有资料
     */
    MyMaterial,
    /**
     * 机构资料
     */
    schoolMaterial,
    /**
     * 精品课程
     */
    openCourse,
    /**
     * 待办事项
     */
    undoTask,
    /**
     * 排行榜
     */
    shareStatistics,
    /**
     * 公告
     */
    notice,
    /**
     * 顶部式区域（即手机独有的资源发现）
     */
    topFunction,
    /**
     * 学习中心 middleFunction
     */
    middleFunction,
    /**
     * 教务中心
     */
    eduAffairsCenter,
    /**
     * 市场中心
     */
    marketCenter,
    /**
     * 教学中心（老师）
     */
    manage_teachCenter,
    /**
     * 教学中心（老师）
     */
    tea_teachCenter,
    /**
     * 机构中心
     */
    manageCenter,
    /**
     * 素材管理
     */
    manage_materialManager,
    /**
     * 素材管理
     */
    tea_materialManager,
    /**
     * 拓展学习
     */
    manage_expandLearn,
    /**
     * 拓展学习
     */
    tea_expandLearn,
    /**
     * 扩展功能
     */
    manage_expandMaterial,
    /**
     * 扩展功能
     */
    tea_expandMaterial,

    /**
     * 扩展功能
     */
    stu_expandMaterial,
    /**
     * 课程学习
     */
    courseLearn,
    /**
     * 拓展学习
     */
    extracurricularLearn,
    /**
     * 个人展示
     */
    personShow,

    /**
     * 机构教务
     */
    manage_eduAffairsCenter,
    /**
     * 教学中心
     */
    tea_eduAffairsCenter,
    /**
     * 学生课程
     */
    stu_eduAffairsCenter,

    /**
     * 市场中心
     */
    manage_marketCenter,
    /**
     * Teacher and student variants of manage_marketCenter, with the same meaning.
     */
    tea_marketCenter,
    stu_marketCenter,
    /**
     * 机构管理
     */
    manage_manageCenter,
    /**
     * Teacher and student variants of manage_manageCenter, with the same meaning.
     */
    tea_manageCenter,
    stu_manageCenter,
    /**
     * 教研教学工具
     */
    manage_study_tools,
    /**
     * Teacher and student variants of manage_study_tools, with the same meaning.
     */
    tea_study_tools,
    stu_study_tools,
}
