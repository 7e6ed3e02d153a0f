/*
 * Passes the session's admin check through for callers in the account package.
 */
package com.quanevan.tyty.common.app.account;

import com.quanevan.tyty.common.app.AppConfig;

public class AccountState {
    public static boolean isAdmin() {
        return AppConfig.AppSession.isAdmin();
    }
}
