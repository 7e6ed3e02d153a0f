/*
 * Four public fields shared by content models; being Serializable, instances can go through Java
 * serialization.
 */
package com.quanevan.service.common.model;

import java.io.Serializable;

/**
 * Fields every piece of published content has.
 */
public class ContentBase implements Serializable {
    public String id;
    public String title;
    public eContentType contentType;
    public String snapshotUrl;
}
