/*
 * Pairs one teamId with a public list of user ids, both set directly by callers.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;
import java.util.List;

/**
 * A team (class, institution or department) and the chosen users in it.
 */
public class TeamUserBean implements Serializable {

    public String teamId;
    public List<String> userIds;
}
