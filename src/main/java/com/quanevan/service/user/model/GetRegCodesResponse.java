/*
 * A list of SRegCode entries in regCodes.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.util.ArrayList;

public class GetRegCodesResponse extends BaseResponse {

	public ArrayList<SRegCode> regCodes;
}
