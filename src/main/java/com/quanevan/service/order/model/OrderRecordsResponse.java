/*
 * Paged result of getOrderRecords: the order list with its start and end positions, the total and
 * the count.
 */
package com.quanevan.service.order.model;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OrderRecordsResponse extends BaseResponse implements Serializable {
    public List<OrderRecordsBean> orders;
    public int startPos;
    public int endPos;
    public int total;
    public int count;
}
