/*
 * Group request body with its code, title, icon, course ids and manager.
 */
package com.quanevan.service.user.model;

public class GroupArguV2 {

    /**
     * Each /// note below describes the field just above it, not the one after it.
     */
    public String groupId;
    /// 群组ID
    public String code;
    /// 群组代码
    public String title;
    /// 群组标题
    public String photoUrl;
    /// 群组图标
    public String[] courseIds;
    /// 课程列表(id列表，数组)
    public String managerId;
    /// 群组管理人


    public GroupArguV2(String groupId, String code, String title, String photoUrl, String[] courseIds, String managerId) {
        this.groupId = groupId;
        this.code = code;
        this.title = title;
        this.photoUrl = photoUrl;
        this.courseIds = courseIds;
        this.managerId = managerId;
    }

    /**
     * Leaves groupId null; the other constructor also sets it.
     */
    public GroupArguV2(String code, String title, String photoUrl, String[] courseIds, String managerId) {
        this.code = code;
        this.title = title;
        this.photoUrl = photoUrl;
        this.courseIds = courseIds;
        this.managerId = managerId;
    }
}
