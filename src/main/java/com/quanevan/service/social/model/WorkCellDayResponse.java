/*
 * Base response carrying a list of boxed Integer day values in days.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.ArrayList;

public class WorkCellDayResponse extends BaseResponse {
    public ArrayList<Integer> days;
}
