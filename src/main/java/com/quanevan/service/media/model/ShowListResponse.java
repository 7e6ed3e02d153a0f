/*
 * List response carrying SShow entries in shows, on top of ListResponse fields.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.ListResponse;

import java.util.List;

public class ShowListResponse extends ListResponse {

    public List<SShow> shows;
}
