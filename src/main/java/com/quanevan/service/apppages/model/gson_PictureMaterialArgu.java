/*
 * Wraps a PictureMaterialArgu, built from the given PictureMaterial, in a one-field holder whose
 * field name repeats its type name.
 */
package com.quanevan.service.apppages.model;

public class gson_PictureMaterialArgu {
    public PictureMaterialArgu PictureMaterialArgu;

    public gson_PictureMaterialArgu(PictureMaterial pictureMaterial) {
        PictureMaterialArgu = new PictureMaterialArgu(pictureMaterial);
    }
}
