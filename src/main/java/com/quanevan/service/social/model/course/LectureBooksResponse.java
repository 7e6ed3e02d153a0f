/*
 * Response carrying SLectureBook entries in a list named lectureBookArr.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class LectureBooksResponse extends BaseResponse{

    public List<SLectureBook> lectureBookArr;


}
