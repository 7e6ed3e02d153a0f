package com.quanevan.tyty.common.tools;

/**
 * Same as ScreenshotHelper.
 */
public class ViewCaptureUtil extends ScreenshotHelper {
}
