/*
 * Data response carrying the list of message dot entries.
 */
package com.quanevan.service.message.model;

import com.quanevan.service.common.DataResponse;

import java.util.List;

public class MessageDotsResponse extends DataResponse {
    public List<SMessageDot> dots;
}
