/*
 * Read-only holder of a pen's paint type, display name and stroke size.
 */
package com.quanevan.tyty.inst.ui.opw.beans

import com.quanevan.tyty.common.customView.pen.PenManager

class PenItem(val penStyle: PenManager.ePaintType, val penName: String, val penSize: Int) {
}
