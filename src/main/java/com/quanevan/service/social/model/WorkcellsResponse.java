/*
 * Base response with a list of SWorkcell entries plus a start position and a count.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class WorkcellsResponse extends BaseResponse {
    public List<SWorkcell> workcells;
    public int startPos;
    public int count;
}
