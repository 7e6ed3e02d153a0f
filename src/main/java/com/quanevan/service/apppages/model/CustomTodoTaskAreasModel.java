package com.quanevan.service.apppages.model;

import com.quanevan.service.social.model.SShare;

import java.util.List;

/**
 * @ClassName CustomTodoTaskAreasModel
 * @Description 自定义待办区域对象
 */
public class CustomTodoTaskAreasModel extends AreasModel {


    /**
     * 分享
     */
    public List<SShare> shares;
}
