/*
 * Config value kinds. toString returns each constant's name as lowercase text.
 */
package com.quanevan.service.media.model;

public enum eConfigValueType {
	text,
	num,
	bit;

	@Override
	public String toString() {
		if (this == text) {
			return "text";
		} else if (this == num) {
			return "num";
		} else if (this == bit) {
			return "bit";
		}
		return "";
	}
}
