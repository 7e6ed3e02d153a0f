package com.quanevan.tyty.inst.ui.select.media;

/**
 * The media selector of an institution build, created at startup by AppMediaConfig.initSelector
 * (only when the build names an institution).
 */
public class MediaSelector {
}
