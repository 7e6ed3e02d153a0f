package com.quanevan.service.common;

/**
 * Reply whose data fields are declared by the subclass.
 */
public class DataResponse extends BaseResponse {
}
