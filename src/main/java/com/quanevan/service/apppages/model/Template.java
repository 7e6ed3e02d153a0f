/*
 * Page template with its id, type, title and snapshot image used when choosing a template.
 */
package com.quanevan.service.apppages.model;

import java.io.Serializable;

/**
 * A page template; id and templateType are the path parameters of useTemplate.
 */
public class Template implements Serializable {
    public String id;
    public String templateType;
    public String title;
    public String snapshotUrl;
}
