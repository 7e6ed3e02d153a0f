/*
 * Serializable response carrying a list of SGroupInfo entries, so it can be put where a
 * Serializable value is required.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GroupsResponse extends BaseResponse implements Serializable{

    public List<SGroupInfo> groups;
}
