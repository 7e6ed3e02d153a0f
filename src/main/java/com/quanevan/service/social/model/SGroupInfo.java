/*
 * Extends SGroupInfoV2; the counts are strings, not numbers, so parse them before doing
 * arithmetic.
 */
package com.quanevan.service.social.model;

/**
 * Group (class) record: SGroupInfoV2 plus the member counts and the chat group id.
 */
public class SGroupInfo extends SGroupInfoV2 {

    public String countStudent;
    public String userCount;
    public String hxGroupId;
}
