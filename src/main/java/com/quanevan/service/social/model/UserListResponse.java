/*
 * Base response with a total record count, the unactivated and activated counts, and the SUser
 * list.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.user.model.SUser;

import java.util.ArrayList;

/**
 * 授权列表返回数据
 */
public class UserListResponse extends BaseResponse {
    public int totalRecord;
    public int unactivated;
    public int activated;
    public ArrayList<SUser> users;
}
