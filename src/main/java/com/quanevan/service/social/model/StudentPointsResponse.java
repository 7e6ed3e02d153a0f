/*
 * List response carrying per-student point entries in userPoints plus one SUserAchieve summary in
 * achieve.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ListResponse;

import java.util.List;

public class StudentPointsResponse extends ListResponse {
    public List<SStudentPoints> userPoints;
    public SUserAchieve achieve;
}
