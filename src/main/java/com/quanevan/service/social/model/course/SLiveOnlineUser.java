/*
 * Extends a user with live-room state: online, speaking, drawing and mute flags, a flower count
 * kept as a string that starts at "0", and a hand state that starts at "down_hand".
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.user.model.SUser;

import java.io.Serializable;

public class SLiveOnlineUser extends SUser implements Serializable {
    public boolean online;
    public boolean hasSpeak;
    public boolean drawEnable;  // 是否可写
    public boolean isMute;
    public boolean drawAuthorized;  // 老师授权学生可以涂鸦
    public String  lectureFlower="0";  // 课堂鲜花
    public String handType="down_hand";

    /**
     * light online user
     */
    public SLiveOnlineUser() {

    }

    public static SLiveOnlineUser transformToLightOnlineUser(SUser u) {
        SLiveOnlineUser user = new SLiveOnlineUser();
        // An argument that is already an SLiveOnlineUser is returned as the same object, so the
        // new instance is dropped and later writes reach the caller's object. Any other user has
        // four fields copied into the new one, and a null argument reaches u.userId and throws
        // NullPointerException.
        if (u instanceof SLiveOnlineUser) {
            user = (SLiveOnlineUser) u;
        } else {
            user.userId = u.userId;
            user.nickname = u.nickname;
            user.photourl = u.photourl;
            user.hasSpeak = true;
            user.handType="down_hand";
            user.txImUserId = u.txImUserId;
        }
        return user;
    }

    @Override
    public String toString() {
        // Prints only the IM user id and nickname, not the live-room flags.
        return "[" + txImUserId + ", " + nickname + "]";
    }
}
