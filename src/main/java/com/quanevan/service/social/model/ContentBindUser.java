/*
 * Serializable read-only user entry: private userId and nickname, exposed only by getters, with no
 * setters here.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * A user bound to a shared content.
 */
public class ContentBindUser implements Serializable {

    private String userId;
    private String nickname;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
