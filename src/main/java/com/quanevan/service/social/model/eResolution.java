package com.quanevan.service.social.model;

public enum eResolution {
    /**
     * Two quality levels only; there is no automatic or original option.
     */
    HD, //高清
    SD//标清
}
