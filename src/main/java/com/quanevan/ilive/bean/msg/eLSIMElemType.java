/*
 * Three element kinds, Custom, Sound and Image, as plain enum constants.
 */
package com.quanevan.ilive.bean.msg;

public enum eLSIMElemType {

	Custom,
	Sound,
	Image
}
