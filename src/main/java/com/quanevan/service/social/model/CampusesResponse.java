/*
 * Response wrapping a list of Campuses entries in campuses.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class CampusesResponse extends BaseResponse{
    public List<Campuses> campuses;
}
