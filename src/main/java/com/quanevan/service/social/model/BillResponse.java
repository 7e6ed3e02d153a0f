/*
 * Bill page response. total_page is a String, so callers must parse it before doing arithmetic on
 * it.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class BillResponse extends BaseResponse{
    public String instCode; //账单所属机构instCode
    public String total_page;//总页数
    public List<SBillDetailItem> billDetail;
}
