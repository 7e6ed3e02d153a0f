/*
 * Polling result: the operatingState string and the list of SFormalizedCourse entries.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class FormalizePollingResponse extends BaseResponse{

    public String operatingState;//课程转化状态
    public List<SFormalizedCourse> list;//学生购买的课程

}
