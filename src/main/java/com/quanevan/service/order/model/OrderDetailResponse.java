/*
 * Response for getOrderDetail: the order plus its contract number and contract link list.
 */
package com.quanevan.service.order.model;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OrderDetailResponse extends BaseResponse implements Serializable {

    public SOrderDetail order;
    public String orderContractNo;
    public List<String> orderContractLink;


}
