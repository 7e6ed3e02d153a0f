/*
 * Serializable record for one live-lecture file: its external file type and title, parallel ali
 * and tx sets of storage, transcode and thumbnail URLs with resolutions, a task id, page count,
 * owner user and institution ids, and a visibility flag.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.social.model.eExternalFileType;

import java.io.Serializable;

public class LectureLiveContent implements Serializable {
	public int id;
	public eExternalFileType externalFileType;
	public String title;
	public String aliOssUrl;
	public String txOssUrl;
	public String aliTranscodeUrl;
	public String aliTranscodeCompressFileUrl;
	public String txTranscodeUrl;
	public String txTranscodeCompressFileUrl;
	public String txTaskId;
	public String aliThumbnailUrl;
	public String resolution;
	public String txThumbnailResolution;
	public String txThumbnailUrl;
	public String aliThumbnailResolution;
	public int pages;
	public int userId;
	public int instId;
	public boolean hasInstVisible;
}
