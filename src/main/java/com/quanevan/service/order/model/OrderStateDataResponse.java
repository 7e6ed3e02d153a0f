/*
 * Response for markInvalid and checkInvalid, wrapping the order state data.
 */
package com.quanevan.service.order.model;

import com.quanevan.service.common.BaseResponse;

public class OrderStateDataResponse extends BaseResponse {
    public OrderStateData orderStateData;
}
