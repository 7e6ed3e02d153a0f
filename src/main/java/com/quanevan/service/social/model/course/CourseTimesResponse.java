/*
 * Response holding a user's lesson-hour figures as raw strings and handing them out formatted.
 * Each of the three numeric getters turns a non-empty value into a BigDecimal rounded half-up to
 * two decimal places. A null or empty field yields the plain string "0" instead, not "0.00". The
 * setters store their text unchanged.
 */
package com.quanevan.service.social.model.course;

import android.text.TextUtils;

import com.quanevan.service.common.BaseResponse;

import java.math.BigDecimal;

public class CourseTimesResponse extends BaseResponse {

    private String userId;
    private String total;    //购买课时
    private String available;  //剩余课时
    private String consuming;    //正在消耗课时(课前预约占用)

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTotal() {
        // Example: "3.456" gives "3.46" and "2" gives "2.00"; text that is not a number makes the
        // BigDecimal constructor throw NumberFormatException.
        if (!TextUtils.isEmpty(total))
            return new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return "0";
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAvailable() {
        if (!TextUtils.isEmpty(available))
            return new BigDecimal(available).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return "0";
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getConsuming() {
        if (!TextUtils.isEmpty(consuming))
            return new BigDecimal(consuming).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return "0";
    }

    public void setConsuming(String consuming) {
        this.consuming = consuming;
    }
}
