/*
 * Serializable workcell argument holding title, image, type, template and publish fields, plus
 * draft and edit flags. The photo URL accessors all read or write snapshotUrl.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.social.model.task.eLabelType;

import java.io.Serializable;

public class SWorkcellArgu implements Serializable{

    public String workcellId;
    //    标题
    public String title;
    public String desc;

    //    图片
    public String snapshotUrl;
    public eWorkcellType workcellType;
    public eProjectType projectType; // 活动类型
    public ePubTempTypeEnum pubTempTypeEnum; // task workcell 公开课 班课
    public boolean hasModifyTitle; //是否修改默认标题
    public boolean hasTemplate; //是否使用模板
    public eLabelType labelType; //课程标签类型


    //    系统定义 custom auto等
    public String workcellModel;
    public String remark;


    //    以下是发表项
    public ePubTempStatus pubTempStatus; // 默认： draft
    public int duration;
    public boolean hidden;


    public boolean complete; // 布置班级任务历史班级使用


    public String workcellStartDate;
    public String workcellEndDate;

    //以下为草稿箱使用
    public eTaskType  taskType;

    //等于编辑班级任务
    public boolean isEditWeorkcell;

    /**
     * Photo URL is another name for snapshotUrl; getting, setting and deleting all work on that
     * field.
     */
    public String getPhotoUrl() {
        return snapshotUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.snapshotUrl = photoUrl;
    }

    public void deletePhotoUrl(){
        // Sets an empty string rather than null.
        this.snapshotUrl = "";
    }


}
