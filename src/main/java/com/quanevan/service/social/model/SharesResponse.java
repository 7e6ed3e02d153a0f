/*
 * Adds a list of SShare items, under shares, to the shared list-response base class.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ListResponse;

import java.util.List;

public class SharesResponse extends ListResponse {
    public List<SShare> shares;
}
