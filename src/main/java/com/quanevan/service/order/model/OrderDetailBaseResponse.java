/*
 * Response listing the users tied to an order; the nested User is Serializable too, so the whole
 * response can go through Java serialization, with dates and gender kept as raw strings.
 */
package com.quanevan.service.order.model;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBaseResponse extends BaseResponse implements Serializable {
    public List<User> users;


    public static class User implements Serializable {
        public String nickName;
        public String mobile;
        public String endDate;
        public String startDate;
        public String gender;
        public String userId;
        public String nickNameNote;
    }
}
