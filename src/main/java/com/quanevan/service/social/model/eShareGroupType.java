package com.quanevan.service.social.model;

/**
 * 创建群组类型
 */
public enum eShareGroupType {

    /**
     * myFolder goes with picking contacts; schoolFolder goes with picking an organization.
     */
    myFolder, //选中联系人 我的文件夹
    schoolFolder //选中组织 学校文件夹

}
