/*
 * Response carrying a counts number and a list of SExamResults.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class ExamResponse extends BaseResponse {
    public int counts;
    public  List<SExamResults> examResults;


}
