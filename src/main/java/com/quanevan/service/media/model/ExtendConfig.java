/*
 * Serializable key and value setting; configValueType tells how the text in configValue is to be
 * read.
 */
package com.quanevan.service.media.model;

import java.io.Serializable;

/**
 * One extra setting of a workcell task, e.g. studyCount = "3" (num).
 */
public class ExtendConfig implements Serializable {
	public eWorkcellExtendConfigType configKey;
	public String configValue;
	public eConfigValueType configValueType;
}
