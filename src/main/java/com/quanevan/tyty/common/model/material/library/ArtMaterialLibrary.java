/*
 * Material library for art, offering the painting and handcraft categories in that order.
 */
package com.quanevan.tyty.common.model.material.library;

public class ArtMaterialLibrary extends MaterialLibrary {
    public ArtMaterialLibrary() {
        for (String key : new String[]{"painting", "handcraft"}) {
            addCategory(key);
        }
    }
}
