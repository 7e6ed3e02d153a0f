/*
 * Serializable frame part: an id, the image source URL, and an eSubassemblyType that says which
 * kind of part it is.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.apppages.model.eSubassemblyType;

import java.io.Serializable;

/**
 * One part (corner badge or edge) of the picture frame chosen for a task photo; the list of them
 * travels with the photo so the frame can be shown again or changed.
 */
public class PluggableUnitBean implements Serializable {
    public String id;
    public String srcOssUrl;
    public eSubassemblyType subassemblyType;
}
