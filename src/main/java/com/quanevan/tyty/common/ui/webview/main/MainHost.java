package com.quanevan.tyty.common.ui.webview.main;

/**
 * The home screen that holds the main pages (subviews and fragments); pages reach it to refresh
 * the home data. Hosts that can open classroom screens also implement ClassroomNavigator.
 */
public interface MainHost extends MainPageHost {
}
