package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

/**
 * Result of deleting students: a success count kept as a string, and a list giving each failed
 * student's nickname, id and failure message.
 */
public class DeleteStudentMessage extends BaseResponse {

    public String successSize;
    public List<studentMessage> studentMessageList;
    /**
     * Gives "0" when the server sent no count, so callers never get null.
     */
    public String getSuccessSize(){
        if(successSize==null){
            return "0";
        }
        return successSize;
    }
    public static class studentMessage{
        public String nickName;
        public String failMessage;
        public String userId;
    }

}
