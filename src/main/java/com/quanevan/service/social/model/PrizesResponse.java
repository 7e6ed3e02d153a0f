/*
 * ListResponse extended with a list of SPrize entries.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ListResponse;

import java.util.List;

public class PrizesResponse extends ListResponse {
    public List<SPrize> prizes;
}
