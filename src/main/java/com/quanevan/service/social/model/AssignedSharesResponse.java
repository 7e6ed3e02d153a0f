/*
 * Paged list of SShareAssignment entries returned together with a teacher SUser.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseListResponse;
import com.quanevan.service.user.model.SUser;

import java.util.List;

public class AssignedSharesResponse extends BaseListResponse {

    public SUser teacher;
    public List<SShareAssignment> shares;
}
