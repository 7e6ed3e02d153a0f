/*
 * Notice record with a category, content and creation date, keyed by id through getID.
 */
package com.quanevan.service.media.model;

import com.quanevan.common.cominterface.Identifiable;

public class SNotice implements Identifiable {

	public String id;
	public String category;
	public String content;
	public String createDate;

	@Override
	public String getID() {
		return id;
	}
}
