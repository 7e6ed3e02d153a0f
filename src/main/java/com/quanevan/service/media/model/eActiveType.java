/*
 * Activation kinds: Level, Category and BindLecture.
 */
package com.quanevan.service.media.model;

public enum eActiveType {
	Level,
	Category,
	BindLecture
}
