/*
 * Serializable chapter entry, an id and its title, as listed in ChaptersResponse.
 */
package com.quanevan.service.media.model;

import java.io.Serializable;

public class SChapter implements Serializable {
	public String chapterId;
	public String title;
}
