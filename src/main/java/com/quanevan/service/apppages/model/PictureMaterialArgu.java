/*
 * Flattens a PictureMaterial into the fields the save request sends. The constructor is the only
 * way to fill it.
 */
package com.quanevan.service.apppages.model;

/**
 * Request body for saving a picture material; copies the material's fields.
 */
public class PictureMaterialArgu {
    public String id;
    public String title;
    public String pictureUrl;
    public ePictureMaterialType materialType;
    public String courseType;

    /**
     * A null material throws NullPointerException at the first field read. The copy holds the same
     * field values, so later reassignments on the material do not reach this object.
     */
    public PictureMaterialArgu(PictureMaterial pictureMaterial) {
        this.id = pictureMaterial.id;
        this.title = pictureMaterial.title;
        this.pictureUrl = pictureMaterial.pictureUrl;
        this.materialType = pictureMaterial.materialType;
        this.courseType = pictureMaterial.courseType;
    }
}
