package com.quanevan.service.common;

/**
 * Reply that carries only code and message.
 */
public class ServiceResponse extends BaseResponse {
}
