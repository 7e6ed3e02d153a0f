/*
 * Creates the inner UserPhotoOption eagerly, so callers set userId, photoUrl and picType directly.
 */
package com.quanevan.service.user.model;

public class gson_UserPhotoUrl {

    public UserPhotoOption UserPhotoOption = new UserPhotoOption();

    public class UserPhotoOption {


        public String userId;
        public String photoUrl;
        public String picType;
    }
}
