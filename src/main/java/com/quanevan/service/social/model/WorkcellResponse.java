/*
 * Base response carrying a single SWorkcell object in workcell.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class WorkcellResponse extends BaseResponse {
    public SWorkcell workcell;
}
