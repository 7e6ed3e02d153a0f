/*
 * Request argument holding a list of ids, set only by the constructor.
 */
package com.quanevan.service.user.model;

import java.util.List;

public class BaseGetDataArgu {

	public BaseGetDataArgu(List<String> ids) {
		this.ids = ids;
	}

	/// 用户ID
	private List<String> ids;
}
