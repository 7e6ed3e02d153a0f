/*
 * Plain holder pairing an audio file's path with its duration, both kept as text.
 */
package com.quanevan.service.media.model;

/**
 * One audio file of a playlist item.
 */
public class AgcAudioItem {
	public String audioPath;
	public String duration;
}
