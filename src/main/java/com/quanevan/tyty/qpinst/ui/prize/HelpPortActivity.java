/*
 * Reuses HelpActivity unchanged under its own class name.
 */
package com.quanevan.tyty.qpinst.ui.prize;

import com.quanevan.tyty.inst.ui.prize.view.HelpActivity;

public class HelpPortActivity extends HelpActivity {
}
