/*
 * Stores a saved login: account name, password, photo URL, display name, group role, admin role,
 * login type and, for password-less login, an AuthResponse. Accounts are matched by name ignoring
 * case through isCurrentAccount, to which equals(String) delegates. getEmptyBean turns a bean into
 * a placeholder by writing a marker string into name, which isEmpty then tests for. isInvalid asks
 * for a password only when no AuthResponse is held.
 */
package com.quanevan.service.social.model;

import android.text.TextUtils;

import com.quanevan.common.app.eLoginType;
import com.quanevan.service.user.model.AuthResponse;
import com.quanevan.service.utils.LSLogUtils;

public class UserBean {

    public UserBean() {
    }

    /**
     * The only constructor that sets response from an argument; the others leave it null, so
     * isNoPassWordLogin is false for beans built through them.
     */
    public UserBean(eLoginType loginType, AuthResponse response, String name, String password, String photo, String show, eGroupRole role, int adminRole) {
        this.loginType = loginType;
        this.response = response;
        this.name = name;
        this.password = password;
        this.photoUrl = photo;
        this.showName = show;
        this.role = role;
        this.adminRole = adminRole;
    }

    public UserBean(String name, String password, String photo, String show) {
        this.name = name;
        this.password = password;
        this.photoUrl = photo;
        this.showName = show;
        this.loginType = eLoginType.account;

    }

    public UserBean(String name, String password, String photo, String show, eGroupRole role, int adminRole) {
        this.name = name;
        this.password = password;
        this.photoUrl = photo;
        this.showName = show;
        this.role = role;
        this.adminRole = adminRole;
        this.loginType = eLoginType.account;

    }

    /**
     * Overloads rather than overrides Object.equals, so collections and equals(Object) calls never
     * reach this method.
     */
    public boolean equals(String account) {
        return isCurrentAccount(account);
    }

    /**
     * 空账号标识
     */
    private final String EMPTY_USER_NAME = "_null_Date_";

    public boolean isEmpty() {
        return TextUtils.equals(name, EMPTY_USER_NAME);
    }

    /**
     * Changes this instance instead of making a new one: name is replaced by the marker and every
     * other field keeps its value.
     */
    public UserBean getEmptyBean() {
        name = EMPTY_USER_NAME;
        return this;
    }

    /**
     * Compares ignoring case, e.g. "Tom" matches "tom"; currentName must not be null because it is
     * the receiver of equalsIgnoreCase, while a null name just gives false.
     */
    public boolean isCurrentAccount(String currentName) {
        LSLogUtils.d("name " + name + "   currentName " + currentName);

        return currentName.equalsIgnoreCase(name);
    }

    public boolean isNoPassWordLogin() {
        return null != response;
    }

    /**
     * With an AuthResponse, only the name and display name must be non-empty; without one, the
     * password must be non-empty as well.
     */
    public boolean isInvalid() {
        if (isNoPassWordLogin()) {
            return (TextUtils.isEmpty(name) || TextUtils.isEmpty(showName));
        } else {
            return (TextUtils.isEmpty(name) || TextUtils.isEmpty(showName) || TextUtils.isEmpty(password));
        }

    }

    /**
     * Defaults to account; the full constructor can set another type, and the two shorter ones set
     * account explicitly.
     */
    public eLoginType loginType = eLoginType.account;

    public AuthResponse response;

    public String name;
    public String password;
    public String photoUrl;
    public String showName;
    public eGroupRole role;
    public int adminRole;
}
