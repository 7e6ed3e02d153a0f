/*
 * Empty subclass that reuses VideoSelectActivity's behavior unchanged under this package.
 */
package com.quanevan.tyty.qpinst.customView.MediaSelector;

import com.quanevan.tyty.inst.customView.MedialSelector.VideoSelectActivity;

public class VideoSelectPortActivity extends VideoSelectActivity {
}
