/*
 * Gson writes the list under the key userIds.
 */
package com.quanevan.service.user.model;

import java.util.List;

public class UserIdsArgu {
    public List<String> userIds;
}
