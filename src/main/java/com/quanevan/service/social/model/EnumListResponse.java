/*
 * Lookup lists returned together: grade, stage, trace way and delete reason entries as
 * EnumItemBean, plus courses as SSubject. Each list is filled independently and any of them may be
 * null.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.user.model.EnumItemBean;
import com.quanevan.service.user.model.SSubject;

import java.util.List;

public class EnumListResponse extends BaseResponse{

    public List<EnumItemBean> gradeList;
    public List<EnumItemBean> stageList;
    public List<EnumItemBean> traceWayList;
    public List<SSubject> courses;
    public List<EnumItemBean> deleteReasonList;
}
