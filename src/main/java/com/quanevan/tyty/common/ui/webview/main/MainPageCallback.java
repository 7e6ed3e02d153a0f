/*
 * Calls flow from the home screen into the page it shows; counts and study duration arrive as
 * plain ints.
 */
package com.quanevan.tyty.common.ui.webview.main;

/**
 * What the home screen tells the page it shows: achievement counts, study time, message changes,
 * and that the page came into view.
 */
public interface MainPageCallback {
    void showAchievement(int star, int flower, int thumb);

    void showStudyDuration(int studyDuration);

    void onMessageChanged();

    void onPageShown();
}
