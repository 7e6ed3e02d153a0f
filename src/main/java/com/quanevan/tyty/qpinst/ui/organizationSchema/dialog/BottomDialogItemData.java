/*
 * Serializable holder for one action-sheet row; itemColor stores a colour resource id, not a
 * resolved colour value, so it has to be resolved before it is used as a colour.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.dialog;

import com.quanevan.tyty.inst.R;

import java.io.Serializable;

/**
 * One row of a bottom action sheet: its text and the colour resource of that text (dark text
 * unless a row sets another).
 */
public class BottomDialogItemData implements Serializable {
    public String itemName;
    public int itemColor = R.color.black_text_color_2;
}
