/*
 * Response holding one SElmAnswer, a media model type, in answer.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.media.model.SElmAnswer;

public class AnserResponse extends BaseResponse {

    public SElmAnswer answer;
}
