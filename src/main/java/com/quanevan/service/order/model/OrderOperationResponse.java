/*
 * Response for getOrderOperations: the total count as text and the list of edit records.
 */
package com.quanevan.service.order.model;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 订单编辑记录响应类
 */

public class OrderOperationResponse extends BaseResponse implements Serializable {
    public String total;//总数

    public List<OrderOperation> orderOperationRecords;//编辑记录列表
}
