/*
 * Whether the app may be used, plus two integer limits.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

public class ConfigResponse extends BaseResponse {
	public boolean allowUseApp;
	public int maxCreatCount;
	public int maxBookOpenCount;

}
