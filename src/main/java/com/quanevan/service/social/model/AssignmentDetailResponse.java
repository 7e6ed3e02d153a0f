/*
 * Response holding one SAssignment together with paging fields startPos, count and total, plus
 * urgeWorkcellDate.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class AssignmentDetailResponse extends BaseResponse {

    public SAssignment assignment;
    // 以下两个属性用来控制评论排序
    public int startPos;
    public int count;
    //当前作品， 催作品时，点击单个作品提醒老师后，刷新本地界面
    public String urgeWorkcellDate;
    public int total;
}
