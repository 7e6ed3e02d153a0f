/*
 * Response carrying the single order returned by order actions.
 */
package com.quanevan.service.order.model;

import com.quanevan.service.common.BaseResponse;

public class OrderResponse extends BaseResponse {

    public SOrder order;

}
