/*
 * Answer kinds, from status and record through chat production.
 */
package com.quanevan.service.media.model;

public enum eAnswerType {
	status,
	record,
	text,
	photo,
	custom,
	dubbing,
	examinationPaper,
	chatProduction
}
