/*
 * Turns an SUser into a display string that is never null, and that string into a URI-encoded
 * query value.
 */
package com.quanevan.tyty.common.ui;

import android.net.Uri;

import com.quanevan.service.user.model.SUser;

/**
 * The name a user is shown under.
 */
public class UserNameUtils {

    /**
     * The user's show name; "" for no user.
     */
    public static String getDisplayName(SUser user) {
        if (user == null) {
            return "";
        }
        String name = user.getShowName();
        return name == null ? "" : name;
    }

    /**
     * The display name URL-encoded, for passing in a query.
     */
    public static String user2EncodedName(SUser user) {
        // Uri.encode escapes spaces and reserved characters. No user, or no show name, gives an
        // empty string.
        return Uri.encode(getDisplayName(user));
    }
}
