/*
 * One picture of the material library, with its title, image address, material type and course
 * type.
 */
package com.quanevan.service.apppages.model;

import java.io.Serializable;

/**
 * One picture of the material library.
 */
public class PictureMaterial implements Serializable {
    public String id;
    public String title;
    public String pictureUrl;
    public ePictureMaterialType materialType;
    public String courseType;
}
