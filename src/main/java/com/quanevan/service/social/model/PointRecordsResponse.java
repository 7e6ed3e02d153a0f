/*
 * ListResponse extended with the list of SPointRecord rows.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ListResponse;

import java.util.List;

public class PointRecordsResponse extends ListResponse {
    public List<SPointRecord> records;
}
