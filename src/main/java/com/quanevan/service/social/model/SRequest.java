/*
 * A request from a user with its text and description. getID returns requestId, not userId.
 */
package com.quanevan.service.social.model;

import com.quanevan.common.cominterface.i;
import com.quanevan.service.user.model.SUser;

public class SRequest implements i {

    public int userId;
    public String requestId;
    public SUser user;
    public String content;
    public String description;

    @Override
    public String getID() {
        return requestId;
    }

}
