/*
 * List response carrying a list of SSummaries entries in summaries.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ListResponse;

import java.util.List;

public class SumsPointsResponse extends ListResponse {
    public List<SSummaries> summaries;
}
