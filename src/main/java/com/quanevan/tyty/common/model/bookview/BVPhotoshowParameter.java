package com.quanevan.tyty.common.model.bookview;

/**
 * Carries a BVPhotoshow to a player screen through HashUtil.putParameter / getParameter.
 */
public class BVPhotoshowParameter {
    private final BVPhotoshow photoshow;

    public BVPhotoshowParameter(BVPhotoshow photoshow) {
        this.photoshow = photoshow;
    }

    public BVPhotoshow createPhotoshow() {
        return photoshow;
    }
}
