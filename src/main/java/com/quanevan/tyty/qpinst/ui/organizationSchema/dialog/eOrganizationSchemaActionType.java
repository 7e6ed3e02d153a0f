/*
 * Lists the actions offered on the organization schema screen, from adding users or departments to
 * batch transfer, batch removal, setting a principal and deleting a department.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.dialog;

/**
 * 选择用户动作选择
 */
public enum eOrganizationSchemaActionType {
    /**
     * 从手机通讯录添加
     */
    addUserForMobile,
    departmentCode,
    /**
     * 添加部门
     */
    addDepartment,
    /**
     * 从列表添加
     */
    addUserForList,
    /**
     * 修改部门
     */
    editDepartment,
    /**
     * 批量转移
     */
    batchTransfer,
    /**
     * 批量移除用户
     */
    batchDelUser,
    /**
     * 从当前部门移除用户
     */
    batchRemoveUserInDepartment,
    /**
     * 设置部门负责人
     */
    setPrincipal,
    /**
     * 删除部门
     */
    delDepartment
}
