/*
 * Empty subclass that reuses ImageSelectorActivity's behavior unchanged under this package.
 */
package com.quanevan.tyty.qpinst.customView.MediaSelector;

import com.quanevan.tyty.inst.customView.MedialSelector.ImageSelectorActivity;

public class ImageSelectorPortActivity extends ImageSelectorActivity {
}
