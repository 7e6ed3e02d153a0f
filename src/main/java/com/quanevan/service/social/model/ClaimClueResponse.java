/*
 * Response listing ClaimClue entries. Each entry carries an id, a code, a message and a name.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class ClaimClueResponse extends BaseResponse{
    public List<ClaimClue> list;
    public static class ClaimClue{
        public int id;
        public int code;
        public String message;
        public String name;
    }
}
