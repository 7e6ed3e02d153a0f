/*
 * Material library for dance, offering the dance_video and music categories in that order.
 */
package com.quanevan.tyty.common.model.material.library;

public class DanceMaterialLibrary extends MaterialLibrary {
    public DanceMaterialLibrary() {
        for (String key : new String[]{"dance_video", "music"}) {
            addCategory(key);
        }
    }
}
