/*
 * Learning states: learnning and normal.
 */
package com.quanevan.service.media.model;

public enum eLearnStatus {

	learnning,
	normal
}
