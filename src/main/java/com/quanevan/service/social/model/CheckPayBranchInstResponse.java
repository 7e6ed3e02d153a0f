/*
 * Response with two flags: payBranchInst and hasPayBranchInst.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class CheckPayBranchInstResponse extends BaseResponse {

    //是否是 0:学管机构   1:参赛机构
    public boolean payBranchInst;
    //是否有支付分机构
    public boolean hasPayBranchInst;
}
