/*
 * Four public string fields that identify and describe a template, set directly.
 */
package com.quanevan.service.social.model.evaluatecenter;

import java.io.Serializable;

/**
 * A report template as listed for selection.
 */
public class TemplateInfo implements Serializable {

    public String tmpId;
    public String tmpTitle;
    public String tmpCoverTitle;
    public String coverImg;
}
