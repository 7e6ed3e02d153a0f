package com.quanevan.service.order.model;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;

/**
 * 订单明细更新响应类
 */

public class OrderDetailUpdateResponse extends BaseResponse implements Serializable {
}
