/*
 * Result of a registration attempt: InstSubject entries split into successList and failedList.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class AutonomouslyRegisterResponse extends BaseResponse{

    public List<InstSubject> successList;//成功
    public List<InstSubject> failedList;//失败
}
