package com.quanevan.tyty.common.app;

/** Session and image loader under the names used by the dialogs. */
public class AppGlobal {
    public static final AppConfig.Session session = AppConfig.AppSession;
    public static final AppConfig.Images imageLoader = AppConfig.ImageLoader;
}
