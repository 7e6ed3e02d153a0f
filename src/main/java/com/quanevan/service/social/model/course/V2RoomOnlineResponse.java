/*
 * Online roster for a live room: the listed users, the teacher, the assistant, total and online
 * counts, and the SV2Room itself.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class V2RoomOnlineResponse extends BaseResponse {

    public List<SLiveOnlineUser> liveUsers;
    public SLiveOnlineUser teacher;
    public SLiveOnlineUser assistant;
    public int total;
    public int totalOnline;
    public SV2Room v2Room;

}
