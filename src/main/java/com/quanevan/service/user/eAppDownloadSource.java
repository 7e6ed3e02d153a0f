/*
 * Gson sends each value by its name; other covers any remaining source.
 */
package com.quanevan.service.user;

/**
 * Where the app was downloaded from, sent with an application to join.
 */
public enum eAppDownloadSource {
    appStore,
    androidMarket,
    other,
}
