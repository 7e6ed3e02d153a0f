/*
 * userId picks the user whose nickname is replaced by nickname.
 */
package com.quanevan.service.user.model;

/**
 * New nickname of a user.
 */
public class NicknameArgu {
    public String userId;
    public String nickname;
}
