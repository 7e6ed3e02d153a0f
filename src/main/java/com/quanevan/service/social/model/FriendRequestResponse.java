/*
 * Response carrying an ArrayList of SRequest entries in reqList.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.ArrayList;

public class FriendRequestResponse extends BaseResponse{

    public ArrayList<SRequest> reqList;
}
