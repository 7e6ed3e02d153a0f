/*
 * Response pairing a hasActiveCourse flag with the integer typePrice code its comment describes.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class CheckActiveCourseResponse extends BaseResponse{

    //是否有效课程
    public boolean hasActiveCourse;
    //0自带课程，1付费课程
    public int typePrice;
}
