/*
 * Contact names, numbers and image URLs for a school head and for students. Picture lists are kept
 * separately for phone and tablet layouts, and schoolPhone has no student counterpart.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class GetRegistRoleInitInfo extends BaseResponse {

    public String schoolWXName;//    校长微信昵称
    public String studentWXName;//   学生微信昵称
    public String studentWXNumber;//    学生微信号
    public String schoolWXNumber;//    校长微信号
    public String schoolPhone;//   PC端校长电话
    public List<String> schoolPadPictures;//    平板端校长图片URL
    public List<String> schoolPhonePictures;//    手机端校长图片URL
    public List<String> studentPhonePictures;//    手机端学生图片URL
    public List<String> studentPadPictures;//    平板端学生图片URL
    public String studentWXUrl;//    学生微信图片URL
    public String schoolWXUrl;///    校长微信图片URL

}
